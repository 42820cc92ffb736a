package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * An absent "TestingResult_ID" key yields 0 from its default, while every other absent key yields
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TestingCytoResult(
    @Json(name = "TestingResult_ID")  var testingResult_ID :Int? = 0,
    @Json(name = "CreatedOn")  var createdOn :String? =null,
    @Json(name = "NatureOfSpecimen")  var natureOfSpecimen :String? =null,
    @Json(name = "ClinicalHistory")  var clinicalHistory :String? =null,
    @Json(name = "Macroscopy")  var macroscopy :String? =null,
    @Json(name = "Microscopy")  var microscopy :String? = null,
    @Json(name = "Comment")  var comment :String? =null,
    @Json(name = "FinalDiagnosis")  var finalDiagnosis :String? =null,
    @Json(name = "Addendum")  var addendum :String? =null
                     ): Parcelable
