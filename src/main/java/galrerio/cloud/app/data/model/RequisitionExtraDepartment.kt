/*
 * Holds a list of sign-out departments and a sign-out time, both nullable and defaulting to null,
 * read through a generated Moshi adapter and parcelable on Android.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RequisitionExtraDepartment(

        @Json(name = "SignOutDepartments")
        var signOutDepartments: List<SignOutDepartment>? = null,

        @Json(name = "SignedOutOn")
        var signedOutOn: String? = null

) : Parcelable
