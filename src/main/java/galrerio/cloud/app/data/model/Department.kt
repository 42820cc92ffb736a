/*
 * Describes a department with an ID, name, module and print order from the JSON keys "ID", "Name",
 * "Module" and "PrintOrder", plus a checked flag that defaults to true and has no @Json name. It
 * is Parcelable. writeToParcel and DepartmentCreator share one field order and encode each
 * nullable Int as a presence flag plus value.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(

    @Json(name = "ID")
    var id: Int? = 0,
    @Json(name = "Name")
    @JvmField var name: String? = null,
    @Json(name = "Module")
    var module: Int? = null,
    @Json(name = "PrintOrder")
    var printOrder: Int? = null,
    @JvmField var checked: Boolean = true

): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is id, name, module, printOrder, checked. Each nullable Int writes 1 and its
     * value, or a lone 0, and checked is written as 1 or 0 because the Boolean is stored as an
     * int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(name)
        module?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        printOrder?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeInt(if (checked) 1 else 0)
    }

    class DepartmentCreator : Parcelable.Creator<Department> {
        /**
         * Constructor arguments evaluate left to right, so each flag read is followed immediately
         * by its value read, matching writeToParcel. Example: a null module was written as a
         * single 0, so the third argument reads that 0 and returns null without consuming an extra
         * int.
         */
        override fun createFromParcel(source: Parcel): Department =
                Department(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt() != 0
                )

        override fun newArray(size: Int): Array<Department?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Department> = DepartmentCreator()
    }

}
