/*
 * Turns incoming push messages that carry a data payload into a system notification, and stores
 * each refreshed device token. onMessageReceived reads the payload into a NotificationData, wraps
 * it in an intent for SplashActivity and a PendingIntent, makes sure the channel exists on Oreo
 * and later, then posts the notification. A message with only a notification part is logged and
 * nothing else happens here. onNewToken writes the token to private shared preferences.
 */
package galrerio.cloud.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import galrerio.cloud.app.R
import galrerio.cloud.app.data.model.NotificationData
import galrerio.cloud.app.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Handle notification messages
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: ${remoteMessage.data}")

            // Extract notification data
            val title = remoteMessage.data["Title"] ?: "Title"
            val message = remoteMessage.data["Message"] ?: "Message"
            // A missing key yields 0; the same rule applies to User_ID below.
            val requisitionId = remoteMessage.data["Requisition_ID"]?.toInt() ?: 0
            val userId = remoteMessage.data["User_ID"]?.toInt() ?: 0
            // Priority and TargetClient fall back to empty strings when absent, so the data object
            // never holds null text.
            val notificationData = NotificationData(
                title,
                message,
                userId,
                requisitionId,
                remoteMessage.data["Priority"] ?: "",
                remoteMessage.data["TargetClient"] ?: ""
            )

            // Create intent
            val intent = Intent(this, SplashActivity::class.java).apply {
                // SplashActivity receives the payload under this key, so the name must match
                // wherever the extra is read.
                putExtra("notification_data", notificationData)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the newest message; FLAG_IMMUTABLE is required on Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Build notification
            val channelId = this.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            // Display notification
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Portal Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // This runs on every message, but re-creating a channel with an existing id does
                // not reset the user's settings for it.
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }


    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")

        // Store the token
        val settings = getSharedPreferences("chiron_pref_file", Context.MODE_PRIVATE)
        settings.edit().apply {
            putString("key_fcm_device_token", token)
            apply()
        }
    }
}
