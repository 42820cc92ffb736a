/*
 * Holds one testing result's identifier and its text sections, each mapped from the named JSON
 * key, and can be parcelled between Android components. testingResult_ID defaults to 0 and every
 * other property to null; it is also the only property without @JvmField, so Java code reaches it
 * through a getter and setter.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TestingCytoResult(
    @Json(name = "TestingResult_ID")  var testingResult_ID :Int? = 0,
    @Json(name = "CreatedOn")  @JvmField var createdOn :String? =null,
    @Json(name = "NatureOfSpecimen")  @JvmField var natureOfSpecimen :String? =null,
    @Json(name = "ClinicalHistory")  @JvmField var clinicalHistory :String? =null,
    @Json(name = "Macroscopy")  @JvmField var macroscopy :String? =null,
    @Json(name = "Microscopy")  @JvmField var microscopy :String? = null,
    @Json(name = "Comment")  @JvmField var comment :String? =null,
    @Json(name = "FinalDiagnosis")  @JvmField var finalDiagnosis :String? =null,
    @Json(name = "Addendum")  @JvmField var addendum :String? =null
                     ): Parcelable
