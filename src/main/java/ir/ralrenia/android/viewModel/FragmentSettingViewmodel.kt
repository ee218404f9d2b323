/*
 * A Hilt view model for the settings screen that reads each preference once from repository flows
 * and writes changes in viewModelScope coroutines. It also schedules the repeating broadcast alarm
 * for the add-check reminder. The reminder path is ordered: setAddCheckReminder stores the chosen
 * type and keeps its Job. setAlarmAddCheck then waits for that store, cancels the existing alarm,
 * works out the first trigger in a PersianCalendar from the stored hour, minute and type, and
 * registers a repeating alarm. Sort and order settings are kept as two pairs, chosen by SortPage.
 */
package ir.ralrenia.android.viewModel

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.ralrenia.android.data.preferences.DateDisplayFormat
import ir.ralrenia.android.data.preferences.MoneyUnit
import ir.ralrenia.android.data.preferences.Order
import ir.ralrenia.android.data.preferences.ReminderAddCheckType
import ir.ralrenia.android.data.preferences.ReminderAddCheckType.DAILY
import ir.ralrenia.android.data.preferences.ReminderAddCheckType.MONTHLY
import ir.ralrenia.android.data.preferences.ReminderAddCheckType.OFF
import ir.ralrenia.android.data.preferences.ReminderAddCheckType.WEEKLY
import ir.ralrenia.android.data.preferences.Sort
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.receivers.AddCheckReceiver
import ir.ralrenia.android.receivers.AddCheckReceiver.Companion.ACTION_SET_REMINDER
import ir.ralrenia.android.receivers.AddCheckReceiver.Companion.id
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort.SortPage
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort.SortPage.MAIN

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class FragmentSettingViewmodel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * Each getter suspends until the preference flow emits and returns only that first value, so
     * callers get a one-off snapshot rather than later updates.
     */
    suspend fun getDateViewType(): DateDisplayFormat {
        return userPreferencesRepository.getDateViewType().first()
    }

    suspend fun getAddCheckReminder(): ReminderAddCheckType {
        return userPreferencesRepository.addReminder.first()
    }

    suspend fun getUnitMoney(): MoneyUnit {
        return userPreferencesRepository.getUnitMoney().first()
    }

    /**
     * Suspends while the subscriptions are fetched, then asks the returned object whether a bought
     * subscription is active.
     */
    suspend fun isThereSubscription() =
        subscriptionRepository.getSubscriptions().isBoughtAndActiveSubscription()

    /**
     * The store is fire-and-forget: the caller cannot wait for it, and it is cancelled if the view
     * model is cleared before it completes.
     */
    fun setMoneyUnit(moneyUnit: MoneyUnit) {
        viewModelScope.launch {
            userPreferencesRepository.storeUnitMoney(moneyUnit)
        }
    }

    fun setDateViewType(viewType: DateDisplayFormat) {
        viewModelScope.launch {
            userPreferencesRepository.setDateViewType(viewType)
        }
    }

    /**
     * Holds only the most recent store started by setAddCheckReminder. It stays null until a type
     * is first chosen, and in that case setAlarmAddCheck skips the join.
     */
    private var storeReminderJob: Job? = null

    fun setAddCheckReminder(type: ReminderAddCheckType) {
        // The previous reference is overwritten without being cancelled, so an earlier store still
        // runs, but only the newest one is awaited.
        storeReminderJob = viewModelScope.launch {
            Timber.i("ReminderAddCheckType selected = $type")
            userPreferencesRepository.storeAddReminder(type)
        }
    }

    /**
     * Builds an intent with the same receiver, action and request code id as the alarm set below,
     * so the PendingIntent matches that alarm and the cancel removes it.
     */
    private fun setCancelAlarm(context: Context) {
        val intent = Intent(context, AddCheckReceiver::class.java)
        intent.action = ACTION_SET_REMINDER
        val pendingIntent =
            AlarmHelper.createPendingIntentGetBroadCast(
                context = context,
                requestCode = id,
                intent = intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        val alarmManager: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent!!)

    }

    fun setAlarmAddCheck(context: Context) {
        viewModelScope.launch {
            // The type chosen just before is read below, so its store must have finished.
            storeReminderJob?.join()

            // The alarm is cancelled before it is rescheduled, so a change of type or time
            // replaces the old alarm instead of adding a second one.
            setCancelAlarm(context)

            // Starts from the current moment in the default time zone and replaces only the hour
            // and minute, so seconds and milliseconds keep their current values.
            val calendar = PersianCalendar()
            calendar.timeZone = TimeZone.getDefault()
            val (Hour, minute) = getAddCheckReminderTime()
            calendar.set(Calendar.HOUR_OF_DAY, Hour)
            calendar.set(Calendar.MINUTE, minute)


            // Each branch moves calendar to the first trigger and yields the repeat interval in
            // milliseconds. OFF returns from the coroutine without scheduling anything.
            val reminderTime = when (userPreferencesRepository.addReminder.first()) {
                OFF -> {
                    setCancelAlarm(context);Timber.i("setAlarmAddCheck: Alarm add check set off"); return@launch }
                DAILY -> {
                    val currentMillis = System.currentTimeMillis()
                    // Example: with 09:00 stored and the time now 14:00, today's 09:00 has passed,
                    // so the first trigger is 09:00 tomorrow, repeating every 86,400,000 ms.
                    if (calendar.timeInMillis < currentMillis) {
                        //meaning that time has gone by so we add one day
                        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)
                        Timber.i("setAlarmAddCheck:  yek roz be jolo  borde shod")
                    }
                    AlarmManager.INTERVAL_DAY
                }
                WEEKLY -> {
                    // Moves to Thursday of the current week at the stored time. If that moment has
                    // passed, the trigger goes one week ahead, and the interval is 604,800,000 ms.
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                    val currentMillis = System.currentTimeMillis()
                    if (calendar.timeInMillis < currentMillis) {
                        calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(Calendar.WEEK_OF_YEAR) + 1)
                        Timber.i("setAlarmAddCheck:  hafte be jolo  borde shod")
                    }
                    AlarmManager.INTERVAL_DAY * 7
                }
                MONTHLY -> {
                    // Targets the 30th of the current Persian month, or the 30th of the next month
                    // if that has passed. Later repeats use a fixed 2,592,000,000 ms rather than
                    // calendar dates.
                    calendar.setPersianDate(calendar.persianYear, calendar.persianMonth, 30)
                    val currentMillis = System.currentTimeMillis()
                    if (calendar.timeInMillis < currentMillis) {
                        calendar.setPersianDate(
                            calendar.persianYear,
                            calendar.persianMonth + 1,
                            30
                        )
                        Timber.i("setAlarmAddCheck: yek mah  jolo  borde shod")
                    }
                    AlarmManager.INTERVAL_DAY * 30
                }
            }
            // The cancel intent carries the same action, since filterEquals compares it.
            val intent = Intent(context, AddCheckReceiver::class.java)
            intent.action = ACTION_SET_REMINDER
            // One request code id is used for every reminder type, so rescheduling always reuses
            // the same pending intent slot.
            val pendingIntent =
                AlarmHelper.createPendingIntentGetBroadCast(
                    context = context,
                    requestCode = id,
                    intent = intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                reminderTime,
                pendingIntent!!
            )
            Timber.i("setAlarmAddCheck Done  id=>$id  repeatTime =$reminderTime")
            Timber.i("setAlarmAddCheck: date=: ${calendar.time}")
            Timber.i("setAlarmAddCheck: date=: ${calendar.persianShortDateTime}")

            // Turns the interval in milliseconds into days, so the weekly 604,800,000 logs as 7.
            Timber.i("setAlarmAddCheck: repeat=${reminderTime / 24 / 60 / 60 / 1000}")
        }

    }

    /**
     * The pair is (hour, minute), in the order setAlarmAddCheck destructures it.
     */
    suspend fun getAddCheckReminderTime(): Pair<Int, Int> {
        return userPreferencesRepository.checkAddReminderTime.first()
    }

    /**
     * toInt runs inside the launched coroutine, so non-numeric text throws NumberFormatException
     * there rather than at the call. No range check is made on the hour or minute.
     */
    fun storeReminderTime(hourString: String, minuteString: String) {
        viewModelScope.launch {
            userPreferencesRepository.storeCheckAddReminderTime(
                hourString.toInt(),
                minuteString.toInt()
            )
        }
    }

    suspend fun getOrderMainSort(): Sort {
        return userPreferencesRepository.orderMainSort.first()
    }

    suspend fun getOrderMain(): Order {
        return userPreferencesRepository.orderMain.first()
    }

    suspend fun getOrderArchive(): Order {
        return userPreferencesRepository.orderArchive.first()
    }

    suspend fun getOrderArchiveSort(): Sort {
        return userPreferencesRepository.orderArchiveSort.first()
    }

    /**
     * MAIN writes the main list's pair, and any other SortPage writes the archive pair. Both store
     * calls take the order before the sort.
     */
    fun saveOrder(sortPage: SortPage, currentSort: Sort, currentOrder: Order) {
        viewModelScope.launch {
            if (sortPage == MAIN)
                userPreferencesRepository.storeSortOrderMain(currentOrder, currentSort)
            else
                userPreferencesRepository.storeSortOrderArchive(currentOrder, currentSort)
        }
    }
}
