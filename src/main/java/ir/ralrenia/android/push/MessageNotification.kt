/*
 * Builds and posts one high-priority notification whose tap opens ActivityMain, carrying the
 * message's type and link as extras. The public notify assembles the builder and the tap intent,
 * then hands them to the private notify. On Android 8.0 and later, the private notify first
 * registers the "News" channel and attaches the builder to it; on older versions it posts through
 * NotificationManagerCompat. Every post reuses NOTIFICATION_ID, so a new message replaces the one
 * already shown instead of stacking.
 */
package ir.ralrenia.android.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ir.ralrenia.android.R
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.ui.activities.ActivityMain

object MessageNotification {
    private const val NOTIFICATION_TAG = "Message"
    private const val NOTIFICATION_ID = 2314
    fun notify(
        context: Context,
        exampleString: String?,
        number: Int,
        showMessages: ShowMessages
    ) {
        val res = context.resources
        // DEFAULT_ALL asks for the default sound, vibration and lights, and PRIORITY_HIGH counts
        // only before Android 8.0; from 8.0 on, the channel's importance decides instead.
        val mBuilder = NotificationCompat.Builder(context)
            .setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_check_add_noty)
            .setContentTitle(showMessages.title)
            .setContentText(showMessages.content)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setNumber(number)
        val intent = Intent(context, ActivityMain::class.java)
        // Only type and link reach the activity, because ToBundel writes just those two keys;
        // title and content appear in the notification but are not carried in the extras.
        intent.putExtras(showMessages.ToBundel())
        // NEW_TASK is required to start an activity from a non-activity context such as a service;
        // CLEAR_TOP brings an existing ActivityMain forward and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Auto-cancel removes the notification from the tray once the user taps it.
        mBuilder.setContentIntent(AlarmHelper.createPendingIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)).setAutoCancel(true)
        MessageNotification.notify(context, mBuilder)
    }

    private fun notify(context: Context, mBuilder: NotificationCompat.Builder) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Start by getting a reference to the NotificationManager, which lets
            // you create channels, notify notifications, and do other channel work.
            var nm: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Construct the channel for notifications.
            var channel = NotificationChannel(
                "News",
                "واپسین بروزرسانی های چک‌من",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "برای نمایش اعلان واپسین اطلاعیه های چک‌من"
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so repeating this on every post only refreshes the channel's name and
            // description.
            nm.createNotificationChannel(channel)

            // Continue with modify the notification to the notify func
            mBuilder.setChannelId(channel.id)
            // This posts without a tag under the fixed id, so each call overwrites the previous
            // notification.
            nm.notify(NOTIFICATION_ID, mBuilder.build())
        } else {
            val notificationManager =
                NotificationManagerCompat.from(context)
            notificationManager.notify(NOTIFICATION_ID, mBuilder.build())
        }
    }

    /**
     * Cancels the notification posted under the message tag.
     */
    fun cancel(context: Context) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(notificationTag, 0)
    }

    private val notificationTag: String
        get() {
            return NOTIFICATION_TAG
        }
}
