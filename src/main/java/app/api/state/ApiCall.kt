/*
 * Turns one suspending Retrofit request into a cold flow of ApiState. Each collection runs callApi
 * again and emits exactly one state, and it never throws.
 */
package app.api.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * One request to the portal API. [asFlow] (also called [call]) sends it and emits its outcome once:
 * the body on success, or a Throwable that says what failed on an HTTP error status or an exception.
 */
abstract class ApiCall<T> {

    abstract suspend fun callApi(): Response<T>

    fun asFlow(): Flow<ApiState<T>> = flow {
        val state = try {
            val response = callApi()
            if (response.isSuccessful) {
                ApiState<T>(true, response.body(), null)
            } else {
                // trim drops the trailing space when the status message is empty, so a bare 404
                // reads "HTTP 404".
                ApiState<T>(false, null, Throwable("HTTP ${response.code()} ${response.message()}".trim()))
            }
        } catch (e: Exception) {
            ApiState<T>(false, null, e)
        }
        emit(state)
    }

    fun call(): Flow<ApiState<T>> = asFlow()
}
