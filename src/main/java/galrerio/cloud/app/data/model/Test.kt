/*
 * Holds one test record that is decoded from JSON by Moshi and passed between Android components
 * as a Parcelable. The Json annotations map the server's capitalised keys such as "ID" and
 * "Department_ID" onto the properties. writeToParcel and CREATOR.createFromParcel must agree field
 * by field on order and encoding, because the reader rebuilds the object by passing positional
 * constructor arguments in exactly the order the writer emitted them. Adding, removing or
 * reordering a property therefore needs the same change in both places.
 */
package galrerio.cloud.app.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills each property from its mapped key, so renaming a Kotlin property
 * is safe but changing a name in a Json annotation changes the wire format; Int properties default
 * to 0 and the rest to null when built without arguments.
 */
@JsonClass(generateAdapter = true)
data class Test(
    @Json(name = "ID") var id: Int? = 0,
    @Json(name = "Code") var code: String? = null,
    @Json(name = "Name") var name: String? = null,
    @Json(name = "NHRPL_ID") var nHRPL_ID: Int? = 0,
    @Json(name = "UnitOfMeasure") var unitOfMeasure: String? = null,
    @Json(name = "PrintOrder") var printOrder: Int? = 0,
    @Json(name = "SageOneItemCode") var sageOneItemCode: String? = null,
    @Json(name = "TubeType_ID") var tubeType_ID: Int? = 0,
    @Json(name = "NTAT") var nTAT: Int? = 0,
    @Json(name = "UTAT") var uTAT: Int? = 0,
    @Json(name = "Confidential") var confidential: Boolean? = null,
    @Json(name = "Gender") var gender: Int? = 0,
    @Json(name = "HideResult") var hideResult: Boolean? = null,
    @Json(name = "AutoUrgent") var autoUrgent: Boolean? = null,
    @Json(name = "Decimals") var decimals: Int? = 0,
    @Json(name = "Comments") var comments: String? = null,
    @Json(name = "TestCode") var testCode: String? = null,
    @Json(name = "Department_ID") var departmentID: Int? = 0,
    @Json(name = "SampleStability") var sampleStability: Float? = null,
    @Json(name = "StabilityUOM") var stabilityUOM: Int? = 0,
    @Json(name = "Expression") var expression: String? = null,
    @Json(name = "IsNumeric") var isNumeric: Boolean? = null,
    @Json(name = "IsLookup") var isLookup: Boolean? = null,
    @Json(name = "NHRPL") var nHRPL: NHRPL? = null
) : Parcelable {

    // Nullable values are written as a presence flag (1/0) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is copied into a local so the smart cast to non-null holds for the var;
        // for example, id = 5 writes the ints 1 then 5, while id = null writes the single int 0.
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no presence flag because writeString records null itself and readString
        // returns it as null.
        parcel.writeString(code)
        parcel.writeString(name)
        val nHRPL_ID = this.nHRPL_ID
        if (nHRPL_ID != null) {
            parcel.writeInt(1)
            parcel.writeInt(nHRPL_ID)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(unitOfMeasure)
        val printOrder = this.printOrder
        if (printOrder != null) {
            parcel.writeInt(1)
            parcel.writeInt(printOrder)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sageOneItemCode)
        val tubeType_ID = this.tubeType_ID
        if (tubeType_ID != null) {
            parcel.writeInt(1)
            parcel.writeInt(tubeType_ID)
        } else {
            parcel.writeInt(0)
        }
        val nTAT = this.nTAT
        if (nTAT != null) {
            parcel.writeInt(1)
            parcel.writeInt(nTAT)
        } else {
            parcel.writeInt(0)
        }
        val uTAT = this.uTAT
        if (uTAT != null) {
            parcel.writeInt(1)
            parcel.writeInt(uTAT)
        } else {
            parcel.writeInt(0)
        }
        // Booleans take two ints when present: true becomes 1, 1; false becomes 1, 0; null becomes
        // just 0.
        val confidential = this.confidential
        if (confidential != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (confidential) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val gender = this.gender
        if (gender != null) {
            parcel.writeInt(1)
            parcel.writeInt(gender)
        } else {
            parcel.writeInt(0)
        }
        val hideResult = this.hideResult
        if (hideResult != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hideResult) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val autoUrgent = this.autoUrgent
        if (autoUrgent != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (autoUrgent) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val decimals = this.decimals
        if (decimals != null) {
            parcel.writeInt(1)
            parcel.writeInt(decimals)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(comments)
        parcel.writeString(testCode)
        val departmentID = this.departmentID
        if (departmentID != null) {
            parcel.writeInt(1)
            parcel.writeInt(departmentID)
        } else {
            parcel.writeInt(0)
        }
        // The only Float property uses writeFloat after its flag, so the reader must call
        // readFloat at this position and not readInt.
        val sampleStability = this.sampleStability
        if (sampleStability != null) {
            parcel.writeInt(1)
            parcel.writeFloat(sampleStability)
        } else {
            parcel.writeInt(0)
        }
        val stabilityUOM = this.stabilityUOM
        if (stabilityUOM != null) {
            parcel.writeInt(1)
            parcel.writeInt(stabilityUOM)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(expression)
        val isNumeric = this.isNumeric
        if (isNumeric != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isNumeric) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val isLookup = this.isLookup
        if (isLookup != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isLookup) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The nested NHRPL object is written inline into the same parcel after its flag, so its
        // own field layout becomes part of this class's layout.
        val nHRPL = this.nHRPL
        if (nHRPL != null) {
            parcel.writeInt(1)
            // A flags value of 0 is passed through instead of the caller's flags.
            nHRPL.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are flagged in the written
     * contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Test> = object : Parcelable.Creator<Test> {
            override fun createFromParcel(parcel: Parcel): Test {
                // Arguments follow the constructor's parameter order, matching the write order
                // above; for each flagged field the first readInt consumes the flag, and only a
                // nonzero flag triggers the second read, so a 0 flag advances the parcel by one
                // int and yields null.
                return Test(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcelableCreator<NHRPL>().createFromParcel(parcel) else null
                )
            }

            // Returns an array of the requested size filled with nulls, which the caller then
            // populates.
            override fun newArray(size: Int): Array<Test?> {
                return arrayOfNulls(size)
            }
        }
    }
}
