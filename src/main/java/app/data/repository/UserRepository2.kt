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
import o.h
import q.a0
import java.nio.charset.StandardCharsets

class UserRepository2(private val appPref: AuthStore, private val userDao: SessionHandle, private val doctorService: ApiService) : ApiStatus() {

    fun getPatientRequestList(from: Int, keyword: String): i.a.t1.b<ApiState<List<PatientRequest>>> {
        r.a.a.d.a("getPatientRequestList from=$from")
        return object : ApiCall<List<PatientRequest>>() {
            override suspend fun callApi(): a0<List<PatientRequest>> {
                return doctorService.getRangeQuick(
                    from,
                    from + 25,
                    // an empty keyword is sent as the string "null"
                    keyword.ifEmpty { "null" },
                    appPref.getAuthorization() ?: "",
                    -120,
                    AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
                    AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0,
                    AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceBranchID ?: 0
                )
            }
        }.asFlow()
    }

    suspend fun getRequisitionDetail(id: Int): a0<Requisition> {
        return doctorService.getTestingReqHeader(
            id,
            appPref.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    suspend fun getRequisitionExtra(id: Int): a0<RequisitionExtra> {
        return doctorService.getRequisitionForEditing(
            id,
            appPref.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    suspend fun getRequisitionExtraDepartment(id: Int): a0<RequisitionExtraDepartment> {
        return doctorService.getSignoutInquiryForEditing(
            id,
            appPref.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    suspend fun getTestPreviousResults(id: Int): a0<List<TestingResult>> {
        return doctorService.getPreviousResults(
            id,
            appPref.getAuthorization() ?: "",
            -120,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.practiceID ?: 0,
            AppSession.doctor?.doctorPracticeInfos?.get(0)?.doctorID ?: 0
        )
    }

    fun getDoctor(authorization: String): i.a.t1.b<ApiState<Doctor>> {
        r.a.a.d.a("authorization=***")
        return object : ApiCall<Doctor>() {
            override suspend fun callApi(): a0<Doctor> {
                return doctorService.getUserInfo(authorization)
            }
        }.asFlow()
    }

    suspend fun logout() {
        appPref.setAuthorization("")
        appPref.setAuthCredentials("", "")
        AppSession.doctor = null
        AppSession.tenant = ""
    }

    suspend fun saveAuthorization(username: String, password: String) {
        val authorizationStr = "userpassappdr ${h.j.b("$username:$password", StandardCharsets.ISO_8859_1).e()}"
        appPref.setAuthorization(authorizationStr)
        appPref.setAuthCredentials(username, password)
    }
}
