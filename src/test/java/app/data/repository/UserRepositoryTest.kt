package app.data.repository

import android.app.Application
import app.api.state.ApiCall
import app.auth.session.SessionHandle
import app.auth.storage.PrefsAuthStore
import app.di.AppSession
import com.squareup.moshi.Moshi
import galrerio.cloud.app.module.DataModule
import galrerio.cloud.app.module.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import portal.PortalServer
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {

    private val server = PortalServer().start()
    private lateinit var store: PrefsAuthStore
    private lateinit var repository: UserRepository2

    @Before
    fun setUp() = runBlocking {
        System.setProperty("chiron.api.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val network = NetworkModule()
        val api = DataModule().provideApiService(network.provideRetrofit(Moshi.Builder().build(), network.provideOkHttpClient(app)))
        store = PrefsAuthStore(app)
        repository = UserRepository2(store, object : SessionHandle {}, api)
        repository.saveAuthorization("dr.clinic.naidoo", "secret")
        AppSession.doctor = repository.getDoctor(store.getAuthorization()!!).first().data
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signsInWithStoredCredentialsAndIsRefusedWithWrongOnes() = runBlocking {
        assertEquals("userpassappdr ZHIuY2xpbmljLm5haWRvbzpzZWNyZXQ=", store.getAuthorization())
        assertEquals(3, AppSession.doctor!!.doctorPracticeInfos!![0].practiceID)

        val refused = repository.getDoctor("userpassappdr ZHIuY2xpbmljLm5haWRvbzp3cm9uZw==").first()
        assertFalse(refused.success)
        assertTrue(refused.error!!.message!!.contains("401"))

        repository.logout()
        assertEquals("", store.getAuthorization())
        assertEquals("", store.getAuthUsername())
        assertEquals(null, AppSession.doctor)
    }

    @Test
    fun listsTheDoctorsRequestsByPageAndKeyword() = runBlocking {
        assertEquals(25, repository.getPatientRequestList(0, "").first().data!!.size)
        val rest = repository.getPatientRequestList(25, "").first().data!!
        assertEquals(listOf(1026, 1027, 1028, 1029, 1030), rest.map { it.requisitionID })

        val found = repository.getPatientRequestList(0, "botha").first().data!!
        assertEquals(3, found.size)
        assertTrue(found.all { it.patientLastName == "Botha" })
    }

    @Test
    fun readsARequisitionsPartsAndPreviousResults() = runBlocking {
        assertEquals("Ann Naidoo", repository.getRequisitionDetail(1001).body()!!.patientName)
        assertEquals("Nurse Joy", repository.getRequisitionExtra(1001).body()!!.specimenTakenBy)
        val departments = repository.getRequisitionExtraDepartment(1001).body()!!.signOutDepartments!!
        assertEquals(listOf("Chemistry", "Haematology"), departments.map { it.departmentName })
        assertEquals(listOf(401, 301), repository.getTestPreviousResults(501).body()!!.map { it.resultId })
        assertEquals(404, repository.getRequisitionDetail(4242).code())
    }

    @Test
    fun registersAndDeregistersThePushToken() = runBlocking {
        store.preferences.edit().putString("key_fcm_device_token", "device-1").apply()

        assertTrue(RegisterTokenCall(repository).call().first().success)
        assertEquals(setOf("device-1"), server.tokens["dr.clinic.naidoo"])

        assertTrue(DeregisterTokenCall(repository).call().first().success)
        assertEquals(emptySet<String>(), server.tokens["dr.clinic.naidoo"])
    }

    @Test
    fun mailsResultsAndQueuesThePdf() = runBlocking {
        assertTrue(SendEmailCall(repository, 1001, listOf(1, 2), "gp@example.org").asFlow().first().success)
        assertEquals(mapOf("to" to "gp@example.org", "requisition" to 1001, "departments" to listOf(1, 2)), server.mails.single())

        assertTrue(RequestDownloadPdfCall(repository, 1001, listOf(1, 2)).asFlow().first().success)
        val attachments = RequestDownloadPdfAvailableCall(repository, 1001).asFlow().first().data!!
        assertEquals(listOf("request-form.pdf", "Requisition_1001.pdf"), attachments.map { it.filename })
    }

    @Test
    fun aFailedCallBecomesAnUnsuccessfulState() = runBlocking {
        val failure = IOException("connection reset")
        val state = object : ApiCall<String>() {
            override suspend fun callApi(): Response<String> = throw failure
        }.asFlow().first()
        assertFalse(state.success)
        assertEquals(failure, state.error)
    }
}
