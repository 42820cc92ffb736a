/*
 * Holds a patient's numeric ID and contact details as nullable fields mapped to capitalised JSON
 * keys. Every field has a default, so Moshi can build a Patient from any subset of the keys, and
 * the class is Parcelable.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Patient(
    @Json(name = "ID")
    var id: Int? = 0,
    @Json(name = "Mobile")
    var mobile: String? = null,
    @Json(name = "TelephoneH")
    var telephoneH: String? = null,
    @Json(name = "TelephoneW")
    var telephoneW: String? = null,
    @Json(name = "EMail")
    var eMail: String? = null,
    @Json(name = "PostalAddress")
    var postalAddress: String? = null,
    @Json(name = "PhysicalAddress")
    var physicalAddress: String? = null
) : Parcelable
