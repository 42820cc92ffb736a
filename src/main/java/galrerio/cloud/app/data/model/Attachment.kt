/*
 * Parcelable, Moshi-readable holder of a single ID, taken from the JSON key ID and defaulting to
 * 0.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Attachment(@Json(name = "ID") var id: Int? = 0) : Parcelable
