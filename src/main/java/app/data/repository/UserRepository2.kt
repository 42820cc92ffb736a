/*
 * Fetches patient requests, requisition details, prior test results and the doctor profile from
 * ApiService, and stores or clears the login authorization. Every data call reads the
 * authorization from AuthStore (an empty string when none is stored), sends a fixed -120, and
 * takes the practice and doctor IDs from the first practice entry of AppSession.doctor, falling
 * back to 0. The list and doctor lookups are wrapped in ApiCall and returned as Flow of ApiState,
 * while the other lookups return the raw Retrofit Response. saveAuthorization must run before the
 * data calls for them to carry a non-empty header.
 */
package app.data.repository

import app.data.api.ApiService
import app.auth.session.SessionHandle
import app.auth.storage.AuthStore
import app.api.state.ApiCall
import app.api.state.ApiState
import app.api.state.ApiStatus
import app.di.AppSession
import galrerio.cloud.app.data.model.Doctor
import galrerio.cloud.app.data.model.PatientRequest
import galrerio.cloud.app.data.model.Requisition
import galrerio.cloud.app.data.model.RequisitionExtra
import galrerio.cloud.app.data.model.RequisitionExtraDepartment
import galrerio.cloud.app.data.model.TestingResult
import kotlinx.coroutines.flow.Flow
import okio.ByteString.Companion.encode
import retrofit2.Response
import timber.log.Timber
import java.nio.charset.StandardCharsets

/**
 * Extends ApiStatus, and each ApiCall object is built fresh per request, so the calls share no
 * state here beyond AuthStore and AppSession.
 */
class UserRepository2(val appPreferences: AuthStore, private val userDao: SessionHandle, val doctorService: ApiService) : ApiStatus() {

    fun getPatientRequestList(from: Int, keyword: String): Flow<ApiState<List<PatientRequest>>> {
        Timber.d("getPatientRequestList from=$from")
        return object : ApiCall<List<PatientRequest>>() {
            override suspend fun callApi(): Response<List<PatientRequest>> {
                // Asks for a window of 25 starting at from; for example, from = 50 sends the
                // bounds 50 and 75. The request also carries the branch ID, which the requisition
                // lookups do not send.
                return doctorService.getRangeQuick(
                    from,
                    from + 25,
                    // an empty keyword is sent as the string "null"
                    keyword.ifEmpty { "null" },
                    appPreferences.getAuthorization() ?: "",
                    -120,
                    AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
                    AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0,
                    AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceBranchID ?: 0
                )
            }
        }.asFlow()
    }

    /**
     * Returns the Response as is, leaving status and body checks to the caller.
     */
    suspend fun getRequisitionDetail(id: Int): Response<Requisition> {
        return doctorService.getTestingReqHeader(
            id,
            appPreferences.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    /**
     * Same parameters as getRequisitionDetail, but goes to the editing endpoint.
     */
    suspend fun getRequisitionExtra(id: Int): Response<RequisitionExtra> {
        return doctorService.getRequisitionForEditing(
            id,
            appPreferences.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    /**
     * Same parameters again, for the signout inquiry editing endpoint.
     */
    suspend fun getRequisitionExtraDepartment(id: Int): Response<RequisitionExtraDepartment> {
        return doctorService.getSignoutInquiryForEditing(
            id,
            appPreferences.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    /**
     * Returns earlier testing results for the given id.
     */
    suspend fun getTestPreviousResults(id: Int): Response<List<TestingResult>> {
        return doctorService.getPreviousResults(
            id,
            appPreferences.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    /**
     * Uses the authorization passed in, not the stored one, so it can check a header before it is
     * saved.
     */
    fun getDoctor(authorization: String): Flow<ApiState<Doctor>> {
        Timber.d("authorization=***")
        return object : ApiCall<Doctor>() {
            override suspend fun callApi(): Response<Doctor> {
                return doctorService.getUserInfo(authorization)
            }
        }.asFlow()
    }

    /**
     * Clears the stored header and credentials to empty strings, then resets the in-memory doctor
     * and tenant.
     */
    suspend fun logout() {
        appPreferences.setAuthorization("")
        appPreferences.setAuthCredentials("", "")
        AppSession.doctor = null
        AppSession.tenant = ""
    }

    suspend fun saveAuthorization(username: String, password: String) {
        // For username "a" and password "b", the string "a:b" encodes to "YTpi", which gives
        // "userpassappdr YTpi".
        val authorizationStr = "userpassappdr ${"$username:$password".encode(StandardCharsets.ISO_8859_1).base64()}"
        appPreferences.setAuthorization(authorizationStr)
        appPreferences.setAuthCredentials(username, password)
    }
}
