/*
 * Holds one branch record that a generated Moshi adapter reads from JSON and that Android passes
 * between components as a Parcelable. Every property is nullable and has a default. A missing key
 * therefore leaves the Int fields at 0 and the String and Subsidiary fields null, while an
 * explicit JSON null gives null even for the Int fields.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Branch(
    @Json(name = "ID") var id: Int? = 0,
    @Json(name = "Subsidiary_ID") var subsidiaryID: Int? = 0,
    @Json(name = "BranchType_ID") var branchTypeID: Int? = 0,
    @Json(name = "Name") var name: String? = null,
    @Json(name = "PhysicalAddress") var physicalAddress: String? = null,
    @Json(name = "Telephone") var telephone: String? = null,
    @Json(name = "Facsimile") var facsimile: String? = null,
    @Json(name = "EMail") var eMail: String? = null,
    @Json(name = "SageOneURL") var sageOneURL: String? = null,
    @Json(name = "SageOneKey") var sageOneKey: String? = null,
    @Json(name = "Manager_User_ID") var managerUserID: Int? = 0,
    @Json(name = "Letterhead") var letterhead: String? = null,
    @Json(name = "AccentColor1F") var accentColor1F: String? = null,
    @Json(name = "AccentColor1B") var accentColor1B: String? = null,
    @Json(name = "AccentColor2F") var accentColor2F: String? = null,
    @Json(name = "AccentColor2B") var accentColor2B: String? = null,
    @Json(name = "LetterheadMarginTopA5") var letterheadMarginTopA5: String? = null,
    @Json(name = "LetterheadMarginBotA5") var letterheadMarginBotA5: String? = null,
    @Json(name = "LetterheadMarginTopA4") var letterheadMarginTopA4: String? = null,
    @Json(name = "LetterheadMarginBotA4") var letterheadMarginBotA4: String? = null,
    @Json(name = "Subsidiary") var subsidiary: Subsidiary? = null,
    @Json(name = "ShortCode") var shortCode: String? = null,
    @Json(name = "ResultReportFooter") var resultReportFooter: String? = null
) : Parcelable
