/*
 * Exercises the check alarms under Robolectric as Android would start them: the boot broadcast,
 * the fired PendingIntents and the screens they open, the add-check form and list view models, the
 * start-up job, the add-check nudge and its Settings dialog, the ringtone picker, the widget and
 * the launcher shortcut. Checks are put straight into Room with storeCheck. The alarms the app
 * sets are read back from ShadowAlarmManager, kept only when they target AlarmsReceiver, and keyed
 * by intent action. Some scheduling completes after the triggering call returns, so awaitAlarms
 * and waitFor poll with a time limit. Each test ends by dropping the database instance.
 */
package ir.ralrenia.android.alarms

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.ShortcutManager
import android.app.job.JobScheduler
import android.media.RingtoneManager
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.banks.idle
import ir.ralrenia.android.banks.logIn
import ir.ralrenia.android.banks.waitFor
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.services.JobCheckServices
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.FragmentSettings
import ir.ralrenia.android.viewModel.AddCheckViewModel
import ir.ralrenia.android.viewModel.BankViewModel
import ir.ralrenia.android.viewModel.CheckListViewModel
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit
import android.appwidget.AppWidgetManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.preferences.ReminderAddCheckType
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.receivers.AddCheckReceiver
import ir.ralrenia.android.receivers.AlarmsReceiver
import ir.ralrenia.android.ui.activities.ActivityAlarm
import ir.ralrenia.android.ui.activities.ActivityReminder
import ir.ralrenia.android.widget.ActivityAddWidget
import ir.ralrenia.android.widget.WidgetAddCheck
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Calendar

/** Alarms and reminders of checks, the add-check nudge, the widget and the launcher shortcut, each started as
 *  Android starts it. */
@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    /**
     * Started for every instance, because the tests that log in and add banks online talk to this
     * server.
     */
    init {
        TestServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Getters fetch the shadow again on every use, each time from the current system service.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Robolectric's KeyguardManager answers an unlocked dismiss request through its callback, which the
     *  alarm screens pass as null (allowed on Android); a locked screen, as when an alarm rings, keeps it.
     *  Robolectric's MediaPlayer plays only sources it is told about: every ringtone is a one-second sound. */
    @Before
    fun lockScreenAndKnowRingtones() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The second MediaInfo argument is the preparation delay, set to 0 so playback can start
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun closeDatabase() {
        // Pending store edits are finished before the shared database instance is dropped.
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    /** Puts a pending check due [days] from now at 10:30 with a reminder 2 days before; returns its row id. */
    private fun storeCheck(days: Int): Int {
        val db = AppDatabase.getAppDatabase(app)
        // Bank 1 is added only when missing, so two storeCheck calls in one test share a single
        // bank row.
        if (db.daoBank().getAll().none { it.bankID == 1 }) db.daoBank().add(BankModel(bankID = 1, name = "Bank"))
        // The due date keeps the current time of day. The alarm's hour comes from alarmTime, not
        // from this timestamp.
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        return db.daoCheck().add(CheckModel(dueDate = due.timeInMillis.toDouble(), amount = 5000.0, payTo = "Ali",
            alarmTime = "10:30", reminderDay = 2, bank_id = 1, type = CheckModel.TYPE_PAY)).toInt()
    }

    /**
     * The local instant on the day days from now at exactly 10:30:00.000. expected(5) is the alarm
     * of a check due in 5 days; with reminderDay = 2 its reminder is expected(3), since 5 − 2 = 3.
     */
    private fun expected(days: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Matches the PendingIntent's target by class name, so the nudge's alarm and any others are
     * left out.
     */
    private fun checkAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.component?.className == AlarmsReceiver::class.java.name }

    /**
     * Polls every 50 ms for up to 10 s and returns without failing on timeout; the assertion that
     * follows reports any shortfall.
     */
    private fun awaitAlarms(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (checkAlarms().size < count && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    /** After boot the check's alarm is set at its due date and time and its reminder two
     *  days before; the reminder, fired, opens ActivityReminder, the alarm ActivityAlarm for the check, whose
     *  "pass" stores PASSED. */
    @Test
    fun bootArmsAlarmAndReminderAndTheFiredAlarmPassesTheCheck() {
        val id = storeCheck(5)
        // setPackage limits the implicit boot broadcast to this app's receivers. Idling the main
        // looper then runs the receiver's posted work.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        awaitAlarms(2)
        // One alarm is expected per action; if two shared an action, the later one in the list
        // would replace the earlier.
        val byAction = checkAlarms().associateBy { shadowOf(it.operation).savedIntent.action }
        assertEquals(expected(5), byAction.getValue(AlarmsReceiver.ACTION_FIRED_ALARM).triggerAtMs)
        assertEquals(expected(3), byAction.getValue(AlarmsReceiver.ACTION_FIRED_REMINDER).triggerAtMs)

        // send() fires the PendingIntent as AlarmManager would. nextStartedActivity removes the
        // intent it returns, so the reminder's and the alarm's starts are read in turn.
        byAction.getValue(AlarmsReceiver.ACTION_FIRED_REMINDER).operation!!.send()
        ShadowLooper.idleMainLooper()
        val reminder = shadowOf(app).nextStartedActivity
        assertEquals(ActivityReminder::class.java.name, reminder.component!!.className)
        assertEquals(id, reminder.getIntExtra(AlarmsReceiver.EXTRA_ID, 0))

        byAction.getValue(AlarmsReceiver.ACTION_FIRED_ALARM).operation!!.send()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ActivityAlarm::class.java.name, started.component!!.className)
        assertEquals(id, started.getIntExtra(AlarmsReceiver.EXTRA_ID, 0))

        // Built from the exact started intent so that its EXTRA_ID reaches the screen. While open,
        // the screen posts one notification.
        val activity = Robolectric.buildActivity(ActivityAlarm::class.java, started).setup().get()
        assertEquals(1, notifications.allNotifications.size)
        activity.findViewById<TextView>(R.id.txt_to_pass).performClick()
        ShadowLooper.idleMainLooper()
        // The pass dialog is looked up under the tag "dilalog", as the screen shows it, and its
        // positive button confirms.
        activity.supportFragmentManager.findFragmentByTag("dilalog")!!.requireView()
            .findViewById<android.view.View>(R.id.btn_pos).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CheckModel.Status.PASSED, AppDatabase.getAppDatabase(app).daoCheck().getCheck(id).status)
        assertTrue(activity.isFinishing)
        assertEquals(0, notifications.allNotifications.size)
    }

    /** A check whose alarm time is past gets no alarm; the alarm and the reminder of a check that logging out
     *  wiped from Room (AccountRepository.cleanUserData leaves its alarms set) close their screens. */
    @Test
    fun pastAlarmIsNotSetAndAlarmsOfAWipedCheckClose() {
        // The check due yesterday has both its alarm and its reminder in the past, so only the
        // other check's two alarms are expected.
        storeCheck(-1)
        storeCheck(5)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        awaitAlarms(2)
        // Leaves a further second for any extra alarm to appear before the exact count of 2 is
        // asserted.
        Thread.sleep(1000)
        assertEquals(2, checkAlarms().size)

        // The rows are deleted while their alarms stay set. Each fired alarm then opens a screen
        // that finds no check and finishes itself.
        AppDatabase.getAppDatabase(app).daoCheck().deleteAll()
        for (alarm in checkAlarms()) {
            alarm.operation!!.send()
            ShadowLooper.idleMainLooper()
            val started = shadowOf(app).nextStartedActivity
            // The screen class is read from the started component, so one loop handles both
            // ActivityAlarm and ActivityReminder.
            val screen = Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java)
            val controller = Robolectric.buildActivity(screen, started).setup()
            assertTrue(controller.get().isFinishing)
            // Each screen is torn down before the next alarm fires.
            controller.pause().stop().destroy()
        }
    }

    /** The check added through the form's view model gets its alarm at the due date and time and its
     *  reminder two days before; an edit to another time without reminder moves the alarm and drops the
     *  reminder, and deleting the check cancels what is left. */
    @Test
    fun formSetsAlarmAndReminderAndEditOrDeleteCancelsThem() {
        // The form needs a logged-in user and a bank made online; the first stored bank supplies
        // both bank_id and bank_uuid.
        val main = startLoggedIn("09120000311")
        val form = ViewModelProvider(main)[AddCheckViewModel::class.java]
        val bank = AppDatabase.getAppDatabase(app).daoBank().getAll().first()
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 5) }
        form.currentCheckModel = CheckModel(amount = 900_000.0, type = CheckModel.TYPE_PAY, payTo = "Alarm Person",
            bank_id = bank.bankID, bank_uuid = bank.bankUuid, dueDate = due.timeInMillis.toDouble(),
            saveDate = System.currentTimeMillis().toDouble(), alarmTime = "10:30", reminderDay = 2)
        form.addCheck()
        // waitFor polls the condition until the view model's add state turns to Success.
        waitFor("added") { form.uiAddAndEditeState.value is UIState.Success }
        val check = AppDatabase.getAppDatabase(app).daoCheck().getAll().single()
        assertEquals(mapOf(AlarmsReceiver.ACTION_FIRED_ALARM to expected(5), AlarmsReceiver.ACTION_FIRED_REMINDER to expected(3)),
            alarmsOf(check.id))

        // copy keeps the row id. Moving 10:30 to 11:30 shifts the alarm by 3 600 000 ms, and
        // reminderDay 0 should leave only the alarm entry.
        form.currentCheckModel = check.copy(alarmTime = "11:30", reminderDay = 0)
        form.updateCheck()
        waitFor("edited") { form.uiAddAndEditeState.value is UIState.Success }
        assertEquals(mapOf(AlarmsReceiver.ACTION_FIRED_ALARM to expected(5) + 3_600_000), alarmsOf(check.id))

        val list = ViewModelProvider(main)[CheckListViewModel::class.java]
        // The check is re-read from Room, so the list view model deletes the stored row as it now
        // stands.
        list.currentCheck = AppDatabase.getAppDatabase(app).daoCheck().getCheck(check.id)
        list.deleteCheck()
        waitFor("deleted") { list.uiConnectServerRemoveState.value is UIState.Success }
        // An empty map means no AlarmsReceiver alarm with this check's id is left.
        assertEquals(emptyMap<String, Long>(), alarmsOf(check.id))
    }

    /** ActivityMain schedules the start-up job; when it runs, its broadcast 10 s later reaches the
     *  CheckReceiver ActivityMain registered, which re-arms the upcoming check and puts the count of expired
     *  checks on the launcher badge. */
    @Test
    fun startUpJobReArmsAlarmsAndBadgesExpiredChecks() {
        // One check is due in 5 days and one expired yesterday, so the badge count expected later
        // is 1.
        val id = storeCheck(5)
        storeCheck(-1)
        Robolectric.buildActivity(ActivityMain::class.java).setup()
        idle()
        // single() also asserts that ActivityMain scheduled exactly one job.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(JobCheckServices::class.java.name, job.service.className)

        // onStartJob is called directly, as the scheduler would, with null job parameters.
        Robolectric.buildService(JobCheckServices::class.java).create().get().onStartJob(null)
        // Advances the main looper's clock by 10 s, so the job's delayed broadcast is delivered.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        awaitAlarms(2)
        assertEquals(mapOf(AlarmsReceiver.ACTION_FIRED_ALARM to expected(5), AlarmsReceiver.ACTION_FIRED_REMINDER to expected(3)),
            alarmsOf(id))
        // Earlier badge broadcasts may exist, so the last one is read; the default -1 shows up if
        // the extra is missing.
        waitFor("badge") { shadowOf(app).broadcastIntents.any { it.action == "android.intent.action.BADGE_COUNT_UPDATE" } }
        assertEquals(1, shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }
            .getIntExtra("badge_count", -1))
    }

    /** The nudge shows for a daily rule only when no check was added in the last day, and always for
     *  the weekly and monthly rules; "dismiss" removes it. */
    @Test
    fun nudgeFollowsItsRule() {
        val prefs = UserPreferencesRepository(app)
        // Stores the rule and the last-add time, fires ACTION_SET_REMINDER explicitly at
        // AddCheckReceiver, and records whether the notification appeared. Dismissing it and
        // asserting it is gone lets each call start without one.
        fun fire(type: ReminderAddCheckType, lastAdded: Long): Boolean {
            runBlocking { prefs.storeAddReminder(type); prefs.storeLastCheckTimestamp(lastAdded) }
            app.sendBroadcast(Intent(app, AddCheckReceiver::class.java).setAction(AddCheckReceiver.ACTION_SET_REMINDER))
            ShadowLooper.idleMainLooper()
            val shown = notifications.getNotification(AddCheckReceiver.id) != null
            app.sendBroadcast(Intent(app, AddCheckReceiver::class.java).setAction(AddCheckReceiver.ACTION_DISMISS))
            ShadowLooper.idleMainLooper()
            assertNull(notifications.getNotification(AddCheckReceiver.id))
            return shown
        }
        val now = System.currentTimeMillis()
        // 60 s ago lies within the last day, so DAILY stays silent; 2 × 86 400 000 ms is two days
        // ago, so DAILY shows.
        assertEquals(false, fire(ReminderAddCheckType.DAILY, now - 60_000))
        assertEquals(true, fire(ReminderAddCheckType.DAILY, now - 2 * 86_400_000L))
        assertEquals(true, fire(ReminderAddCheckType.WEEKLY, now - 60_000))
        assertEquals(true, fire(ReminderAddCheckType.MONTHLY, now - 60_000))
    }

    /** The widget's tap opens the add form, and the launcher shortcut to it exists. */
    @Test
    fun widgetAndShortcutOpenTheAddForm() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget builds the provider's layout, and the tap on img_add_check goes to its
        // click intent.
        val widgetId = widgets.createWidget(WidgetAddCheck::class.java, R.layout.widget_add_check)
        widgets.getViewFor(widgetId).findViewById<android.view.View>(R.id.img_add_check).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ActivityAddWidget::class.java.name, started.component!!.className)
        // The started intent carries ACTION = 44; the default 0 would show if the extra were
        // missing.
        assertEquals(44, started.getIntExtra("ACTION", 0))

        // single() asserts exactly one dynamic shortcut is published.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("id1", shortcut.id)
        assertNotNull(shortcut.intent)
        assertEquals(ActivityAddWidget::class.java.name, shortcut.intent!!.component!!.className)
    }

    /** The Settings dialog sets the nudge's repeating alarm at the chosen time (20:00 by default): daily
     *  at the next 20:00, weekly on the next Thursday, monthly on day 30 of the Persian month; "off" cancels it. */
    @Test
    fun nudgeDialogSetsItsRepeatingAlarm() {
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        idle()
        val settings = openSettings(main)
        // singleOrNull gives null both when no nudge alarm exists and when more than one does.
        fun nudge() = alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).savedIntent.action == AddCheckReceiver.ACTION_SET_REMINDER }
        fun choose(row: Int): ShadowAlarmManager.ScheduledAlarm? {
            settings.requireView().findViewById<android.view.View>(R.id.addReminder).performClick()
            idle()
            val dialog = main.supportFragmentManager.findFragmentByTag("DialogFragmentReminderAddCheck")!!
            // The dialog's time field fills in once its settings have loaded; rows are pressed
            // only after that.
            waitFor("dialog ready") { dialog.requireView().findViewById<TextView>(R.id.txt_time).text.isNotEmpty() }
            dialog.requireView().findViewById<android.view.View>(row).performClick()
            val before = nudge()
            dialog.requireView().findViewById<android.view.View>(R.id.fab_done).performClick()
            // !== compares identity, so re-setting the alarm counts as a change even when the new
            // alarm equals the old. For the off row the wait ends only once the nudge is gone; for
            // the others, only once a new one exists.
            waitFor("alarm changed") { nudge().let { it !== before && (it == null) == (row == R.id.viewOff) } }
            return nudge()
        }
        val now = System.currentTimeMillis()
        fun at(alarm: ShadowAlarmManager.ScheduledAlarm?) = Calendar.getInstance().apply { timeInMillis = alarm!!.triggerAtMs }

        val daily = choose(R.id.viewDay)!!
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval)
        // The next 20:00 is at most a day ahead.
        assertTrue(daily.triggerAtMs in now..now + AlarmManager.INTERVAL_DAY)
        assertEquals(listOf(20, 0), at(daily).let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })

        val weekly = choose(R.id.viewWeek)!!
        assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.interval)
        assertTrue(weekly.triggerAtMs in now..now + 7 * AlarmManager.INTERVAL_DAY)
        assertEquals(Calendar.THURSDAY, at(weekly).get(Calendar.DAY_OF_WEEK))

        val monthly = choose(R.id.viewMonth)!!
        assertEquals(30 * AlarmManager.INTERVAL_DAY, monthly.interval)
        // The window is 62 days because a Persian month can lack day 30, which pushes the next day
        // 30 into the month after.
        assertTrue(monthly.triggerAtMs in now..now + 62 * AlarmManager.INTERVAL_DAY)
        assertEquals(30, PersianCalendar(monthly.triggerAtMs).persianDay)

        // Choosing off leaves no nudge alarm.
        assertNull(choose(R.id.viewOff))
    }

    /** The ringtones picked in the Settings sound dialog are stored, the alarm's and the reminder's apart,
     *  and the alarm and reminder screens play them. */
    @Test
    fun pickedRingtonesAreStoredAndPlayed() {
        val played = mutableListOf<DataSource>()
        // Every source the shadow player is asked to play is recorded in order, and each is given
        // the same one-second length.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        idle()
        val settings = openSettings(main)
        settings.requireView().findViewById<android.view.View>(R.id.viewSound).performClick()
        idle()
        // The sound dialog lives in Settings' child fragment manager under the tag "dialog".
        val dialog = settings.childFragmentManager.findFragmentByTag("dialog")!!.requireView()
        fun pick(row: Int, uri: String) {
            dialog.findViewById<android.view.View>(row).performClick()
            // Takes the picker intent the screen started for a result and answers it with
            // RESULT_OK and the picked URI, as the system picker would.
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
            shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse(uri)))
            idle()
        }
        pick(R.id.lil_alarm, "content://media/internal/audio/media/11")
        pick(R.id.lil_reminder, "content://media/internal/audio/media/22")
        val prefs = UserPreferencesRepository(app)
        // The reminder pick is the later write, so the test waits for it; by then the alarm's URI
        // is expected stored too.
        waitFor("stored") { runBlocking { prefs.ringtoneReminderUri.first() } == "content://media/internal/audio/media/22" }
        assertEquals("content://media/internal/audio/media/11", runBlocking { prefs.ringtoneAlarmUri.first() })
        // Half a second after each pick the dialog looks both titles up, and each Ringtone opens a player: it is
        // closed, as the user leaves it, so that only the screens' players are counted below.
        (settings.childFragmentManager.findFragmentByTag("dialog") as DialogFragment).dismissNow()

        val id = storeCheck(5)
        // Clears the record, opens the screen for the stored check, waits for its first played
        // source, and tears it down before returning that source.
        fun playedBy(screen: Class<out android.app.Activity>): DataSource {
            played.clear()
            val controller = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(AlarmsReceiver.EXTRA_ID, id)).setup()
            waitFor("played") { played.isNotEmpty() }
            controller.pause().stop().destroy()
            return played.first()
        }
        // Comparing DataSources built from the same URI checks that each screen plays its own
        // stored ringtone.
        assertEquals(DataSource.toDataSource(app, Uri.parse("content://media/internal/audio/media/11")), playedBy(ActivityAlarm::class.java))
        assertEquals(DataSource.toDataSource(app, Uri.parse("content://media/internal/audio/media/22")), playedBy(ActivityReminder::class.java))

        // A screen turned while it rings does not start its sound again, and the screens after it still ring.
        for (screen in listOf(ActivityAlarm::class.java, ActivityReminder::class.java)) {
            played.clear()
            val turned = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(AlarmsReceiver.EXTRA_ID, id)).setup()
            waitFor("played") { played.isNotEmpty() }
            // The configuration change happens while the sound plays. The record is cleared before
            // the change and is not checked again; the fresh screen opened afterwards must still
            // play.
            turned.configurationChange(Configuration(app.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
            turned.get().finish()
            turned.pause().stop().destroy()
            playedBy(screen)
        }
    }

    /** The reminder counts the days left by date, also into a later year. */
    @Test
    fun theReminderCountsTheDaysLeftIntoALaterYear() {
        // 400 days ahead always lies in a later year; the reminder's date text must show the count
        // starting with "(400".
        val id = storeCheck(400)
        val reminder = Robolectric.buildActivity(ActivityReminder::class.java,
            Intent(app, ActivityReminder::class.java).putExtra(AlarmsReceiver.EXTRA_ID, id)).setup().get()
        waitFor("days left") { reminder.findViewById<TextView>(R.id.txt_date).text.contains("(400") }
    }

    /**
     * Maps action to trigger time for one check's alarms, read from the EXTRA_ID in each
     * PendingIntent.
     */
    private fun alarmsOf(checkId: Int) = checkAlarms()
        .filter { shadowOf(it.operation).savedIntent.getIntExtra(AlarmsReceiver.EXTRA_ID, 0) == checkId }
        .associate { shadowOf(it.operation).savedIntent.action!! to it.triggerAtMs }

    private fun openSettings(main: ActivityMain): FragmentSettings {
        // Calls the drawer handler directly with the settings item, then waits until the fragment
        // container holds a FragmentSettings whose view exists.
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.action_settings))
        waitFor("settings") { (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? FragmentSettings)?.view != null }
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentSettings
    }

    /** ActivityMain as Android starts it, logged in on the server stand-in, with a bank of the user's own. */
    private fun startLoggedIn(phone: String): ActivityMain {
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        idle()
        // logIn runs first, so the bank is added online for a logged-in user.
        logIn(main, phone)
        val banks = ViewModelProvider(main)[BankViewModel::class.java]
        banks.addBankOnline("Alarm Bank")
        // The activity is returned only once the online add reports Success.
        waitFor("bank") { banks.uiState.value is UIState.Success }
        return main
    }
}
