/*
 * Holds a user's id, name, login and avatar URL under the JSON keys named in @Json, with id
 * defaulting to 0 and the rest to null.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") var id: Int? = 0,
    @Json(name = "name") var name: String? = null,
    @Json(name = "login") var login: String? = null,
    @Json(name = "avatar_url") var avatarUrl: String? = null
)
