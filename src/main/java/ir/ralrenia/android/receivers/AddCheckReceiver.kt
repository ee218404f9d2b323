/*
 * Shows a notification that reminds the user to add a check, and removes it when its dismiss
 * action is tapped. onReceive reads the reminder type and the last-check time from
 * UserPreferencesRepository through dontAddCheckToday. createNotification then builds the
 * notification on the RemindToAdd channel, which createChannelId sets up first on Android O and
 * later. The notification and both of its pending intents share the companion id, so the dismiss
 * broadcast coming back to this receiver cancels exactly that notification.
 */
package ir.ralrenia.android.receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.preferences.ReminderAddCheckType
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.widget.ActivityAddWidget
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class AddCheckReceiver : Hilt_AddCheckReceiver() {

    companion object {
        private const val TAG = "AddCheckReceiver"
        var ACTION_SET_REMINDER = "ir.ralrenia.android.receivers.ACTION_SET_REMINDER"
        var ACTION_DISMISS = "ir.ralrenia.android.receivers.ACTION_DISMISS"

        /**
         * Used as the notification id and as the request code of both pending intents, and the
         * dismiss branch of onReceive relies on it matching.
         */
        var id = 22445445
    }

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    private val CHANNEL_ID_REMIND_TO_ADD = "RemindToAdd"

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        // A null action counts as a reminder request, while every other action, including
        // ACTION_DISMISS, falls to the else branch and cancels the notification.
        if (action == null || action == ACTION_SET_REMINDER) {
            EventHelper.trackEvent("Show Noty", "Add Check noty", "show")
            // The notification is shown when dontAddCheckToday returns true: the reminder type is
            // WEEKLY or MONTHLY, or it is DAILY and no check was added in the last day.
            if (runBlocking { dontAddCheckToday() }) {
                runBlocking {
                    createNotification(context)
                }
            }
        } else {
            val mNotificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancel(id)
        }
    }

    /**
     * Called through runBlocking, so onReceive waits until the first value of each preference flow
     * is read. For DAILY it compares elapsed milliseconds, not calendar days: a last check at
     * 10:00 yesterday with now at 09:00 gives 23 hours, so it returns false and no notification is
     * shown.
     */
    private suspend fun dontAddCheckToday(): Boolean {
        val addReminder = userPreferencesRepository.addReminder.first()
        // Any reminder type other than DAILY returns true here, so its notification always shows.
        if (addReminder != ReminderAddCheckType.DAILY) return true

        val lastCheckTimestamp = userPreferencesRepository.lastCheckTimestamp.first()
        val cLastCheckDate = Calendar.getInstance()
        cLastCheckDate.timeInMillis = lastCheckTimestamp
        Calendar.getInstance().timeInMillis = System.currentTimeMillis()

        val diff = System.currentTimeMillis() - lastCheckTimestamp
        // 86400000 ms is 24 hours, and a timestamp of 0 gives a very large diff, so the
        // notification shows.
        return diff >= 86400000
    }

    private suspend fun getTextReminder(context: Context): String {
        val addReminder = userPreferencesRepository.addReminder.first()
        // Any type besides the three listed falls back to the daily text.
        return when (addReminder) {
            ReminderAddCheckType.DAILY -> context.getString(R.string.add_check_today)
            ReminderAddCheckType.WEEKLY -> context.getString(R.string.add_check_week)
            ReminderAddCheckType.MONTHLY -> context.getString(R.string.add_check_month)
            else -> context.getString(R.string.add_check_today)
        }
    }

    private suspend fun createNotification(context: Context) {
        val i = Intent(context, ActivityAddWidget::class.java)
        i.putExtra("ACTION", 44)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val mNotificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Tapping the body and tapping the add action both open ActivityAddWidget with the ACTION
        // extra 44, and FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent
        // with the same id.
        val pendingContent = AlarmHelper.createPendingIntentGetActivity(
            context,
            id,
            i,
            PendingIntent.FLAG_UPDATE_CURRENT
        )


        val notification = Notification()
        // This Notification object only carries the vibrate default into setDefaults below.
        notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE


        val intentActionDisable =
            Intent(context, AddCheckReceiver::class.java).setAction(ACTION_DISMISS)

        // The dismiss action is a broadcast back to this receiver with ACTION_DISMISS.
        val disablePendingIntet = AlarmHelper.createPendingIntentGetBroadCast(
            context,
            id,
            intentActionDisable,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // On Android O and later the channel must exist before notify, or the notification is not
        // posted.
        createChannelId(context)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID_REMIND_TO_ADD)
        // getTextReminder reads the preference twice, once for the ticker and once for the title.
        builder.setDefaults(notification.defaults)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setTicker(getTextReminder(context))
            .setAutoCancel(true)
            .addAction(R.drawable.ic_add_black_24dp, "افزودن", pendingContent)
            .addAction(R.drawable.ic_clear_black_36dp, "بیخیال", disablePendingIntet)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pendingContent)
        // PRIORITY_MAX only matters before Android O, because from O on the channel's importance
        // decides.
        builder.priority = Notification.PRIORITY_MAX

        builder.setSmallIcon(R.drawable.ic_check_add_noty)
        builder.color = Helper.getColor(context, R.color.md_theme_primary)
        builder.setContentTitle(getTextReminder(context))

        val n = builder.build()

        mNotificationManager.notify(id, n)
    }

    private fun createChannelId(context: Context) {
        val mNotificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANNEL_ID_REMIND_TO_ADD,
                CHANNEL_ID_REMIND_TO_ADD,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // Configure the notification channel.
            notificationChannel.description = context.getString(R.string.remind_to_add)
            // From Android O the channel's sound setting governs, so this silent channel overrides
            // the builder's setSound. Creating an existing channel again leaves its sound and
            // importance unchanged.
            notificationChannel.setSound(null, null)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

}
