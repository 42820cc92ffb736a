/*
 * Wraps an optional TestProfile read from the JSON key TestProfile, parcelable for passing between
 * Android components.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RequisitionTestProfile(
        @Json(name = "TestProfile")
        @JvmField var testProfile: TestProfile? = null
) : Parcelable
