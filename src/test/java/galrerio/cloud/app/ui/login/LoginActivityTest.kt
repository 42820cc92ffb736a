/*
 * Exercises LoginActivity through its form. An AuthFormBinding is built over the activity's views,
 * the fields are filled and the login button is clicked. waitFor then pumps the looper until the
 * resulting activity start, toast or dialog appears. The tests cover a sign-in that stores
 * credentials and session state, server refusals, empty-field alerts, prefilling from saved
 * credentials, and the website button.
 */
package galrerio.cloud.app.ui.login

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppSession
import app.ui.binding.AuthFormBinding
import galrerio.cloud.app.R
import galrerio.cloud.app.ScreenTest
import galrerio.cloud.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginActivityTest : ScreenTest() {

    /**
     * Builds the binding over views found by id, with the login button's parent as the root, so
     * clicks reach the listeners the activity set.
     */
    private fun form(activity: LoginActivity) = AuthFormBinding(activity.findViewById<View>(R.id.btLogin).parent as LinearLayout,
        activity.findViewById(R.id.btLogin), activity.findViewById(R.id.btWebsite),
        activity.findViewById(R.id.etUsername), activity.findViewById(R.id.etPassword))

    private fun signInWith(username: String, password: String): LoginActivity {
        val activity = launch(LoginActivity::class.java)
        val form = form(activity)
        form.etUsername.setText(username)
        form.etPassword.setText(password)
        form.btLogin.performClick()
        return activity
    }

    @Test
    fun signingInStoresTheCredentialsAndOpensMain() {
        signInWith("dr.clinic.naidoo", "secret")

        // Each poll removes one started intent; an intent for another activity is discarded and
        // polling goes on.
        waitFor { nextStarted()?.component?.className == MainActivity::class.java.name }
        runBlocking {
            // The stored authorization must equal this exact string, and the plain password is
            // kept as a separate preference.
            assertEquals("userpassappdr ZHIuY2xpbmljLm5haWRvbzpzZWNyZXQ=", repository.appPreferences.getAuthorization())
            assertEquals("secret", repository.appPreferences.getAuthPassword())
        }
        assertEquals(7, AppSession.doctor!!.id)
        assertEquals("clinic", AppSession.tenant)
    }

    @Test
    fun aRefusalOrADoctorWithoutPracticesShowsTheError() {
        signInWith("dr.clinic.naidoo", "wrong")
        // A wrong password must surface as a toast whose text contains the 401 status.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("401") == true }

        signInWith("dr.new.mokoena", "pass3")
        // An account accepted by the server but whose doctor has no practices is refused with this
        // exact message. Nothing is kept in the session and no activity is started.
        waitFor { ShadowToast.getTextOfLatestToast() == "Not found doctorPracticeInfos" }
        assertNull(AppSession.doctor)
        assertNull(nextStarted())
    }

    @Test
    fun emptyFieldsAreAnsweredWithTheirAlert() {
        signInWith("", "secret")
        // Alerts are dialogs, and their text is read from the framework's android.R.id.message
        // view.
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("Please input username.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)

        signInWith("dr.clinic.naidoo", " ")
        // This wait checks the message text because getLatestDialog still returns the first alert
        // until the new one shows. A password of one space is treated as empty.
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text == "Please input password." }
    }

    @Test
    fun savedCredentialsFillTheFormUnlessThePasswordIsANumber() = runBlocking {
        // Credentials saved before launch are loaded asynchronously, hence the wait for the
        // username to appear.
        repository.appPreferences.setAuthCredentials("dr.west.botha", "pass2")
        val form = form(launch(LoginActivity::class.java))
        waitFor { form.etUsername.text.toString() == "dr.west.botha" }
        assertEquals("pass2", form.etPassword.text.toString())

        repository.appPreferences.setAuthCredentials("dr.west.botha", "1234")
        val numeric = form(launch(LoginActivity::class.java))
        waitFor(1) { true }
        // With a numeric saved password, the username field stays empty as well.
        assertEquals("", numeric.etUsername.text.toString())
    }

    @Test
    fun theWebsiteButtonOpensThePortalPage() {
        form(launch(LoginActivity::class.java)).btWebsite.performClick()
        // The click starts the VIEW intent at once, so it is read without waiting.
        val intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://portal.example", intent.dataString)
    }
}
