/*
 * Describes one antibiotic entry of an Analysis, read from JSON and passed as a Parcelable.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AntibioticsTested(
        @Json(name = "Antibiotic_ID") @JvmField var antibioticID: Int? = 0,
        @Json(name = "Antibiotic_Name") @JvmField var antibioticName: String? = null,
        @Json(name = "Antibiotic_UnitOfMeasure") @JvmField var antibioticUnitOfMeasure: String? = null,
        @Json(name = "AutoRecommend") var autoRecommend: Boolean? = null,
        @Json(name = "IsRecommended") @JvmField var isRecommended: Boolean? = null
) : Parcelable
