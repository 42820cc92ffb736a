/*
 * Declares, for Retrofit, the suspend HTTP calls the app makes to its backend: registering and
 * deregistering a token, queuing PDF generation, and fetching user info, inquiry lists,
 * requisitions, attachments and earlier results. Each call returns a Retrofit Response, so the
 * caller must check the status code and body itself, since an unsuccessful status does not throw.
 * Most calls carry the access token in the Authorization header, along with the time-zone offset
 * and the practice and doctor ids as headers.
 */
package app.data.api

import galrerio.cloud.app.data.model.Doctor
import galrerio.cloud.app.data.model.OriginalAttachment
import galrerio.cloud.app.data.model.PatientRequest
import galrerio.cloud.app.data.model.Requisition
import galrerio.cloud.app.data.model.RequisitionExtra
import galrerio.cloud.app.data.model.RequisitionExtraDepartment
import galrerio.cloud.app.data.model.TestingResult
import galrerio.cloud.app.data.remote.body.RegisterTokenBody
import galrerio.cloud.app.data.remote.body.SendEmailBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    /**
     * Register and deregister send the same RegisterTokenBody type and differ only in endpoint
     * path. A null authorization value makes Retrofit leave that header out.
     */
    @POST("api/UserToken/RegisterToken")
    @JvmSuppressWildcards
    suspend fun registerToken(
        @Header("Authorization") authorization: String?,
        @Body registerTokenBody: @JvmSuppressWildcards RegisterTokenBody
    ): Response<String>

    @POST("api/UserToken/DeregisterToken")
    @JvmSuppressWildcards
    suspend fun deregisterToken(
        @Header("Authorization") authorization: String?,
        @Body deregisterTokenBody: @JvmSuppressWildcards RegisterTokenBody
    ): Response<String>

    /**
     * Int header values are sent as their decimal text, so an offset of -120 goes out as "-120".
     */
    @POST("api/resultprint/QueuePDFGeneration")
    @JvmSuppressWildcards
    suspend fun queuePdfGeneration(
        @Header("Authorization") authorization: String?,
        @Header("TimeZoneOffset") timezoneOffset: Int,
        @Header("Pracice_ID") practiceId: Int,
        @Header("Doctor_ID") doctorId: Int,
        @Body sendEmailBody: @JvmSuppressWildcards SendEmailBody?
    ): Response<String>

    @GET("api/UserDoctor/GetUserInfo")
    suspend fun getUserInfo(
        @Header("Authorization") accessToken: String
    ): Response<Doctor>

    /**
     * Because keyword uses encoded = true, Retrofit does not percent-encode it, so callers must
     * pass it already encoded, and a slash in it adds a path segment. For example, from 0 and to
     * 50 give GetRangeQuick/0/50/{keyword}/.
     */
    @GET("api/signoutDoctorInquiries/GetRangeQuick/{from}/{to}/{keyword}/")
    suspend fun getRangeQuick(
        @Path("from") from: Int,
        @Path("to") to: Int,
        @Path(value = "keyword", encoded = true) keyword: String,
        @Header("Authorization") accessToken: String,
        @Header("TimeZoneOffset") timezone: Int,
        @Header("Pracice_ID") practiceId: Int,
        @Header("Doctor_ID") doctorID: Int,
        @Header("Branch_ID") branchID: Int
    ): Response<List<PatientRequest>>

    @GET("api/signoutDoctorInquiries/getbyidforediting/{id}/")
    suspend fun getSignoutInquiryForEditing(
        @Path("id") id: Int,
        @Header("Authorization") accessToken: String?,
        @Header("TimeZoneOffset") timezoneOffset: Int,
        @Header("Pracice_ID") practiceId: Int,
        @Header("Doctor_ID") doctorId: Int,
    ): Response<RequisitionExtraDepartment>

    @GET("api/Requisition/getbyidforediting/{id}/")
    suspend fun getRequisitionForEditing(
        @Path("id") id: Int,
        @Header("Authorization") accessToken: String?,
        @Header("TimeZoneOffset") timezoneOffset: Int,
        @Header("Pracice_ID") practiceId: Int,
        @Header("Doctor_ID") doctorId: Int,
    ): Response<RequisitionExtra>

    /**
     * This call sends a branch id instead of the practice and doctor ids its neighbours send.
     */
    @GET("api/Requisition/GetAllAttachmentsForRequisition/{id}")
    suspend fun getAllAttachmentsForRequisition(
        @Path("id") id: Int,
        @Header("Authorization") accessToken: String?,
        @Header("TimeZoneOffset") timezoneOffset: Int,
        @Header("Branch_ID") branchId: Int,
    ): Response<List<OriginalAttachment>>

    @GET("api/testingordinary/GetTestingReqHeader/{id}/")
    suspend fun getTestingReqHeader(
        @Path("id") id: Int,
        @Header("Authorization") accessToken: String?,
        @Header("TimeZoneOffset") timezoneOffset: Int,
        @Header("Pracice_ID") practiceId: Int,
        @Header("Doctor_ID") doctorId: Int,
    ): Response<Requisition>

    @GET("api/signoutDoctorInquiries/GetPreviousResults/{id}/")
    suspend fun getPreviousResults(
        @Path("id") id: Int,
        @Header("Authorization") accessToken: String?,
        @Header("TimeZoneOffset") timezoneOffset: Int,
        @Header("Pracice_ID") practiceId: Int,
        @Header("Doctor_ID") doctorId: Int,
    ): Response<List<TestingResult>>

    /**
     * The empty companion object lets other code attach extension members that are called as
     * ApiService.name.
     */
    companion object
}
