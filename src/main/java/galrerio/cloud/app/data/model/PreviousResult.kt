/*
 * Holds one earlier test result for a requisition, read from JSON under the names in the @Json
 * annotations, and lets it travel between Android components as a Parcelable. Every field is
 * nullable and defaults to null, so a partial JSON object still yields an instance. writeToParcel
 * and CREATOR.createFromParcel are a pair: one writes the fields in a fixed order and the other
 * reads them back in that same order. Any field that is added, removed or moved must be changed in
 * both, and in the JSON adapter's constructor lookup.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses PreviousResultJsonAdapter for this class. That adapter
 * reaches this constructor by reflection using the parameter types in declaration order, so
 * reordering these parameters breaks it.
 */
@JsonClass(generateAdapter = true)
data class PreviousResult (

    @Json(name = "Requisition_ID")
    var requisitionID: Int? = null,

    @Json(name = "TestingResult_Accepted")
    var testingResultAccepted: Boolean? = null,

    @Json(name = "TestingResult_OnHold")
    var testingResultOnHold: Boolean? = null,

    @Json(name = "Test_Name")
    var testName: String? = null,

    @Json(name = "TestingResult_ResultValue")
    var testingResultResultValue: String? = null,

    @Json(name = "TestingResult_ResultText")
    var testingResultResultText: String? = null,

    @Json(name = "TestingResult_CL")
    var testingResultCL: Float? = null,

    @Json(name = "TestingResult_NL")
    var testingResultNL: Float? = null,

    @Json(name = "TestingResult_NH")
    var testingResultNH: Float? = null,

    @Json(name = "TestingResult_CH")
    var testingResultCH: Float? = null,

    @Json(name = "Test_UnitOfMeasure")
    var testUnitOfMeasure: String? = null,

    @Json(name = "Instrument_FullName")
    var instrumentFullName: String? = null,

    @Json(name = "TestingResult_PerformedOn")
    var testingResultPerformedOn: String? = null,

    @Json(name = "TestingResult_TechnicianComment")
    var testingResultTechnicianComment: String? = null,

    @Json(name = "TestingResult_SignOutComment")
    var testingResultSignOutComment: String? = null,

    @Json(name = "Specimen_Barcode")
    var specimenBarcode: String? = null,

    @Json(name = "TestingResult_PerformedBy")
    var testingResultPerformedBy: String? = null,

    @Json(name = "TestingResult_SignedOutBy")
    var testingResultSignedOutBy: String? = null,

    @Json(name = "TestingResult_VerificationComment")
    var testingResultVerificationComment: String? = null,

    @Json(name = "TestingResult_VerifiedBy")
    var testingResultVerifiedBy: String? = null

) : Parcelable {

    // Parcel has no nullable primitive writers, so each nullable number or Boolean goes out as a
    // presence flag followed by the value. The flag is 0 for null and 1 for set; a null
    // requisitionID writes just 0, while 42 writes 1 then 42. Strings go straight to writeString,
    // which carries null on its own.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requisitionID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requisitionID!!)
        }
        if (testingResultAccepted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false; createFromParcel turns
            // any non-zero int back into true.
            parcel.writeInt(if (testingResultAccepted == true) { 1 } else { 0 })
        }
        if (testingResultOnHold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (testingResultOnHold == true) { 1 } else { 0 })
        }
        // Strings have no presence flag, so the reader must not expect one before them.
        parcel.writeString(testName)
        parcel.writeString(testingResultResultValue)
        parcel.writeString(testingResultResultText)
        // The four range limits use the same flag-then-value layout, with writeFloat for the
        // value.
        if (testingResultCL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(testingResultCL!!)
        }
        if (testingResultNL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(testingResultNL!!)
        }
        if (testingResultNH == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(testingResultNH!!)
        }
        if (testingResultCH == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(testingResultCH!!)
        }
        // The remaining ten strings follow in constructor order, which is also the order
        // createFromParcel passes them back.
        parcel.writeString(testUnitOfMeasure)
        parcel.writeString(instrumentFullName)
        parcel.writeString(testingResultPerformedOn)
        parcel.writeString(testingResultTechnicianComment)
        parcel.writeString(testingResultSignOutComment)
        parcel.writeString(specimenBarcode)
        parcel.writeString(testingResultPerformedBy)
        parcel.writeString(testingResultSignedOutBy)
        parcel.writeString(testingResultVerificationComment)
        parcel.writeString(testingResultVerifiedBy)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviousResult> = object : Parcelable.Creator<PreviousResult> {
            override fun createFromParcel(parcel: Parcel): PreviousResult {
                // Kotlin evaluates arguments left to right, so each read consumes the parcel in
                // exactly the order writeToParcel wrote it. A flag of 0 yields null without
                // reading a value; any other flag reads the value next.
                return PreviousResult(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<PreviousResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
