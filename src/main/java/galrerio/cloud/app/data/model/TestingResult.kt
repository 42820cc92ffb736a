package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serves as both the Moshi JSON model and the Parcelable passed between Android components, so a
 * new field must be added to the constructor, writeToParcel and createFromParcel.
 */
@JsonClass(generateAdapter = true)
data class TestingResult(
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
    var testingResultVerifiedBy: String? = null,
    @Json(name = "TestingResult_ID")
    var testingResultID: Int? = null,
    var showQC: Boolean = false
) : Parcelable {
    // A result value that cannot be parsed counts as 0
    val resultValueAsFloat
        get(): Float? {
            // A null result value gives null rather than 0, because the safe call skips toFloat.
            // Text such as "4.5" gives 4.5f, and any text toFloat rejects gives 0f.
            return try {
                testingResultResultValue?.toFloat()
            } catch (e: Exception) {
                0f
            }
        }

    // The range checks below are skipped while the normal range holds the ±1e6 placeholder values
    val isCriticalHigh
        get(): Boolean {
            // Only a null accepted flag skips the check; an accepted value of false still runs it.
            // The critical bound is inclusive, so with CH = 20 a result of 20 counts as critical
            // high.
            if (testingResultAccepted != null && testingResultNL != 1_000_000F && testingResultNH != -1_000_000F) {
                if (resultValueAsFloat!! >= testingResultCH!!) {
                    return true
                }
            }
            return false
        }

    val isCriticalLow
        get(): Boolean {
            if (testingResultAccepted != null && testingResultNL != 1_000_000F && testingResultNH != -1_000_000F) {
                if (resultValueAsFloat!! <= testingResultCL!!) {
                    return true
                }
            }
            return false
        }

    // Both bounds are strict: with NH = 10 and CH = 20, 15 is high but not critical, 10 is
    // neither, and 20 falls to isCriticalHigh instead.
    val isHighButNotCritical
        get(): Boolean {
            if (testingResultAccepted != null && testingResultNL != 1_000_000F && testingResultNH != -1_000_000F) {
                if (resultValueAsFloat!! > testingResultNH!! && resultValueAsFloat!! < testingResultCH!!) {
                    return true
                }
            }
            return false
        }

    // With CL = 2 and NL = 5, 3 is low but not critical, 5 is neither, and 2 falls to
    // isCriticalLow.
    val isLowButNotCritical
        get(): Boolean {
            if (testingResultAccepted != null && testingResultNL != 1_000_000F && testingResultNH != -1_000_000F) {
                if (resultValueAsFloat!! > testingResultCL!! && resultValueAsFloat!! < testingResultNL!!) {
                    return true
                }
            }
            return false
        }

    // Nullable numbers and booleans are written as a presence int (1 or 0) followed by the value
    // only when present, so requisitionID = 42 writes 1, 42 and null writes just 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            val requisitionID = requisitionID
            if (requisitionID != null) {
                writeInt(1)
                writeInt(requisitionID)
            } else writeInt(0)
            val testingResultAccepted = testingResultAccepted
            if (testingResultAccepted != null) {
                writeInt(1)
                writeInt(if (testingResultAccepted) 1 else 0)
            } else writeInt(0)
            val testingResultOnHold = testingResultOnHold
            if (testingResultOnHold != null) {
                writeInt(1)
                writeInt(if (testingResultOnHold) 1 else 0)
            } else writeInt(0)
            // writeString accepts null itself, so strings need no presence flag.
            writeString(testName)
            writeString(testingResultResultValue)
            writeString(testingResultResultText)
            val testingResultCL = testingResultCL
            if (testingResultCL != null) {
                writeInt(1)
                writeFloat(testingResultCL)
            } else writeInt(0)
            val testingResultNL = testingResultNL
            if (testingResultNL != null) {
                writeInt(1)
                writeFloat(testingResultNL)
            } else writeInt(0)
            val testingResultNH = testingResultNH
            if (testingResultNH != null) {
                writeInt(1)
                writeFloat(testingResultNH)
            } else writeInt(0)
            val testingResultCH = testingResultCH
            if (testingResultCH != null) {
                writeInt(1)
                writeFloat(testingResultCH)
            } else writeInt(0)
            writeString(testUnitOfMeasure)
            writeString(instrumentFullName)
            writeString(testingResultPerformedOn)
            writeString(testingResultTechnicianComment)
            writeString(testingResultSignOutComment)
            writeString(specimenBarcode)
            writeString(testingResultPerformedBy)
            writeString(testingResultSignedOutBy)
            writeString(testingResultVerificationComment)
            writeString(testingResultVerifiedBy)
            val testingResultID = testingResultID
            if (testingResultID != null) {
                writeInt(1)
                writeInt(testingResultID)
            } else writeInt(0)
            // showQC is not nullable and goes last as a bare 1 or 0 with no flag.
            writeInt(if (showQC) 1 else 0)
        }
    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestingResult> {
            override fun createFromParcel(parcel: Parcel): TestingResult {
                // Reads must follow the exact order and flag scheme of writeToParcel; one field
                // out of place shifts every later value.
                return TestingResult(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                    if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TestingResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
