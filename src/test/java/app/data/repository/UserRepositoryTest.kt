/*
 * Runs the repository against the test server from ScreenTest, signed in before every test. The
 * tests check sign-in and refusal, paging and search, requisition reads, push token registration,
 * mailing and PDF requests, and how ApiCall reports a thrown failure. Each flow is read with
 * first, since these calls emit one state.
 */
package app.data.repository

import app.api.state.ApiCall
import app.auth.storage.PrefsAuthStore
import app.di.AppSession
import galrerio.cloud.app.ScreenTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Response
import java.io.IOException

class UserRepositoryTest : ScreenTest() {

    /**
     * Casts the store to the preferences-backed one so the tests can read and seed its raw
     * preferences.
     */
    private val store get() = repository.appPreferences as PrefsAuthStore

    @Before
    fun setUp() = signIn()

    @Test
    fun signsInWithStoredCredentialsAndIsRefusedWithWrongOnes() = runBlocking {
        // Sign-in has stored the authorization value and put the doctor, with practice info, into
        // AppSession.
        assertEquals("userpassappdr ZHIuY2xpbmljLm5haWRvbzpzZWNyZXQ=", store.getAuthorization())
        assertEquals(3, AppSession.doctor!!.doctorPracticeInfos!![0].practiceID)

        // A different authorization is refused, and the failed state carries the 401 that ApiCall
        // writes into its message.
        val refused = repository.getDoctor("userpassappdr ZHIuY2xpbmljLm5haWRvbzp3cm9uZw==").first()
        assertFalse(refused.success)
        assertTrue(refused.error!!.message!!.contains("401"))

        // Logout leaves empty strings, not nulls, in the store and clears the session doctor.
        repository.logout()
        assertEquals("", store.getAuthorization())
        assertEquals("", store.getAuthUsername())
        assertEquals(null, AppSession.doctor)
    }

    @Test
    fun listsTheDoctorsRequestsByPageAndKeyword() = runBlocking {
        // Pages hold 25 requests, so offset 25 returns only the five that remain, in this order.
        assertEquals(25, repository.getPatientRequestList(0, "").first().data!!.size)
        val rest = repository.getPatientRequestList(25, "").first().data!!
        assertEquals(listOf(1026, 1027, 1028, 1029, 1030), rest.map { it.requisitionID })

        // A lowercase keyword matches capitalized last names, so the search ignores case.
        val found = repository.getPatientRequestList(0, "botha").first().data!!
        assertEquals(3, found.size)
        assertTrue(found.all { it.patientLastName == "Botha" })
    }

    @Test
    fun readsARequisitionsPartsAndPreviousResults() = runBlocking {
        // These reads return the raw Retrofit Response, not an ApiState.
        assertEquals("Ann Naidoo", repository.getRequisitionDetail(1001).body()!!.patientName)
        assertEquals("Nurse Joy", repository.getRequisitionExtra(1001).body()!!.specimenTakenBy)
        val departments = repository.getRequisitionExtraDepartment(1001).body()!!.signOutDepartments!!
        assertEquals(listOf("Chemistry", "Haematology", "Microbiology", "Pathology"), departments.map { it.departmentName })
        assertEquals(listOf(401, 301), repository.getTestPreviousResults(501).body()!!.map { it.resultId })
        // An unknown requisition gives a 404 response rather than an exception.
        assertEquals(404, repository.getRequisitionDetail(4242).code())
    }

    @Test
    fun registersAndDeregistersThePushToken() = runBlocking {
        // Seeds the push token straight into preferences; this is the value both token calls send.
        store.preferences.edit().putString("key_fcm_device_token", "device-1").apply()

        assertTrue(RegisterTokenCall(repository).call().first().success)
        assertEquals(setOf("device-1"), server.tokens["dr.clinic.naidoo"])

        // Deregistering the same stored token empties the signed-in user's token set on the
        // server.
        assertTrue(DeregisterTokenCall(repository).call().first().success)
        assertEquals(emptySet<String>(), server.tokens["dr.clinic.naidoo"])
    }

    @Test
    fun mailsResultsAndQueuesThePdf() = runBlocking {
        // The server records each mail's recipient, requisition and department ids.
        assertTrue(SendEmailCall(repository, 1001, listOf(1, 2), "gp@example.org").asFlow().first().success)
        assertEquals(mapOf("to" to "gp@example.org", "requisition" to 1001, "departments" to listOf(1, 2)), server.mails.single())

        assertTrue(RequestDownloadPdfCall(repository, 1001, listOf(1, 2)).asFlow().first().success)
        // After the PDF request, the availability call lists the requisition's PDF and the request
        // form.
        val attachments = RequestDownloadPdfAvailableCall(repository, 1001).asFlow().first().data!!
        assertEquals(listOf("Requisition_1001.pdf", "request-form.pdf"), attachments.map { it.filename })
    }

    @Test
    fun aFailedCallBecomesAnUnsuccessfulState() = runBlocking {
        val failure = IOException("connection reset")
        val state = object : ApiCall<String>() {
            // callApi throws instead of returning; asFlow catches it, and the state carries that
            // same exception object.
            override suspend fun callApi(): Response<String> = throw failure
        }.asFlow().first()
        assertFalse(state.success)
        assertEquals(failure, state.error)
    }
}
