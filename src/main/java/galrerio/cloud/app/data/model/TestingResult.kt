/*
 * Holds one lab test result that Moshi fills from JSON and that Android can pass between
 * components as a Parcelable. The raw result text is parsed to a float and compared against four
 * bounds (critical low, normal low, normal high, critical high) to classify the result.
 * writeToParcel and CREATOR must handle the fields in the same order. Each nullable number or
 * boolean is written as a presence flag (1 or 0), followed by the value only when the flag is 1.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestingResult(
    @Json(name = "Requisition_ID")
    @JvmField var requisitionID: Int? = null,
    @Json(name = "TestingResult_Accepted")
    @JvmField var accepted: Boolean? = null,
    @Json(name = "TestingResult_OnHold")
    @JvmField var onHold: Boolean? = null,
    @Json(name = "Test_Name")
    @JvmField var testName: String? = null,
    @Json(name = "TestingResult_ResultValue")
    @JvmField var resultValue: String? = null,
    @Json(name = "TestingResult_ResultText")
    @JvmField var resultText: String? = null,
    @Json(name = "TestingResult_CL")
    @JvmField var criticalLow: Float? = null,
    @Json(name = "TestingResult_NL")
    @JvmField var normalLow: Float? = null,
    @Json(name = "TestingResult_NH")
    @JvmField var normalHigh: Float? = null,
    @Json(name = "TestingResult_CH")
    @JvmField var criticalHigh: Float? = null,
    @Json(name = "Test_UnitOfMeasure")
    @JvmField var unitOfMeasure: String? = null,
    @Json(name = "Instrument_FullName")
    @JvmField var instrumentName: String? = null,
    @Json(name = "TestingResult_PerformedOn")
    @JvmField var performedOn: String? = null,
    @Json(name = "TestingResult_TechnicianComment")
    @JvmField var technicianComment: String? = null,
    @Json(name = "TestingResult_SignOutComment")
    @JvmField var signOutComment: String? = null,
    @Json(name = "Specimen_Barcode")
    @JvmField var specimenBarcode: String? = null,
    @Json(name = "TestingResult_PerformedBy")
    @JvmField var performedBy: String? = null,
    @Json(name = "TestingResult_SignedOutBy")
    @JvmField var signedOutBy: String? = null,
    @Json(name = "TestingResult_VerificationComment")
    @JvmField var verificationComment: String? = null,
    @Json(name = "TestingResult_VerifiedBy")
    @JvmField var verifiedBy: String? = null,
    @Json(name = "TestingResult_ID")
    var resultId: Int? = null,
    var showQC: Boolean = false
) : Parcelable {
    // A result value that cannot be parsed counts as 0
    val resultValueAsFloat
        get(): Float? {
            return try {
                // A null resultValue stays null here rather than becoming 0, so every range check
                // below returns false for it.
                resultValue?.toFloat()
            } catch (e: Exception) {
                0f
            }
        }

    // The range checks below are skipped while the normal range holds the ±1e6 placeholder values,
    // and a result with no numeric value or a bound that is not set fails them
    val isCriticalHigh
        get(): Boolean {
            // Besides the placeholder check, accepted must be set, either true or false, before
            // any classification happens. Critical bounds are inclusive: with criticalHigh 7.0, a
            // value of "7.0" or "7.2" reports true.
            if (accepted != null && normalLow != 1_000_000F && normalHigh != -1_000_000F) {
                // Each `?: return false` leaves the getter early when the parsed value or the
                // bound is missing.
                if ((resultValueAsFloat ?: return false) >= (criticalHigh ?: return false)) {
                    return true
                }
            }
            return false
        }

    val isCriticalLow
        get(): Boolean {
            if (accepted != null && normalLow != 1_000_000F && normalHigh != -1_000_000F) {
                // With criticalLow 2.0, a value of "2.0" or "1.5" is critical low.
                if ((resultValueAsFloat ?: return false) <= (criticalLow ?: return false)) {
                    return true
                }
            }
            return false
        }

    val isHighButNotCritical
        get(): Boolean {
            if (accepted != null && normalLow != 1_000_000F && normalHigh != -1_000_000F) {
                // Both comparisons are strict, so the value must lie strictly between the two
                // bounds. With normalHigh 5 and criticalHigh 7, a value of 6 is true, while 5 and
                // 7 are false; 7 counts as critical high instead. The `!!` reparses resultValue,
                // which the first comparison already showed to be non-null.
                if ((resultValueAsFloat ?: return false) > (normalHigh ?: return false) && resultValueAsFloat!! < (criticalHigh ?: return false)) {
                    return true
                }
            }
            return false
        }

    val isLowButNotCritical
        get(): Boolean {
            if (accepted != null && normalLow != 1_000_000F && normalHigh != -1_000_000F) {
                // With criticalLow 2 and normalLow 3.5, a value of 3 is true and 2 is false.
                // Unlike the critical checks, neither bound is inclusive.
                if ((resultValueAsFloat ?: return false) > (criticalLow ?: return false) && resultValueAsFloat!! < (normalLow ?: return false)) {
                    return true
                }
            }
            return false
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The property is copied into a local val so Kotlin can smart-cast it to non-null; a
            // mutable var property cannot be smart-cast.
            val requisitionID = requisitionID
            if (requisitionID != null) {
                writeInt(1)
                writeInt(requisitionID)
            } else writeInt(0)
            val accepted = accepted
            if (accepted != null) {
                writeInt(1)
                writeInt(if (accepted) 1 else 0)
            } else writeInt(0)
            val onHold = onHold
            if (onHold != null) {
                writeInt(1)
                writeInt(if (onHold) 1 else 0)
            } else writeInt(0)
            // writeString accepts null itself, so string fields need no presence flag.
            writeString(testName)
            writeString(resultValue)
            writeString(resultText)
            val criticalLow = criticalLow
            if (criticalLow != null) {
                writeInt(1)
                writeFloat(criticalLow)
            } else writeInt(0)
            val normalLow = normalLow
            if (normalLow != null) {
                writeInt(1)
                writeFloat(normalLow)
            } else writeInt(0)
            val normalHigh = normalHigh
            if (normalHigh != null) {
                writeInt(1)
                writeFloat(normalHigh)
            } else writeInt(0)
            val criticalHigh = criticalHigh
            if (criticalHigh != null) {
                writeInt(1)
                writeFloat(criticalHigh)
            } else writeInt(0)
            writeString(unitOfMeasure)
            writeString(instrumentName)
            writeString(performedOn)
            writeString(technicianComment)
            writeString(signOutComment)
            writeString(specimenBarcode)
            writeString(performedBy)
            writeString(signedOutBy)
            writeString(verificationComment)
            writeString(verifiedBy)
            val resultId = resultId
            if (resultId != null) {
                writeInt(1)
                writeInt(resultId)
            } else writeInt(0)
            // showQC is not nullable, so it is written as a bare 0 or 1 with no flag.
            writeInt(if (showQC) 1 else 0)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestingResult> {
            override fun createFromParcel(parcel: Parcel): TestingResult {
                // Kotlin evaluates arguments left to right, so each `if (parcel.readInt() != 0)`
                // consumes the presence flag before the value it guards. The constructor argument
                // order must match the write order exactly; reordering either side would shift
                // every later field onto the wrong bytes.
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

            // Android uses this to build typed arrays when a parcel holds several results; the
            // slots start as null.
            override fun newArray(size: Int): Array<TestingResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
