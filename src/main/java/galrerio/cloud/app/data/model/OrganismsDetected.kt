/*
 * Pairs an organism ID and a nested Organism with a growth value, mapped to JSON keys for Moshi
 * and Parcelable for passing between Android components.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrganismsDetected(
    @Json(name = "Organism_ID")
    var organismID: Int? = 0,
    @Json(name = "Organism")
    @JvmField var organism: Organism? = null,
    @Json(name = "Growth")
    var growth: Int? = null
) : Parcelable
