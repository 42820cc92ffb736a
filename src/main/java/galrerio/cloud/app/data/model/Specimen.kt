/*
 * Holds one specimen record read from JSON and lets Android components pass it to each other as a
 * Parcelable. The @Json names map the JSON fields onto the properties. writeToParcel flattens the
 * properties into a fixed sequence of ints, strings and nested objects. CREATOR.createFromParcel
 * reads that same sequence back into constructor arguments by position, so the two methods must
 * always be changed together.
 */
package galrerio.cloud.app.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When one of these fields is missing from the JSON, ID, Requisition_ID, TubeType_ID, Branch_ID
 * and User_ID fall back to 0, and every other property falls back to null. An explicit JSON null
 * still gives null.
 */
@JsonClass(generateAdapter = true)
data class Specimen(
    @Json(
        name = "ID"
    )
    var id: Int? = 0,
    @Json(
        name = "Requisition_ID"
    )
    var requisitionID: Int? = 0,
    @Json(
        name = "TubeType_ID"
    )
    var tubeTypeID: Int? = 0,
    @Json(
        name = "Barcode"
    )
    var barcode: String? = null,
    @Json(
        name = "Organ"
    )
    var organ: String? = null,
    @Json(
        name = "Side"
    )
    var side: String? = null,
    @Json(
        name = "Branch_ID"
    )
    var branchID: Int? = 0,
    @Json(
        name = "Receiving_ID"
    )
    var receivingID: Int? = null,
    @Json(
        name = "Callout_ID"
    )
    var calloutID: Int? = null,
    @Json(
        name = "User_ID"
    )
    var userID: Int? = 0,
    @Json(
        name = "NatureOf"
    )
    var natureOf: String? = null,
    @Json(
        name = "Suitable"
    )
    var suitable: Boolean? = null,
    @Json(
        name = "Comment"
    )
    var comment: String? = null,
    @Json(
        name = "Gridplate_ID"
    )
    var gridplateID: Int? = null,
    @Json(
        name = "PositionX"
    )
    var positionX: String? = null,
    @Json(
        name = "PositionY"
    )
    var positionY: String? = null,
    @Json(
        name = "StoredOn"
    )
    var storedOn: String? = null,
    @Json(
        name = "StoredBy_ID"
    )
    var storedByID: Int? = null,
    @Json(
        name = "DisposedOn"
    )
    var disposedOn: String? = null,
    @Json(
        name = "DisposedBy_ID"
    )
    var disposedByID: Int? = null,
    @Json(
        name = "TakenOn"
    )
    var takenOn: String? = null,
    @Json(
        name = "TakenBy"
    )
    var takenBy: String? = null,
    @Json(
        name = "Branch"
    )
    var branch: Branch? = null,
    @Json(
        name = "Gridplate"
    )
    var gridplate: String? = null,
    @Json(
        name = "DisposedByUser"
    )
    var disposedByUser: String? = null,
    @Json(
        name = "StoredByUser"
    )
    var storedByUser: String? = null,
    @Json(
        name = "TubeType"
    )
    var tubeType: TubeType? = null

) : Parcelable {

    // Returns 0 because no property holds a file descriptor that the parcel would need to flag.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int is written as a presence flag followed by its value: id = 5 writes 1 then
    // 5, while a null id writes only 0. Strings go through writeString, which records null by
    // itself. The flags parameter i is not used, and nested objects are written with 0.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }
        if (requisitionID != null) {
            parcel.writeInt(1)
            parcel.writeInt(requisitionID!!)
        } else {
            parcel.writeInt(0)
        }
        if (tubeTypeID != null) {
            parcel.writeInt(1)
            parcel.writeInt(tubeTypeID!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(barcode)
        parcel.writeString(organ)
        parcel.writeString(side)
        if (branchID != null) {
            parcel.writeInt(1)
            parcel.writeInt(branchID!!)
        } else {
            parcel.writeInt(0)
        }
        if (receivingID != null) {
            parcel.writeInt(1)
            parcel.writeInt(receivingID!!)
        } else {
            parcel.writeInt(0)
        }
        if (calloutID != null) {
            parcel.writeInt(1)
            parcel.writeInt(calloutID!!)
        } else {
            parcel.writeInt(0)
        }
        if (userID != null) {
            parcel.writeInt(1)
            parcel.writeInt(userID!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(natureOf)
        // A present Boolean takes two ints: false writes 1 then 0, true writes 1 then 1. A null
        // writes a single 0.
        if (suitable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (suitable!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(comment)
        if (gridplateID != null) {
            parcel.writeInt(1)
            parcel.writeInt(gridplateID!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(positionX)
        parcel.writeString(positionY)
        parcel.writeString(storedOn)
        if (storedByID != null) {
            parcel.writeInt(1)
            parcel.writeInt(storedByID!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(disposedOn)
        if (disposedByID != null) {
            parcel.writeInt(1)
            parcel.writeInt(disposedByID!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(takenOn)
        parcel.writeString(takenBy)
        // Branch and TubeType are written inline after their flag by their own writeToParcel.
        // Their layout must therefore match what their creators read back here.
        if (branch != null) {
            parcel.writeInt(1)
            branch!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(gridplate)
        parcel.writeString(disposedByUser)
        parcel.writeString(storedByUser)
        if (tubeType != null) {
            parcel.writeInt(1)
            tubeType!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Specimen> {
        override fun createFromParcel(parcel: Parcel): Specimen {
            // Arguments are read in exactly the order they were written. Each conditional reads
            // the flag first and reads a value only when the flag is non-zero, so adding or
            // reordering a field on one side shifts every later read. Branch is rebuilt through
            // parcelableCreator and TubeType through its CREATOR, and each consumes only its own
            // part of the parcel.
            return Specimen(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<Branch>().createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) TubeType.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for arrays of Specimen.
         */
        override fun newArray(size: Int): Array<Specimen?> {
            return arrayOfNulls(size)
        }
    }

}
