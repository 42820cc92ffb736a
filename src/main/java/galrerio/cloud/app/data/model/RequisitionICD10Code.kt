/*
 * Holds one ICD10 code entry and its ID; when the JSON omits "ID", id becomes 0, not null.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RequisitionICD10Code(
        @Json(name = "ID") var id: Int? = 0,
        @Json(name = "ICD10Code") var iCD10Code: ICD10Codes? = null,
) : Parcelable
