/*
 * Base class for the screen tests. Each test instance starts its own PortalServer and points the
 * app at it before every test. It also resets the process-wide AppSession fields, so no doctor,
 * tenant or notification leaks from an earlier test. Subclasses sign in through the repository,
 * launch activities with Robolectric, then call waitFor to pump the main looper until the
 * asynchronous work they triggered shows up. They check the outcome through started intents or the
 * visible texts of a view tree.
 */
package galrerio.cloud.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.repository.UserRepository2
import app.di.AppComponent
import app.di.AppSession
import galrerio.cloud.app.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.PortalServer
import java.time.Duration

/** Runs the real App and its activities against the stand-in portal server. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {

    /**
     * Started when the instance is built. JUnit creates a fresh instance for every test, so each
     * test gets its own server, which stopServer stops afterwards.
     */
    val server = PortalServer().start()

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Resolved on every access from the App's generated component, so it is the same repository
     * instance the activities use.
     */
    val repository: UserRepository2 get() = AppComponent.provideUserRepository(app.generatedComponent() as AppComponent)

    @Before
    fun pointAtServer() {
        // The URL must be set before an activity is launched. Clearing AppSession matters because
        // it lives outside any activity and would otherwise carry state between tests.
        System.setProperty("chiron.api.url", server.url)
        AppSession.doctor = null
        AppSession.tenant = ""
        AppSession.notificationData = null
    }

    @After
    fun stopServer() = server.stop()

    /** Stores the credentials and the signed-in doctor, as a sign-in does. */
    fun signIn(username: String = "dr.clinic.naidoo", password: String = "secret") = runBlocking {
        repository.saveAuthorization(username, password)
        // Reads back the authorization just saved and takes only the first emission of the doctor
        // flow. The !! fails the test if nothing was stored.
        AppSession.doctor = repository.getDoctor(repository.appPreferences.getAuthorization()!!).first().data
        AppSession.setTenantFromUsername(username)
    }

    /** Lets the main looper and the network run until the condition holds. */
    fun waitFor(seconds: Long = 5, step: Duration = Duration.ofMillis(50), condition: () -> Boolean) {
        // Deadline in wall-clock milliseconds. With the default 5 s and a condition that never
        // holds, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short real sleep gives background threads time to answer. idleFor then advances
            // the looper's virtual clock by step, so posted and delayed main-thread work runs.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(step)
        }
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so the returned
     * activity is already showing its layout.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Returns the oldest unread started intent and removes it, so a second call moves on to the
     * next one; null when none is queued.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Every visible text on the screen, in order. */
    fun texts(view: View): List<String> = when {
        // A hidden ViewGroup drops its whole subtree. ViewGroup is tested before TextView, and a
        // TextView is listed even when its text is blank.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
