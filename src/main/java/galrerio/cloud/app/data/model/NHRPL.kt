/*
 * Parcelable record of an ID, code and description mapped to JSON keys ID, Code and Description;
 * ID defaults to 0 and the strings to null.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NHRPL(

    @Json(name = "ID")
    val id: Int? = 0,

    @Json(name = "Code")
    val code: String? = null,

    @Json(name = "Description")
    val description: String? = null


) : Parcelable
