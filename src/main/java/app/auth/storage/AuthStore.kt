/*
 * Suspending access to the stored sign-in credentials, the authorization value sent with requests,
 * and the device push token.
 */
package app.auth.storage

interface AuthStore {
    suspend fun getAuthorization(): String?

    suspend fun getAuthPassword(): String?

    suspend fun getAuthUsername(): String?

    suspend fun getFcmToken(): String?

    suspend fun setAuthCredentials(username: String, password: String)

    suspend fun setAuthorization(authorization: String)
}
