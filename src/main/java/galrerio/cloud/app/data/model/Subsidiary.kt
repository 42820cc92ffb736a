/*
 * Holds one subsidiary's registration numbers, contact details and report layout settings as a
 * mutable data class, which Moshi reads from JSON under the @Json key names and Android passes
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel work as a pair:
 * the id goes first behind a presence flag, followed by the 22 strings in declaration order. The
 * reader must consume them in exactly that order, or every later field shifts.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A JSON key that is absent leaves the constructor default, which is 0 for id and null for every
 * string, so a missing ID and an explicit "ID": null give different values.
 */
@JsonClass(generateAdapter = true)
data class Subsidiary(
        @Json(name = "ID") var id: Int? = 0,
        @Json(name = "Name") var name: String? = null,
        @Json(name = "RegNo") var regNo: String? = null,
        @Json(name = "VATNo") var vATNo: String? = null,
        @Json(name = "PostalAddress") var postalAddress: String? = null,
        @Json(name = "PhysicalAddress") var physicalAddress: String? = null,
        @Json(name = "Telephone") var telephone: String? = null,
        @Json(name = "Facsimile") var facsimile: String? = null,
        @Json(name = "Email") var email: String? = null,
        @Json(name = "PracticeNo") var practiceNo: String? = null,
        @Json(name = "HPCSAMPNo") var hPCSAMPNo: String? = null,
        @Json(name = "BHFNo") var bHFNo: String? = null,
        @Json(name = "Letterhead") var letterhead: String? = null,
        @Json(name = "AccentColor1F") var accentColor1F: String? = null,
        @Json(name = "AccentColor1B") var accentColor1B: String? = null,
        @Json(name = "AccentColor2F") var accentColor2F: String? = null,
        @Json(name = "AccentColor2B") var accentColor2B: String? = null,
        @Json(name = "LetterheadMarginTopA5") var letterheadMarginTopA5: String? = null,
        @Json(name = "LetterheadMarginBotA5") var letterheadMarginBotA5: String? = null,
        @Json(name = "LetterheadMarginTopA4") var letterheadMarginTopA4: String? = null,
        @Json(name = "LetterheadMarginBotA4") var letterheadMarginBotA4: String? = null,
        @Json(name = "RubberStampURL") var rubberStampURL: String? = null,
        @Json(name = "ResultReportFooter") var resultReportFooter: String? = null
) : Parcelable {
  // The parcel holds no file descriptors, so no content flags are reported.
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 1 marks a present id; a lone 0 marks a null one
    parcel.writeInt(id?.let {
      // This runs inside the argument of the outer writeInt, so the 1 reaches the parcel before
      // the id itself: id = 42 writes ints 1 then 42, while a null id skips this block and the
      // elvis writes a single 0.
      parcel.writeInt(1)
      it
    } ?: 0)
    // writeString accepts null and readString returns it, so each nullable string round-trips
    // unchanged.
    parcel.writeString(name)
    parcel.writeString(regNo)
    parcel.writeString(vATNo)
    parcel.writeString(postalAddress)
    parcel.writeString(physicalAddress)
    parcel.writeString(telephone)
    parcel.writeString(facsimile)
    parcel.writeString(email)
    parcel.writeString(practiceNo)
    parcel.writeString(hPCSAMPNo)
    parcel.writeString(bHFNo)
    parcel.writeString(letterhead)
    parcel.writeString(accentColor1F)
    parcel.writeString(accentColor1B)
    parcel.writeString(accentColor2F)
    parcel.writeString(accentColor2B)
    parcel.writeString(letterheadMarginTopA5)
    parcel.writeString(letterheadMarginBotA5)
    parcel.writeString(letterheadMarginTopA4)
    parcel.writeString(letterheadMarginBotA4)
    parcel.writeString(rubberStampURL)
    parcel.writeString(resultReportFooter)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Subsidiary> = object : Parcelable.Creator<Subsidiary> {
      override fun createFromParcel(parcel: Parcel): Subsidiary {
        // Reads the flag first and reads a value only when the flag is non-zero, mirroring the id
        // encoding in writeToParcel.
        val id: Int? = if (0 != parcel.readInt()) parcel.readInt() else null
        // Kotlin evaluates these arguments left to right, so each readString fills the parameter
        // in the same position that was written from.
        return Subsidiary(id,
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
                parcel.readString(),
                parcel.readString())
      }

      // Lets the framework allocate arrays of Subsidiary, with every slot starting as null.
      override fun newArray(size: Int) = arrayOfNulls<Subsidiary>(size)
    }
  }
}
