/*
 * Shows and removes a fixed-ID notification with the syncing title and text. createNotification
 * first registers the channel through Oreo.oreo, then builds the notification with the cloud icon
 * and default notification sound, and posts it only when POST_NOTIFICATIONS is granted. cancel
 * later removes that same notification by NOTIFICATION_ID.
 */
package ir.ralrenia.android.helper.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ir.ralrenia.android.R
import ir.ralrenia.android.helper.Oreo
import timber.log.Timber

class SyncNotification(private val context: Context) {

    private val CHANNEL_ID = "sync_channel_id"
    /**
     * Posting again under this ID replaces the shown notification instead of adding another. It
     * differs from UpdateProfileNotification's 189878, so both can show at once.
     */
    private val NOTIFICATION_ID = 189877

    fun createNotification() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        Oreo.oreo {
            createNotificationChannel()
        }

        val earthquakeSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val image: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.cloud)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.cloud)
            .setLargeIcon(image)
            .setContentTitle(context.getString(R.string.syncing))
            .setContentText(context.getString(R.string.syncing_desc))
            .setAutoCancel(true)
            .setSound(earthquakeSound)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification = builder.build()
        if( ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without POST_NOTIFICATIONS the method returns here silently, so nothing is posted
            // and the caller gets no signal.
            return
        }
        with(NotificationManagerCompat.from(context)) {
            notify(NOTIFICATION_ID,notification)
        }
    }
    /**
     * It can run on every post because the system keeps an existing channel with the same ID and
     * only updates its name and description.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel
        val CHANNEL_NAME = "sync_channel_id"

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        mChannel.description = "نمایش اعلان جهت همگام‌سازی با سرور ابری"

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Uses the context passed in, not the constructor's. Cancelling while the notification is not
     * shown does nothing.
     */
    fun cancel(context: Context) {
        Timber.i("cancel: notification")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)

    }
}
