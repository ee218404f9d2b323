/*
 * Shows and removes a fixed-ID notification with the update_profile title and text.
 * createNotification creates the channel on API 26 and above, checked directly with Build.VERSION.
 * It then builds the notification with the cloud icon and default notification sound, and posts it
 * only if POST_NOTIFICATIONS is granted. cancel removes it through the same NOTIFICATION_ID.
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
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ir.ralrenia.android.R
import timber.log.Timber

class UpdateProfileNotification(private val context: Context) {


    /**
     * This is the same ID that SyncNotification uses, so both notifications go to one channel and
     * share the user's settings for it.
     */
    private val CHANNEL_ID = "sync_channel_id"
    /**
     * It is one above SyncNotification's ID, so the two never replace each other. Posting again
     * replaces only this notification.
     */
    private val NOTIFICATION_ID = 189878

    fun createNotification() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val earthquakeSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val image: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.cloud)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.cloud)
            .setLargeIcon(image)
            .setContentTitle(context.getString(R.string.update_profile_noty))
            .setContentText(context.getString(R.string.update_profile_desc_noty))
            .setAutoCancel(true)
            .setSound(earthquakeSound)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notification = builder.build()
        if( ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When permission is missing the method returns here without posting and without
            // telling the caller.
            return
        }
        with(NotificationManagerCompat.from(context)) {
            notify(NOTIFICATION_ID,notification)
        }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel
        val CHANNEL_NAME = "sync_channel_id"

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        // Whichever class creates the shared channel sets its name and description. Creating it
        // again only updates those two values, so the text shown follows the last call.
        mChannel.description = "Reminder Channel Description"

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * Works with the context argument rather than the field. It has no effect if the notification
     * is not showing.
     */
    fun cancel(context: Context) {
        Timber.i("cancel: notification")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)

    }
}
