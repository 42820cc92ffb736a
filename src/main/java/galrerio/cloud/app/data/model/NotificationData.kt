/*
 * Parcelable notification payload keyed by the JSON names shown; when a value is not supplied, the
 * strings default to empty, the IDs to 0 and TargetClient to MobileApp_Dr.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationData(

    @Json(name = "Title")
    val Title: String? = "",

    @Json(name = "Message")
    val Message: String? = "",

    @Json(name = "User_ID")
    val User_ID: Int? = 0,

    @Json(name = "Requisition_ID")
    val Requisition_ID: Int? = 0,

    @Json(name = "Priority")
    val Priority: String? = "",

    @Json(name = "TargetClient")
    val TargetClient: String? = "MobileApp_Dr"


) : Parcelable
