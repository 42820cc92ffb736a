package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/***** Microbiology */

@JsonClass(generateAdapter = true)
@Parcelize
data class Result(
        @Json(name = "Antibiotic_ID")
        @JvmField var antibioticID: Int? = 0,

        @Json(name = "Organism_ID")
        var organismID: Int? = null,

        @Json(name = "Organism_Name")
        var organismName: String? = null,

        @Json(name = "Sensitivity")
        @JvmField var sensitivity: Int? = null,

        @Json(name = "Dosage")
        @JvmField var dosage: String? = null,

        @Json(name = "Comment")
        var comment: String? = null
) : Parcelable
