/*
 * Drives FCMService directly with RemoteMessage objects built from Bundles and inspects the
 * shadowed NotificationManager. A data message must post a notification on the "results" channel.
 * Replayed into SplashActivity, that notification's content intent must fill
 * AppSession.notificationData. A notification-only message posts nothing. A new token must be
 * stored so that a later RegisterTokenCall sends it to the server for the signed-in user.
 */
package galrerio.cloud.app.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.data.repository.RegisterTokenCall
import app.di.AppSession
import com.google.firebase.messaging.RemoteMessage
import galrerio.cloud.app.ScreenTest
import galrerio.cloud.app.data.model.NotificationData
import galrerio.cloud.app.ui.splash.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FCMServiceTest : ScreenTest() {

    /**
     * create() runs the service's onCreate once; the same instance then receives every message
     * within a test.
     */
    private val service = Robolectric.buildService(FCMService::class.java).create().get()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Each pair becomes a string extra in the Bundle that the RemoteMessage is built from.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    @Test
    fun aDataMessageShowsANotificationThatOpensSplashWithItsData() {
        service.onMessageReceived(message("Title" to "Result ready", "Message" to "Glucose", "Requisition_ID" to "1001", "User_ID" to "7"))

        val notification = notifications.allNotifications.single()
        assertEquals("results", notification.channelId)
        assertEquals("Result ready", shadowOf(notification).contentTitle)
        assertEquals("Glucose", shadowOf(notification).contentText)
        // savedIntent is the intent wrapped by the PendingIntent, so launching it acts like
        // tapping the notification.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        launch(SplashActivity::class.java, intent)
        // Requisition_ID and User_ID arrive as strings and are expected as the Ints 1001 and 7.
        // The two fields the message never sent are expected as empty strings.
        assertEquals(NotificationData("Result ready", "Glucose", 7, 1001, "", ""), AppSession.notificationData)
    }

    @Test
    fun aNotificationOnlyMessageIsOnlyLogged() {
        // Only a gcm.notification. key is sent, with no data keys, so no notification may be
        // posted.
        service.onMessageReceived(message("gcm.notification.body" to "Hello"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsStoredWhereItsRegistrationReadsIt() = runBlocking {
        signIn()
        service.onNewToken("device-42")

        // Runs the registration once. success alone does not show which token was sent, so the
        // server's record for the user is checked next.
        assertTrue(RegisterTokenCall(repository).call().first().success)
        assertEquals(setOf("device-42"), server.tokens["dr.clinic.naidoo"])
    }
}
