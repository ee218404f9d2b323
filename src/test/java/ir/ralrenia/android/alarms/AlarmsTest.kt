package ir.ralrenia.android.alarms

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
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
    init {
        TestServer.start()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Robolectric's KeyguardManager answers an unlocked dismiss request through its callback, which the
     *  alarm screens pass as null (allowed on Android); a locked screen, as when an alarm rings, keeps it.
     *  Robolectric's MediaPlayer plays only sources it is told about: every ringtone is a one-second sound. */
    @Before
    fun lockScreenAndKnowRingtones() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun closeDatabase() = AppDatabase.destroyInstance()

    /** Puts a pending check due [days] from now at 10:30 with a reminder 2 days before; returns its row id. */
    private fun storeCheck(days: Int): Int {
        val db = AppDatabase.getAppDatabase(app)
        db.daoBank().add(BankModel(bankID = 1, name = "Bank"))
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        return db.daoCheck().add(CheckModel(dueDate = due.timeInMillis.toDouble(), amount = 5000.0, payTo = "Ali",
            alarmTime = "10:30", reminderDay = 2, bank_id = 1, type = CheckModel.TYPE_PAY)).toInt()
    }

    private fun expected(days: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun awaitAlarms(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (alarms.scheduledAlarms.size < count && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    /** J14, J11, J13, J12: after boot the check's alarm is set at its due date and time and its reminder two
     *  days before; the reminder, fired, opens ActivityReminder, the alarm ActivityAlarm for the check, whose
     *  "pass" stores PASSED. */
    @Test
    fun bootArmsAlarmAndReminderAndTheFiredAlarmPassesTheCheck() {
        val id = storeCheck(5)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        awaitAlarms(2)
        val byAction = alarms.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.action }
        assertEquals(expected(5), byAction.getValue(AlarmsReceiver.ACTION_FIRED_ALARM).triggerAtMs)
        assertEquals(expected(3), byAction.getValue(AlarmsReceiver.ACTION_FIRED_REMINDER).triggerAtMs)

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

        val activity = Robolectric.buildActivity(ActivityAlarm::class.java, started).setup().get()
        assertEquals(1, notifications.allNotifications.size)
        activity.findViewById<TextView>(R.id.txt_to_pass).performClick()
        ShadowLooper.idleMainLooper()
        activity.supportFragmentManager.findFragmentByTag("dilalog")!!.requireView()
            .findViewById<android.view.View>(R.id.btn_pos).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CheckModel.Status.PASSED, AppDatabase.getAppDatabase(app).daoCheck().getCheck(id).status)
        assertTrue(activity.isFinishing)
        assertEquals(0, notifications.allNotifications.size)
    }

    /** A check whose alarm time is past gets no alarm, and an alarm that fires for a check no longer stored
     *  closes its screen instead of failing. */
    @Test
    fun pastAlarmIsNotSetAndAlarmOfAMissingCheckCloses() {
        storeCheck(-1)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        Thread.sleep(1000)
        assertTrue(alarms.scheduledAlarms.none { shadowOf(it.operation).savedIntent.component?.className == AlarmsReceiver::class.java.name })

        val fired = Intent(app, ActivityAlarm::class.java).putExtra(AlarmsReceiver.EXTRA_ID, 999)
        val activity = Robolectric.buildActivity(ActivityAlarm::class.java, fired).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** J16: the nudge shows for a daily rule only when no check was added in the last day, and always for
     *  the weekly and monthly rules; "dismiss" removes it. */
    @Test
    fun nudgeFollowsItsRule() {
        val prefs = UserPreferencesRepository(app)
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
        assertEquals(false, fire(ReminderAddCheckType.DAILY, now - 60_000))
        assertEquals(true, fire(ReminderAddCheckType.DAILY, now - 2 * 86_400_000L))
        assertEquals(true, fire(ReminderAddCheckType.WEEKLY, now - 60_000))
        assertEquals(true, fire(ReminderAddCheckType.MONTHLY, now - 60_000))
    }

    /** J17, J18: the widget's tap opens the add form, and the launcher shortcut to it exists. */
    @Test
    fun widgetAndShortcutOpenTheAddForm() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = widgets.createWidget(WidgetAddCheck::class.java, R.layout.widget_add_check)
        widgets.getViewFor(widgetId).findViewById<android.view.View>(R.id.img_add_check).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ActivityAddWidget::class.java.name, started.component!!.className)
        assertEquals(44, started.getIntExtra("ACTION", 0))

        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("id1", shortcut.id)
        assertNotNull(shortcut.intent)
        assertEquals(ActivityAddWidget::class.java.name, shortcut.intent!!.component!!.className)
    }
}
