/*
 * Link between a doctor and a practice, mapped to JSON by Moshi and passed in Android Parcels;
 * writeToParcel and createFromParcel must both keep one fixed field order.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoctorPracticeInfo(
    @Json(name="Doctor_ID") val doctorID: Int? = 0,

    @Json(name="Practice_ID") val practiceID: Int? = 0,

    @Json(name="Doctor_Name") val doctorName: String? = null,

    @Json(name="Practice_Name") val practiceName: String? = null,

    @Json(name="Practice_Branch_ID") val practiceBranchID: Int? = 0,

    @Json(name="Practice_Route_ID") val practiceRouteID: Int? = 0,

    @Json(name="Practice_Route_Name") val practiceRouteName: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag int precedes each nullable Int: 1 when present, 0 when null
        if(doctorID!= null) {
            parcel.writeInt(1)
            parcel.writeInt(doctorID)
        } else parcel.writeInt(0)
        // Example: doctorID 7 and practiceID null write 1, 7, 0; the reader sees the 0 flag and
        // reads no value for practiceID.
        if(practiceID!= null) {
            parcel.writeInt(1)
            parcel.writeInt(practiceID)
        } else parcel.writeInt(0)
        // Strings need no flag because writeString stores null itself and readString returns it.
        parcel.writeString(doctorName)
        parcel.writeString(practiceName)
        if(practiceBranchID!= null) {
            parcel.writeInt(1)
            parcel.writeInt(practiceBranchID)
        } else parcel.writeInt(0)
        if(practiceRouteID!= null) {
            parcel.writeInt(1)
            parcel.writeInt(practiceRouteID)
        } else parcel.writeInt(0)
        parcel.writeString(practiceRouteName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorPracticeInfo> {
        override fun createFromParcel(parcel: Parcel): DoctorPracticeInfo {
            // Arguments are evaluated left to right, so each flag is read just before its value,
            // mirroring writeToParcel; null Ints stay null instead of taking the default 0.
            return DoctorPracticeInfo(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DoctorPracticeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
