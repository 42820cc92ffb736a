/*
 * Holds a tube type's ID, name and colour, read from JSON through TubeTypeJsonAdapter and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order: id with its presence flag, then name, then colour.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TubeType(
    @Json(name = "ID") var id: Int? = 0,
    @Json(name = "Name") var name: String? = null,
    @Json(name = "Colour") var colour: String? = null
): Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id is written as a 1 flag followed by its value; a missing one as a single 0
        parcel.writeInt(id?.let {
            val value = it
            parcel.writeInt(1)
            value
        } ?: 0)
        parcel.writeString(name)
        parcel.writeString(colour)
    }

    companion object CREATOR : Parcelable.Creator<TubeType> {
        /**
         * The presence flag is read first and the id value only when the flag is nonzero, so a
         * null id consumes one int and a present id consumes two. Reading out of step with
         * writeToParcel would shift name and colour.
         */
        override fun createFromParcel(parcel: Parcel): TubeType {
            return TubeType(
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                name = parcel.readString(),
                colour = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TubeType?> {
            return arrayOfNulls(size)
        }

    }
}
