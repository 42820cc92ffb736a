/*
 * Pairs an id with a nested OriginalAttachment. Moshi maps it through the JSON keys "ID" and
 * "OriginalAttachment", and Android can parcel it. In a parcel, id is a flag and value, and the
 * attachment is a flag followed by its own fields written inline. createFromParcel must read in
 * exactly that order.
 */
package galrerio.cloud.app.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequisitionAttachment(
    @Json(name = "ID")
    var id: Int? = 0,

    @Json(name = "OriginalAttachment")
    @JvmField var originalAttachment: OriginalAttachment? = null,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        val originalAttachment = this.originalAttachment
        if (originalAttachment != null) {
            parcel.writeInt(1)
            // The nested object writes its fields straight into this parcel, with no class name in
            // front. Reading must therefore call its creator directly.
            originalAttachment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequisitionAttachment> {
        override fun createFromParcel(parcel: Parcel): RequisitionAttachment {
            // The first flag decides whether an id Int follows. The second decides whether
            // OriginalAttachment's creator reads the nested fields or null is used.
            return RequisitionAttachment(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcelableCreator<OriginalAttachment>().createFromParcel(parcel) else null)
        }

        /**
         * Allocates the typed array Android uses when unparceling lists.
         */
        override fun newArray(size: Int): Array<RequisitionAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
