/*
 * Request body with a requisition, a results target, a department list, a route, an email address
 * and a letterhead flag, mapped to fixed JSON keys; PaperSize, Route_ID and EMailAddress may be
 * null, and the rest are required.
 */
package galrerio.cloud.app.data.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendEmailBody(
    @Json(name = "PaperSize") var PaperSize: Int?,
    @Json(name = "Requisition_ID") var RequisitionID: Int,
    @Json(name = "ResultsTo") var ResultsTo: Int,
    @Json(name = "Department_IDs") var DepartmentIDs: List<Int>,
    @Json(name = "Route_ID") var RouteID: Int?,
    @Json(name = "EMailAddress") var EMailAddress: String?,
    @Json(name = "RenderLetterhead") var RenderLetterhead: Boolean
)
