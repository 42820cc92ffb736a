/*
 * Parcelable organism record mapped to JSON keys ID and Name; ID defaults to 0 and name to null.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Organism(

    @Json(name = "ID")
    val id: Int? = 0,

    @Json(name = "Name")
    @JvmField val name: String? = null

) : Parcelable
