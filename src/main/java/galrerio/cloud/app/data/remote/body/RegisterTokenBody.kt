/*
 * Holds the JSON request body with User_ID, Token and Type, where User_ID defaults to 0 and Type
 * to 3.
 */
package galrerio.cloud.app.data.remote.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterTokenBody(
    @Json(name = "User_ID") var User_ID: Int? = 0,
    @Json(name = "Token") var Token: String?,
    @Json(name = "Type") var Type: Int? = 3
)
