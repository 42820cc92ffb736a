/*
 * Holds a user's ID and first and last names, read from the JSON keys "ID", "Firstname" and
 * "Lastname" and passed between Android components as a Parcelable. writeToParcel and
 * CollectedByUserCreator must write and read the fields in the same order.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectedByUser(

        @Json(name = "ID")
        var id: Int? = 0,
        @Json(name = "Firstname")
        var firstname: String? = null,
        @Json(name = "Lastname")
        var lastname: String? = null

): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A nullable id is written as a presence flag 1 followed by the value, or as a lone 0. This
     * lets a null id survive the round trip instead of becoming the default 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(firstname)
        dest.writeString(lastname)
    }

    class CollectedByUserCreator : Parcelable.Creator<CollectedByUser> {
        /**
         * Reads the flag first and reads the int only when the flag is nonzero; arguments evaluate
         * left to right, matching the write order id, firstname, lastname.
         */
        override fun createFromParcel(source: Parcel): CollectedByUser =
            CollectedByUser(
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<CollectedByUser?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CollectedByUser> = CollectedByUserCreator()
    }
}
