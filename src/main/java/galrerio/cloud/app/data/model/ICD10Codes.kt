/*
 * Represents one diagnosis code entry with id, code and name, mapped to JSON keys by Moshi
 * annotations and sent through Android Parcels. id defaults to 0 when it is omitted at
 * construction.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ICD10Codes(
    @Json(name = "ID")
    var id: Int? = 0,
    @Json(name = "Code")
    var code: String? = null,
    @Json(name = "Name")
    var name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The id is written as a flag and then its value (7 gives 1, 7; null gives just 0).
            // createFromParcel below reads them back in this same order.
            val id = this@ICD10Codes.id
            if (id != null) {
                writeInt(1)
                writeInt(id)
            } else writeInt(0)
            writeString(code)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ICD10Codes> {
        override fun createFromParcel(`in`: Parcel): ICD10Codes {
            return ICD10Codes(
                id = if (`in`.readInt() != 0) `in`.readInt() else null,
                code = `in`.readString(),
                name = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<ICD10Codes?> {
            return arrayOfNulls(size)
        }
    }


}
