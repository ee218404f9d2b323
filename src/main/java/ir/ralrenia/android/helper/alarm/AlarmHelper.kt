package ir.ralrenia.android.helper.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.receivers.AlarmsReceiver

import java.util.Calendar

import timber.log.Timber

/**
 * Sets and cancels the due-date alarm and the pre-reminder of a check. Both go to AlarmsReceiver
 * with the check id as request code and as EXTRA_ID; their different actions keep the two
 * PendingIntents of one check apart.
 */
object AlarmHelper {

    /**
     * FLAG_IMMUTABLE is added from Android 6 (M) on, since Android 12 (S) refuses a PendingIntent
     * without a mutability flag.
     */
    fun createPendingIntentGetActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
        return PendingIntent.getActivity(context, requestCode, intent, immutable(flags))
    }

    fun createPendingIntentGetBroadCast(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
        return PendingIntent.getBroadcast(context, requestCode, intent, immutable(flags))
    }

    /**
     * Rings on the due date at the check's alarm time ("HH:mm"); an alarm time already past is not
     * set.
     */
    fun activeAlarm(context: Context, check: CheckModel) {
        // An off or unreadable alarmTime sets no alarm.
        val calendar = getAlarmCalendar(check) ?: return
        Timber.d("activeAlarm: id=${check.id} at ${calendar.time}")
        setExactAlarm(context, calendar.timeInMillis,
                firedPendingIntent(context, check.id, AlarmsReceiver.ACTION_FIRED_ALARM))
    }

    /**
     * Rings reminderDay days before the due date, at the check's alarm time.
     */
    fun activeReminderAlarm(context: Context, check: CheckModel) {
        val calendar = getAlarmCalendar(check) ?: return
        // Calendar.add crosses month and year ends, e.g. a check due on the 2nd at 09:00 with
        // reminderDay 3 rings on the 30th or 29th of the month before, at 09:00.
        calendar.add(Calendar.DAY_OF_YEAR, -check.reminderDay)
        Timber.d("activeReminderAlarm: id=${check.id} at ${calendar.time}")
        setExactAlarm(context, calendar.timeInMillis,
                firedPendingIntent(context, check.id, AlarmsReceiver.ACTION_FIRED_REMINDER))
    }

    fun cancelAlarm(context: Context, checkId: Int) {
        // Must use the same class, action and request code as when it was set; extras play no part
        // in PendingIntent matching.
        cancel(context, firedPendingIntent(context, checkId, AlarmsReceiver.ACTION_FIRED_ALARM))
    }

    fun cancelReminder(context: Context, checkId: Int) {
        cancel(context, firedPendingIntent(context, checkId, AlarmsReceiver.ACTION_FIRED_REMINDER))
    }

    /**
     * Re-arms the alarm of every check that has one, and its reminder when reminderDay is set.
     */
    fun activeListOfAlarms(checks: List<CheckModel>?, context: Context) {
        checks?.forEach { check ->
            if (check.alarmTime != CheckModel.ALARM_OFF_TIME) {
                activeAlarm(context, check)
                // A reminderDay of 0 means no reminder, but the due alarm is still set.
                if (check.reminderDay != 0) {
                    activeReminderAlarm(context, check)
                }
            }
        }
    }

    /**
     * Shows the number of expired checks on the launcher icon, for launchers that listen to the
     * BADGE_COUNT_UPDATE broadcast; a null count clears the badge.
     */
    fun counterBadger(expiredCount: Int?, context: Context) {
        // Without a launch activity no broadcast is sent.
        val launcherClass = context.packageManager
                .getLaunchIntentForPackage(context.packageName)?.component?.className ?: return
        Timber.d("counterBadger: expired checks=$expiredCount")
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", expiredCount ?: 0)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launcherClass)
        context.sendBroadcast(intent)
    }

    private fun firedPendingIntent(context: Context, checkId: Int, action: String): PendingIntent {
        val intent = Intent(context, AlarmsReceiver::class.java)
        intent.action = action
        intent.putExtra(AlarmsReceiver.EXTRA_ID, checkId)
        // Request code is the check id, so there is one PendingIntent per check and action.
        // getBroadcast returns null only with FLAG_NO_CREATE, so the !! holds. The cancel paths
        // also create the PendingIntent if it is missing, then cancel it at once.
        return createPendingIntentGetBroadCast(context, checkId, intent, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * The due date's day with the hour and minute of alarmTime; null when alarmTime is off or not
     * hour:minute.
     */
    private fun getAlarmCalendar(check: CheckModel): Calendar? {
        val time = check.alarmTime
        if (time == null || time == CheckModel.ALARM_OFF_TIME) return null
        val parts = time.split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: return null
        val calendar = Calendar.getInstance()
        // dueDate is read as epoch milliseconds, and only its local day is kept.
        calendar.timeInMillis = check.dueDate.toLong()
        // HOUR_OF_DAY is on a 24-hour clock, so "21:30" rings at 21:30. Calendar is lenient, so a
        // value like 25 rolls into the next day.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Without the exact-alarm grant (Android 12 and above) the alarm is set inexact, since an
     * exact one would throw SecurityException.
     */
    private fun setExactAlarm(context: Context, triggerAtMillis: Long, pendingIntent: PendingIntent) {
        // Past times are dropped, so a reminder whose day has passed is skipped while the due
        // alarm is still set.
        if (triggerAtMillis < System.currentTimeMillis()) {
            Timber.w("alarm time has passed, not set")
            return
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        when {
            // setAndAllowWhileIdle is inexact, so the system may deliver the alarm late.
            !Helper.canScheduleExactAlarms(context) ->
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            // From Android 6 on, plain setExact is held back in Doze; this call still fires there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            else ->
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    private fun cancel(context: Context, pendingIntent: PendingIntent) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Both are needed: AlarmManager drops the scheduled alarm, and PendingIntent.cancel drops
        // the token so a later lookup does not reuse it.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    private fun immutable(flags: Int): Int {
        // FLAG_IMMUTABLE exists only from Android 6 on, so earlier versions get the flags
        // unchanged.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
    }
}
