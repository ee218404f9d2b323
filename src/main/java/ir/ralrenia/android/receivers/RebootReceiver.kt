/*
 * Restores alarms when its broadcast arrives. On a separate thread, it reads checks from the
 * database to re-arm their alarms and update the badge count of expired checks. It also
 * re-registers the repeating alarm that sends AddCheckReceiver its ACTION_SET_REMINDER. That
 * alarm's time and frequency come from the injected UserPreferencesRepository.
 */
package ir.ralrenia.android.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.preferences.ReminderAddCheckType
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class RebootReceiver(
) : Hilt_RebootReceiver() {
    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class injects userPreferencesRepository in super.onReceive, so
        // that call must come before the field is used.
        super.onReceive(context, intent)
        Timber.i("Reset all alarms of checks. action=${intent?.action}")
        EventHelper.trackEvent("Receiver", "Reboot", "Reboot")
        // The database work runs on its own thread. runBlocking keeps onReceive from returning
        // until the preference reads and the alarm registration finish.
        Thread { activeAlarmAndReminder(context) }.start()
        runBlocking {
          setAlarmAddCheck(context)
        }
    }
    private fun activeAlarmAndReminder(context: Context) {
        Timber.i("active Alarm And Reminder in Boot loading")
        try {
            val appDatabase = AppDatabase.getAppDatabase(context)
            var now = Calendar.getInstance()
            var cnt= appDatabase.daoCheck().getCountOfExpiredChecks(now.timeInMillis)
            // The expired count uses the current instant. The check list is queried from three
            // days before now.
            now.add(Calendar.DAY_OF_YEAR,-3)
            val checkList = appDatabase.daoCheck().findFirst200UpcomingChecks(now.timeInMillis)
            AlarmHelper.activeListOfAlarms(checkList, context)
            AlarmHelper.counterBadger(cnt,context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private suspend fun setAlarmAddCheck(context: Context) {
        val calendar = PersianCalendar()
        calendar.timeZone = TimeZone.getDefault()
        // first() suspends until each preference flow emits. Seconds and milliseconds keep their
        // current values, because only the hour and minute are set.
        val (_h,_m)=userPreferencesRepository.checkAddReminderTime.first()

        calendar.set(Calendar.HOUR_OF_DAY, _h)
        calendar.set(Calendar.MINUTE, _m)
        var addTime = 0L
        val remType = userPreferencesRepository.addReminder.first()
        when (remType) {
            ReminderAddCheckType.OFF -> {
                Timber.w("setAlarmAddCheck: Alarm add check set off")
                return
            }
            ReminderAddCheckType.DAILY -> {
                addTime = AlarmManager.INTERVAL_DAY
                // For example, with a 20:00 setting at 21:00, today's time has passed. The first
                // alarm then moves to tomorrow at 20:00 and repeats every 24 hours.
                if (calendar.timeInMillis < System.currentTimeMillis()) {
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)
                    Timber.i("setAlarmAddCheck:  yek roz be jolo  borde shod")
                }

            }
            ReminderAddCheckType.WEEKLY -> {
                addTime = AlarmManager.INTERVAL_DAY * 7
                // This picks Thursday of the current week at the set time. If that time has
                // passed, Thursday of the next week is used.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                if (calendar.timeInMillis < System.currentTimeMillis()) {
                    calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR) + 1)
                    Timber.i("setAlarmAddCheck:  hafte be jolo  borde shod")
                }
            }
            ReminderAddCheckType.MONTHLY -> {
                addTime = AlarmManager.INTERVAL_DAY * 30
                // This picks day 30 of the current Persian month, or day 30 of the next month if
                // that time has passed. Later repeats follow the fixed 30-day interval, not
                // Persian month lengths.
                calendar.setPersianDate(calendar.persianYear, calendar.persianMonth, 30)
                if (calendar.timeInMillis < System.currentTimeMillis()) {
                    //add one month order Check
                    calendar.setPersianDate(calendar.persianYear, calendar.persianMonth + 1, 30)
                    Timber.i("setAlarmAddCheck: yek mah  jolo  borde shod")
                }
            }
        }
        val alarmIntent = Intent(context, AddCheckReceiver::class.java)
        alarmIntent.action = AddCheckReceiver.ACTION_SET_REMINDER



        // register add check alarm receiver
        val pendingIntent = AlarmHelper.createPendingIntentGetBroadCast(context, AddCheckReceiver.id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP wakes the device at the wall-clock start time. addTime is the interval chosen
        // above.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, addTime, pendingIntent!!)

    }
}
