/*
 * Robolectric tests of how the splash screen routes at start. With no stored authorization it
 * opens login. With stored credentials it fetches the doctor and opens the main screen. When the
 * server refuses the stored credentials, an error dialog leads to login with the form already
 * filled. Notification extras given at launch are kept in AppSession.
 */
package galrerio.cloud.app.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.AppSession
import galrerio.cloud.app.R
import galrerio.cloud.app.ScreenTest
import galrerio.cloud.app.data.model.NotificationData
import galrerio.cloud.app.ui.login.LoginActivity
import galrerio.cloud.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SplashActivityTest : ScreenTest() {

    @Test
    fun launcherStartsThroughTheAppAndOpensLoginWithoutStoredAuthorization() {
        // The launcher intent comes from the package manager, so this checks the manifest's
        // launcher entry rather than an intent built by hand.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val activity = launch(SplashActivity::class.java, launcher)

        val viewModel = ViewModelProvider(activity).get(SplashViewModel::class.java)
        // assertSame checks identity, so the view model must receive the very repository instance
        // that the app component provides.
        assertSame(AppComponent.provideUserRepository(app.generatedComponent() as AppComponent), viewModel.userRepository)

        waitFor { nextStarted()?.component?.className == LoginActivity::class.java.name }
    }

    @Test
    fun storedAuthorizationFetchesTheDoctorAndOpensMain() {
        signIn()
        // Clearing the doctor first means the id checked below can only come from the splash
        // screen's own fetch.
        AppSession.doctor = null
        launch(SplashActivity::class.java)

        waitFor { nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals(7, AppSession.doctor!!.id)
        assertEquals("clinic", AppSession.tenant)
    }

    @Test
    fun aRefusedLookupShowsAnErrorWhoseOkOpensLoginOnItsSavedForm() {
        // A password the server refuses, so the lookup fails and the error dialog appears.
        signIn(password = "changed-since")
        launch(SplashActivity::class.java)

        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { nextStarted()?.component?.className == LoginActivity::class.java.name }

        val login = launch(LoginActivity::class.java)
        waitFor { login.findViewById<EditText>(R.id.etUsername).text.toString() == "dr.clinic.naidoo" }
        assertEquals("changed-since", login.findViewById<EditText>(R.id.etPassword).text.toString())
        assertNull(nextStarted())
    }

    @Test
    fun aLaunchFromANotificationKeepsItsData() {
        val data = NotificationData("Result", "Ready", 7, 1001, "High", "MobileApp_Dr")
        launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("notification_data", data))
        // A ready NotificationData extra under "notification_data" is kept as an equal object.
        assertEquals(data, AppSession.notificationData)

        val push = Bundle().apply { putString("Requisition_ID", "1002"); putString("Title", "New result") }
        launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtras(push))
        // A raw push bundle is turned into a NotificationData with the Title value, the fixed text
        // "Message", 0, the requisition 1002 parsed from its string, and two empty strings.
        assertEquals(NotificationData("New result", "Message", 0, 1002, "", ""), AppSession.notificationData)
    }
}
