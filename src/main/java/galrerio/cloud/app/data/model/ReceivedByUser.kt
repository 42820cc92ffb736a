/*
 * Holds one user record that Moshi maps to and from JSON keys "ID" to "Enabled", and that Android
 * can pass between components as a Parcel. writeToParcel and CREATOR.createFromParcel must use the
 * same field order: id, then the six strings from username to mobile, then enabled. Changing the
 * order in one and not the other shifts every later read.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceivedByUser(

    @Json(name = "ID")
    var id: Int? = 0,

    @Json(name = "Username")
    var username: String? = null,

    @Json(name = "Password")
    var password: String? = null,

    @Json(name = "Firstname")
    var firstname: String? = null,

    @Json(name = "Lastname")
    var lastname: String? = null,

    @Json(name = "Email")
    var email: String? = null,

    @Json(name = "Mobile")
    var mobile: String? = null,

    @Json(name = "Enabled")
    var enabled: Int? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are written as a presence flag followed by the value
        val id = this.id
        // For example, id = 5 writes 1 then 5, while a null id writes only 0, so the reader knows
        // whether a value follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(email)
        parcel.writeString(mobile)
        val enabled = this.enabled
        if (enabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(enabled)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ReceivedByUser> {
        override fun createFromParcel(parcel: Parcel): ReceivedByUser {
            // Reads back in the same order it was written. Each nullable Int reads its flag first
            // and reads the value only when the flag is non-zero, so a null id comes back as null,
            // not as the default 0.
            return ReceivedByUser(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Lets Android allocate typed arrays when it unparcels a list of these records.
         */
        override fun newArray(size: Int): Array<ReceivedByUser?> {
            return arrayOfNulls(size)
        }
    }
}
