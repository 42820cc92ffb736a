/*
 * Wraps a single nullable ID, read from the JSON key "ID" and passed between Android components as
 * a Parcelable. The parcel holds a presence flag, followed by the value only when id is non-null.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CopyDoctor(

        @Json(name = "ID")
        var id: Int? = 0

): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes 1 and then the id, or just 0 for null; createFromParcel reads the flag before
     * deciding whether to read the int, so both sides must keep this layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    class CopyDoctorCreator : Parcelable.Creator<CopyDoctor> {
        override fun createFromParcel(source: Parcel): CopyDoctor =
            CopyDoctor(if (source.readInt() != 0) source.readInt() else null)

        override fun newArray(size: Int): Array<CopyDoctor?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CopyDoctor> = CopyDoctorCreator()
    }
}
