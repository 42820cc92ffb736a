/*
 * Runs the app by hand under Robolectric rather than asserting anything. It starts PortalServer
 * and points the app at it through the chiron.api.url system property. It then follows the chain
 * of activities the app starts, beginning with the package's launch intent. Each activity is built
 * and set up, the main looper is pumped until the next started intent appears, and the screen's
 * visible text is printed. The loop ends at a screen that starts nothing, and the server is
 * stopped.
 */
package galrerio.cloud.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import portal.PortalServer
import java.time.Duration

/**
 * The start (README): does the Android host's part under Robolectric. It starts the stand-in
 * portal server, launches the app through its manifest (App, then the launcher activity), starts
 * each activity the app asks for, and prints what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        // portal.port defaults to 0 and is handed to PortalServer as is. The URL property is set
        // before any activity is built, so the app reads the server's address from its first
        // request.
        val server = PortalServer(System.getProperty("portal.port", "0").toInt()).start()
        System.setProperty("chiron.api.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = null
            // Polls at most 50 times. Each pass sleeps 50 ms of real time for the network and
            // advances the main looper by 100 ms of virtual time. A screen that starts nothing is
            // therefore given about 2.5 s of wall time before the chain ends.
            for (i in 0 until 50) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // nextStartedActivity removes the intent it returns, so each started activity is
                // followed once. A null keeps polling, and a non-null intent breaks out to launch
                // it next.
                intent = shadowOf(app).nextStartedActivity ?: continue
                break
            }
            println("== ${type.simpleName}")
            print(activity.window.decorView)
        }
        server.stop()
    }

    /**
     * Depth-first walk that prints a TextView's text, or its hint in brackets when the text is
     * blank. A hidden view is skipped together with its whole subtree.
     */
    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotBlank() || !view.hint.isNullOrBlank())) {
            println(view.text.ifBlank { "[${view.hint}]" })
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
