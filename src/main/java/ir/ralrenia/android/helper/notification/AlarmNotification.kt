/*
 * Posts high-priority notifications for a check's due date and for an earlier reminder, each
 * opening its own screen when tapped, and can cancel them. Both public show methods build the same
 * style of NotificationCompat builder, pick the title by check type and hand it to showNoty. On
 * API 26 and above showNoty registers the CheckAlarm channel before posting; below that it posts
 * only after a permission check. The check ID doubles as the notification ID, so a later
 * notification for the same check replaces the earlier one, and cancelNotification with that ID
 * removes it.
 */
package ir.ralrenia.android.helper.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ir.ralrenia.android.R
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.Oreo
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.ui.activities.ActivityAlarm
import ir.ralrenia.android.ui.activities.ActivityReminder

import timber.log.Timber

object AlarmNotification {

    /**
     * Alarms and reminders share this one channel ID, so its channel settings apply to both.
     */
    private const val CHANNEL_ID_CHECK_ALARM: String = "CheckAlarm"

    fun showAlarmNotification(context: Context, checkId: Int, checkType: Int) {
        val intentCheckAlarmToActivity = Intent(context, ActivityAlarm::class.java)
        intentCheckAlarmToActivity.putExtra("intent.extra.check.id", checkId)
        intentCheckAlarmToActivity.putExtra("NOTY_OFF", false)
        // NEW_TASK is needed to start an activity from a context that is not an activity;
        // CLEAR_TOP removes the activities above an existing ActivityAlarm instead of stacking
        // another one.
        intentCheckAlarmToActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // The check ID and FLAG_UPDATE_CURRENT go to AlarmHelper, and the PendingIntent it returns
        // fires this intent when the notification is tapped.
        val pendingIntentAlarmActivityNoty = AlarmHelper.createPendingIntentGetActivity(
                context, checkId, intentCheckAlarmToActivity, PendingIntent.FLAG_UPDATE_CURRENT)
        var mBuilder = NotificationCompat.Builder(context, CHANNEL_ID_CHECK_ALARM)
        mBuilder.setContentText(context.resources.getString(R.string.see_more_details))
        // On API 26 and above the channel importance set in showNoty decides how intrusive the
        // notification is; builder priority only matters on older versions.
        mBuilder.setPriority(Notification.PRIORITY_HIGH)
        // Tapping does not dismiss the notification, so it stays until the user swipes it away or
        // cancelNotification is called with the check ID.
        mBuilder.setAutoCancel(false)
        mBuilder.setColorized(true)
        mBuilder.setTicker(context.resources.getString(R.string.check_duedate))
        mBuilder.color = Helper.getColor(context, R.color.md_theme_primary)
        mBuilder.setContentIntent(pendingIntentAlarmActivityNoty)
        mBuilder.setWhen(System.currentTimeMillis())
        mBuilder.setSound(null)
        mBuilder.setCategory(NotificationCompat.CATEGORY_REMINDER)
        mBuilder.setSmallIcon(R.drawable.ic_check_add_noty)
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.mipmap.ic_launcher))
        Timber.d("Reminder Id of notfy= $checkId")

        Oreo.preOreo {
            //if mBuilder.setppriority <26 so get priority again
            mBuilder.priority = NotificationCompat.PRIORITY_MAX
        }
        // This accent color replaces the primary color set above, so due-date alarms end up tinted
        // differently from reminders.
        mBuilder.color = Helper.getColor(context, R.color.colorAccent)
        // check type 1 is a received check
        if (checkType == 1) {
            mBuilder.setContentTitle(context.getString(R.string.due_date_recieve_check),
            )
        } else {
            mBuilder.setContentTitle(context.getString(R.string.due_date_pay_check),
            )
        }
        showNoty(mBuilder, context, checkId, null)
    }

    /* notificaion for Oreo:
        Every notification needs to be assigned to a channel.
        For every channel, you can set the visual and auditory behavior that's applied to all notifications in that channel.
        so if devise is Oreo or higher(oreo==26) we have to use Notification.Channel to create separate channels for each sound.
    */
    private fun showNoty(mBuilder: NotificationCompat.Builder, context: Context, checkId: Int, alarmSound: Uri?) {
        // Creating a channel whose ID already exists does not change its importance or sound, so
        // repeating this before each notification only refreshes its name and description.
        if (Oreo.isOreo()) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(CHANNEL_ID_CHECK_ALARM,
                    context.getString(R.string.alarm_for_check), NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = context.getColor(R.color.md_theme_primary)
            notificationChannel.description = context.getString(R.string.notification_check)
            // Both callers pass null, so no custom sound is set on the channel.
            if (alarmSound != null) {
                notificationChannel.setSound(alarmSound, null)
            }
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(notificationChannel)
            mNotificationManager.notify(checkId, mBuilder.build())
        } else if (NotificationSettings.checkPermission(context)) { //android O not reach here: (takes System.notify)
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(checkId, mBuilder.build())
        }
    }

    /**
     * Same flow as showAlarmNotification but opens ActivityReminder with reminder wording, and it
     * keeps the primary color instead of switching to the accent.
     */
    fun showReminderAlarm(context: Context, checkId: Int, checkType: Int) {
        val intentAlarmActivity = Intent(context, ActivityReminder::class.java)
        intentAlarmActivity.putExtra("intent.extra.check.id", checkId)
        intentAlarmActivity.putExtra("NOTY_OFF", false)
        intentAlarmActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntentReminderActivityNoty = AlarmHelper.createPendingIntentGetActivity(
                context, checkId, intentAlarmActivity, PendingIntent.FLAG_UPDATE_CURRENT)
        Timber.d("Reminder Id of notify= $checkId")
        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID_CHECK_ALARM)
        mBuilder.setContentText(context.resources.getString(R.string.see_more_details))
        mBuilder.priority = Notification.PRIORITY_HIGH
        mBuilder.setAutoCancel(false)
        mBuilder.setColorized(true)
        mBuilder.setTicker(context.getString(R.string.pre_reminder_check))
        mBuilder.color = Helper.getColor(context, R.color.md_theme_primary)
        mBuilder.setContentIntent(pendingIntentReminderActivityNoty)
        mBuilder.setWhen(System.currentTimeMillis())
        mBuilder.setSound(null)
        mBuilder.setCategory(NotificationCompat.CATEGORY_REMINDER)
        mBuilder.setSmallIcon(R.drawable.ic_check_add_noty)
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources,
                R.mipmap.ic_launcher))
        // As for the alarm, type 1 picks the receive wording and any other value picks the pay
        // wording.
        if (checkType == 1) {
            mBuilder.setContentTitle(context.getString(R.string.pre_reminder_get_check))
        } else {
            mBuilder.setContentTitle(context.getString(R.string.pre_remider_pay_check))
        }
        showNoty(mBuilder, context, checkId, null)
    }


    /**
     * Pass the check ID used when showing; since autoCancel is off, this is how the notification
     * is removed from code.
     */
    fun cancelNotification(ctx: Context, notifyId: Int) {
        val ns = Context.NOTIFICATION_SERVICE
        val nMgr = ctx.getSystemService(ns) as NotificationManager
        nMgr.cancel(notifyId)
    }
}
