/*
 * Holds a test result's id and eight nullable text fields, mapped to capitalized JSON keys for
 * Moshi and made Parcelable by hand. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order, because a Parcel stores values without names.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's adapter for this class relies on these defaults: an id missing from JSON becomes 0,
 * while an id given as null stays null.
 */
@JsonClass(generateAdapter = true)
data class TestingHistoResult(
        @Json(name = "TestingResult_ID")
        var testingResult_ID: Int? = 0,
        @Json(name = "CreatedOn")
        @JvmField var createdOn: String? = null,
        @Json(name = "NatureOfSpecimen")
        @JvmField var natureOfSpecimen: String? = null,
        @Json(name = "ClinicalHistory")
        @JvmField var clinicalHistory: String? = null,
        @Json(name = "Macroscopy")
        @JvmField var macroscopy: String? = null,
        @Json(name = "Microscopy")
        @JvmField var microscopy: String? = null,
        @Json(name = "Comment")
        @JvmField var comment: String? = null,
        @Json(name = "FinalDiagnosis")
        @JvmField var finalDiagnosis: String? = null,
        @Json(name = "Addendum")
        @JvmField var addendum: String? = null
                ): Parcelable
{
    // This order is the parcel format: the id flag, the optional id, then the eight strings;
    // changing one side alone misaligns every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.apply {
            // A leading 1 marks a present id, a 0 marks null.
            testingResult_ID?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(createdOn)
            writeString(natureOfSpecimen)
            writeString(clinicalHistory)
            writeString(macroscopy)
            writeString(microscopy)
            writeString(comment)
            writeString(finalDiagnosis)
            writeString(addendum)
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TestingHistoResult>
    {
        override fun createFromParcel(parcel: Parcel): TestingHistoResult = with(parcel)
        {
            // Kotlin evaluates these arguments left to right, so the flag is read before the id
            // and the strings follow in write order; readString returns null for a string written
            // as null.
            TestingHistoResult(
                    testingResult_ID = if(readInt() != 0) readInt() else null,
                    createdOn = readString(),
                    natureOfSpecimen = readString(),
                    clinicalHistory = readString(),
                    macroscopy = readString(),
                    microscopy = readString(),
                    comment = readString(),
                    finalDiagnosis = readString(),
                    addendum = readString()
            )
        }

        /**
         * The platform uses this to allocate typed, null-filled arrays when unparcelling
         * collections of this class.
         */
        override fun newArray(size: Int): Array<TestingHistoResult?> = arrayOfNulls(size)
    }
}
