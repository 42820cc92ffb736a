/*
 * Models one analysis record, stored as a Room row keyed by id, passed between Android components
 * as a Parcelable and read from JSON through AnalysisJsonAdapter.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * When a JSON key is absent, id becomes 0 and each list becomes null; the three List columns need
 * the database's type converters because Room cannot store a List directly.
 */
@Entity(tableName = "Analysis")
@Parcelize
@JsonClass(generateAdapter = true)
data class Analysis(
        @PrimaryKey
        @Json(name = "ID") var id: Int? = 0,
        @Json(name = "OrganismsDetected") @JvmField var organismsDetected: List<OrganismsDetected>? = null,
        @Json(name = "AntibioticsTested") @JvmField var antibioticsTested: List<AntibioticsTested>? = null,
        @Json(name = "Results") @JvmField var results: List<Result>? = null
) : Parcelable
