/*
 * Wraps one Test under the JSON key "Test", defaulting to null when it is absent.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RequisitionTest(
        @Json(name = "Test") var test: Test? = null
): Parcelable
