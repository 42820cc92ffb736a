/*
 * Doctor data class that Moshi maps to and from JSON keys, and that also travels in Android
 * Parcels in a hand-written format. writeToParcel and CREATOR.createFromParcel must handle fields
 * in the same order, nested practice infos included.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Doctor(
    @Json(name="ID") val id: Int? = 0,

    @Json(name="Username") val username: String? = null,

    @Json(name="FirstName") val firstName: String? = null,

    @Json(name="LastName") val lastName: String? = null,

    @Json(name="Token") val token: String? = null,

    @Json(name="DoctorPracticeInfos") val doctorPracticeInfos: List<DoctorPracticeInfo>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag int precedes each nullable value: 1 when present, 0 when null
        if(id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else parcel.writeInt(0)
        parcel.writeString(username)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(token)
        if(doctorPracticeInfos != null) {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many items follow; an empty list writes
            // 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(doctorPracticeInfos.size)
            // Each item writes its fields inline, and DoctorPracticeInfo.createFromParcel reads
            // them back in the same order.
            for(x in doctorPracticeInfos) x.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Doctor> {
        override fun createFromParcel(parcel: Parcel): Doctor {
            return Doctor(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ArrayList<DoctorPracticeInfo>().apply {
                    var n = parcel.readInt()
                    while(n != 0)  {
                        add(DoctorPracticeInfo.createFromParcel(parcel))
                        --n
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<Doctor?> {
            return arrayOfNulls(size)
        }
    }
}
