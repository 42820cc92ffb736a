/*
 * Holds a test profile name, read from the JSON key Name, and can be parcelled between Android
 * components.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TestProfile(@Json(name = "Name")  @JvmField var name :String? = null
                       ): Parcelable
