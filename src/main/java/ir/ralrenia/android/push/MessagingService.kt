/*
 * Receives Firebase Cloud Messaging pushes and turns those that carry a notification payload into
 * a local notification. The message's data map supplies type and link through ShowMessages, and
 * the notification payload supplies the title and body. The combined object goes to
 * MessageNotification, which posts it and packs type and link into the tap intent for
 * ActivityMain.
 */
package ir.ralrenia.android.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.ui.activities.ActivityMain
import org.json.JSONObject
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {
    private val TAG = javaClass.simpleName

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only messages skip this branch, so nothing is shown or logged for them; messages
        // with a notification payload arrive here only while the app is in the foreground, since
        // in the background the system tray shows them without calling this method.
        if (remoteMessage.notification != null) {

            // JSONObject(Map) copies the data map's key-value pairs, so keys named "type" and
            // "link" become readable by the ShowMessages JSON constructor.
            val json = JSONObject(remoteMessage.data)

            val showMessages = ShowMessages(json)

            // The JSON constructor fills only type and link, so title and content come solely from
            // the notification block; the non-null assertions rest on the check above.
            showMessages.content = remoteMessage.notification!!.body
            showMessages.title = remoteMessage.notification!!.title

            MessageNotification.notify(this, showMessages.title, 0, showMessages)
            // Logs all four fields, including the link and text received from the push, at debug
            // level.
            Timber.d("onMessageReceived: Title= ${showMessages.title}  Type= ${showMessages.type}   link= ${showMessages.link}   content= ${showMessages.content}" )
        }

    }

    private fun showNotification(showMessages: ShowMessages) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val intent = Intent(this, ActivityMain::class.java)
            intent.putExtras(showMessages.ToBundel())
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent =
                AlarmHelper.createPendingIntentGetActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notif = Notification()

            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this)
                    .setDefaults(notif.defaults)
                    .setContentText(showMessages.content)
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
            // If you want to set the Notification priority use this:
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            // If you want to set the title use this:
            notificationBuilder.setContentTitle(showMessages.title)
            notificationManager.notify(0, notificationBuilder.build())
    }

}
