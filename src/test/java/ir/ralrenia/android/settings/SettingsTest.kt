/*
 * Robolectric tests that drive ActivityMain, its settings screen, its dialogs and ActivityPass
 * through real clicks, then check DataStore preferences, started intents and shown text. The
 * top-level helpers carry every step: start builds the activity, open picks a drawer item, click
 * taps a view, and each of them then calls settle so asynchronous work lands before the asserts.
 * started drains the record of launched intents, so tests call it once before an action to clear
 * it and again after to see only that action's intents. Every test begins with emptied preferences
 * and ends by finishing store edits and destroying the database instance.
 */
package ir.ralrenia.android.settings

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.banks.waitFor
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.adapter.PropertyType
import ir.ralrenia.android.data.network.adapter.currentUserProperty
import ir.ralrenia.android.data.preferences.MoneyUnit
import ir.ralrenia.android.data.preferences.UserPreferencesRepository.PreferencesKeys
import ir.ralrenia.android.data.preferences.dataStore
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.activities.ActivityPass
import ir.ralrenia.android.ui.fragments.FragmentHome
import ir.ralrenia.android.ui.fragments.FragmentListCheckMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The settings issue's jobs: app lock, date format, money unit, permission cards, the exit rating dialog, and the user type. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    init {
        TestServer.start()
    }

    /**
     * Read anew on each access, so tests always get the current application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun freshSettings() = runBlocking {
        // Clearing removes any lock, rating answer, quota count or format left by an earlier test;
        // the drawer tutorial flag is then set back so every test starts from the same state.
        app.dataStore.edit { it.clear(); it[PreferencesKeys.hasSeenDrawerTutorial] = true }
        // runBlocking would otherwise return the edited Preferences, and JUnit 4 accepts only void
        // setup methods.
        Unit
    }

    @After
    fun closeDatabase() {
        // Pending store edits are finished before the database instance is destroyed.
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    /**
     * Throws if the view is gone or the id is missing; otherwise returns the TextView's text as a
     * String.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Activity.type(code: String) {
        val digits = listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7,
            R.id.btn8, R.id.btn9)
        // Char minus Char gives an Int index, so '3' - '0' = 3 selects btn3; a non-digit character
        // gives an index outside 0..9 and throws.
        code.forEach { findViewById<View>(digits[it - '0']).performClick() }
        settle()
    }

    /**
     * A missing key counts as off, so only a stored true reads as locked.
     */
    private fun lockIsOn() = runBlocking { app.dataStore.data.first()[PreferencesKeys.securityLockEnabled] == true }

    @Test
    fun aSetPasscodeLocksTheNextStart_andOnlyThatCodeUnlocksIt() {
        val main = start().get()
        val settings = main.open(R.id.action_settings)
        settings.click(R.id.viewSecurity)
        // Drains earlier intents so that single() below sees only the one the set-pass row
        // launches.
        started()
        settings.childFragmentManager.findFragmentByTag("dialogFragmentSecurity")!!.click(R.id.view_set_pass)
        val set = Robolectric.buildActivity(ActivityPass::class.java, started().single()).setup().get()
        // The second entry of the same code confirms it, finishing the activity and turning the
        // lock on.
        set.type("1234")
        set.type("1234")
        assertTrue(set.isFinishing)
        assertTrue(lockIsOn())

        start()
        // start may launch more than one activity, so the intent that targets ActivityPass is
        // picked out; there must be exactly one.
        val lockIntent = started().single { it.component?.className == ActivityPass::class.java.name }
        val lock = Robolectric.buildActivity(ActivityPass::class.java, lockIntent).setup().get()
        lock.type("4321")
        assertFalse(lock.isFinishing)
        lock.type("1234")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }

    /** Setting needs the same code twice; removing needs the stored code, and then the start asks for none. */
    @Test
    fun settingAndRemovingTheLock_needTheRightCodes() {
        // Built directly with ACTION_SET. The entry 1111, then the mismatch 2222, leaves it open
        // with the lock still off, and 1111 entered again completes it.
        val set = Robolectric.buildActivity(ActivityPass::class.java,
            Intent(app, ActivityPass::class.java).putExtra(ActivityPass.LOCK_ACTION, ActivityPass.ACTION_SET)).setup().get()
        set.type("1111")
        set.type("2222")
        assertFalse(set.isFinishing)
        assertFalse(lockIsOn())
        set.type("1111")
        assertTrue(set.isFinishing)
        assertTrue(lockIsOn())

        val remove = Robolectric.buildActivity(ActivityPass::class.java,
            Intent(app, ActivityPass::class.java).putExtra(ActivityPass.LOCK_ACTION, ActivityPass.ACTION_REMOVE)).setup().get()
        remove.type("2222")
        assertFalse(remove.isFinishing)
        assertTrue(lockIsOn())
        remove.type("1111")
        assertTrue(remove.isFinishing)
        assertFalse(lockIsOn())

        // Clears the intents from the two ActivityPass runs so the check below sees only what
        // start launches.
        started()
        start()
        assertTrue(started().none { it.component?.className == ActivityPass::class.java.name })
    }

    @Test
    fun theChosenDateFormatAndMoneyUnit_showInSettingsAndOnHome() {
        // The same instant serves as due and save date; it is stored as a Double and later turned
        // into the expected date text.
        val due = System.currentTimeMillis()
        AppDatabase.getAppDatabase(app).apply {
            daoBank().add(BankModel(bankID = 1, name = "Bank"))
            daoCheck().add(CheckModel(payTo = "Ali", amount = 1_000.0, type = CheckModel.TYPE_GET, bank_id = 1,
                dueDate = due.toDouble(), saveDate = due.toDouble()))
        }
        val main = start().get()
        val settings = main.open(R.id.action_settings)
        settings.click(R.id.viewCalendar)
        val dateType = settings.childFragmentManager.findFragmentByTag("DialogFragmentDateType")!!
        // True once any radio is checked, which happens only when the dialog has loaded the saved
        // choice; waitFor keeps trying until then.
        fun Fragment.showsTheSaved(vararg radios: Int) = radios.any { requireView().findViewById<CompoundButton>(it).isChecked }
        waitFor("the saved format") { dateType.showsTheSaved(R.id.rd_kamel, R.id.rd_mah, R.id.rd_adad, R.id.rd_adad_1) }
        dateType.click(R.id.view_kamel)
        dateType.click(R.id.rd_adad) // a radio tapped itself counts as its row
        dateType.click(R.id.fab_done)
        settings.click(R.id.unitMoney)
        // Unlike the date dialog, which is a child of the settings fragment, this one is found in
        // the activity's own fragment manager.
        val money = main.supportFragmentManager.findFragmentByTag("selectUnitMoney")!!
        waitFor("the saved unit") { money.showsTheSaved(R.id.rd_no, R.id.rd_rial, R.id.rd_toman) }
        money.click(R.id.viewToman)
        money.click(R.id.rd_rial)
        money.click(R.id.fab_done)

        // After choosing rd_adad, both the settings row and the list item must show the due time's
        // persianShortDate.
        val date = PersianCalendar().apply { timeInMillis = due }.persianShortDate
        assertEquals(date, settings.text(R.id.txt_show_calendar))
        // The settings row shows the rial string resource, while the list item shows
        // MoneyUnit.IRR.unitName.
        assertEquals(main.getString(R.string.rial), settings.text(R.id.txt_unit))

        main.open(R.id.action_home)
        // Page 2 holds the list of incoming checks; the list fragment is then found among the
        // child fragments by its TYPE_GET checkType.
        main.findViewById<ViewPager2>(R.id.viewpager).currentItem = 2
        settle()
        val list = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FragmentListCheckMain>().first { it.checkType == CheckModel.TYPE_GET }
            .requireView().findViewById<RecyclerView>(R.id.lst)
        // measure(0, 0) passes UNSPECIFIED specs, and the 320 by 4000 layout then makes the
        // RecyclerView bind rows; without it getChildAt(0) would return null.
        list.measure(0, 0)
        list.layout(0, 0, 320, 4000)
        settle()
        val item = list.getChildAt(0)
        assertEquals(date, item.findViewById<TextView>(R.id.txt_day).text.toString())
        assertEquals(MoneyUnit.IRR.unitName, item.findViewById<TextView>(R.id.txtUnit).text.toString())
    }

    /** Home and Settings show a card for each missing background permission; each leads to its grant, and a grant hides it. */
    @Test
    fun eachMissingPermissionShowsACardThatLeadsToItsGrant_andHidesOnceGranted() {
        // The controller is kept so the activity can be paused and resumed after the grants.
        val controller = start()
        val main = controller.get()
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FragmentHome>().single()
        val cards = listOf(R.id.cardBattery, R.id.cardOverLays, R.id.cardNotificaiton)
        // In a fresh Robolectric run the battery exemption, the overlay right and
        // POST_NOTIFICATIONS are all missing, so all three cards show.
        cards.forEach { assertEquals(View.VISIBLE, home.requireView().findViewById<View>(it).visibility) }
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.cardXiaomi).visibility)

        started()
        home.click(R.id.btnGrantBatteryPermission)
        home.click(R.id.btnGrantOverlays)
        home.click(R.id.btnGrantNotification)
        val pkg = "package:" + app.packageName
        // The notification button asks for a runtime permission, which Robolectric records as an
        // ACTION_REQUEST_PERMISSIONS intent with no data, so its pair ends in null.
        assertEquals(listOf(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS to pkg, Settings.ACTION_MANAGE_OVERLAY_PERMISSION to pkg,
            PackageManager.ACTION_REQUEST_PERMISSIONS to null), started().map { it.action to it.dataString })
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        val settings = main.open(R.id.action_settings)
        assertEquals(main.getString(R.string.batrry_optim_disabe), settings.text(R.id.txtAlarm))
        settings.click(R.id.viewAlarm)
        settings.click(R.id.viewCanSchedule)
        assertEquals(listOf(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM),
            started().map { it.action })

        // Grants all three through the shadows; the pause and resume that follow give both screens
        // an onResume in which to read the new state.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.pause().resume()
        settle()
        assertEquals(main.getString(R.string.batrry_optim_enable), settings.text(R.id.txtAlarm))
        // open returns the container fragment, and its children hold the new FragmentHome.
        val home2 = main.open(R.id.action_home).childFragmentManager.fragments.filterIsInstance<FragmentHome>().single()
        cards.forEach { assertEquals(View.GONE, home2.requireView().findViewById<View>(it).visibility) }
    }

    /** Back at home asks for a rating until it is answered (rate or never); "exit" leaves it to ask again. */
    @Test
    fun theRatingDialogShowsOnExitUntilItsAnswerIsStored() {
        // Each call starts a fresh ActivityMain and presses back; the second value is the rating
        // dialog tagged "commnet", or null when none was shown.
        fun exit(): Pair<ActivityMain, Fragment?> {
            val main = start().get()
            main.onBackPressed()
            settle()
            return main to main.supportFragmentManager.findFragmentByTag("commnet")
        }
        val (first, dialog) = exit()
        // btn_neg finishes the activity without storing an answer, so the next exit asks again.
        dialog!!.click(R.id.btn_neg)
        assertTrue(first.isFinishing)

        val (second, again) = exit()
        started()
        // btn_pos starts an ACTION_EDIT intent and stores the answer, but it does not finish the
        // activity, hence the finish below.
        again!!.click(R.id.btn_pos)
        assertEquals(Intent.ACTION_EDIT, started().single().action)
        second.finish()
        settle()

        val (third, none) = exit()
        assertNull(none)
        assertTrue(third.isFinishing)

        // Deleting this key brings back the unanswered state, which shows the answer is kept under
        // it.
        runBlocking { app.dataStore.edit { it.remove(PreferencesKeys.askForAppRating) } }
        val (_, fourth) = exit()
        // btn_never stores an answer as well, so the last exit finishes with no dialog.
        fourth!!.click(R.id.btn_never)
        val (last, gone) = exit()
        assertNull(gone)
        assertTrue(last.isFinishing)
    }

    @Test
    fun theUserTypeFollowsTheMonthlyQuota() {
        val now = PersianCalendar()
        runBlocking {
            app.dataStore.edit {
                it[intPreferencesKey("KEY_CHECK_ADD_LIMITATION")] = 10
                // The month and year match today, so the stored count applies to the current quota
                // period.
                it[intPreferencesKey("KEY_CHECK_MONTH")] = now.persianMonth
                it[intPreferencesKey("KEY_CHECK_YEAR")] = now.persianYear
            }
        }
        val main = start()
        // A count of 10 gives LIMITED; lowering it to 3 below and resuming gives FREE.
        assertEquals(PropertyType.LIMITED, currentUserProperty)
        runBlocking { app.dataStore.edit { it[intPreferencesKey("KEY_CHECK_ADD_LIMITATION")] = 3 } }
        // The user type is checked again on resume.
        main.pause().resume()
        settle()
        assertEquals(PropertyType.FREE, currentUserProperty)
    }
}

/**
 * A top-level copy of the class's getter, for the helpers below.
 */
private val application get() = ApplicationProvider.getApplicationContext<Application>()

/** Lets the app's coroutines, Room and the server stand-in answer, running the main looper meanwhile. */
internal fun settle() {
    // Each of the 30 rounds sleeps 30 ms of real time, so background threads can finish, then
    // moves the main looper 200 ms ahead: about 0.9 s of real time and 6 s of looper time in all.
    repeat(30) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}

/** ActivityMain as the launcher (or the given intent) starts it. */
internal fun start(intent: Intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!):
    ActivityController<ActivityMain> {
    // setup() takes the activity through create, start, postCreate, resume and visible; the
    // default intent's !! throws if there is no launch intent.
    val controller = Robolectric.buildActivity(ActivityMain::class.java, intent).setup()
    settle()
    return controller
}

/** What the app started since the last call, in order. */
internal fun started(): List<Intent> = generateSequence { shadowOf(application).nextStartedActivity }.toList().reversed()

internal fun ActivityMain.open(item: Int): Fragment {
    // Calls the drawer's selection handler directly with the menu item rather than tapping it; the
    // !! below throws if the container is empty.
    onNavigationItemSelected(findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
    settle()
    return supportFragmentManager.findFragmentById(R.id.fragment_container)!!
}

internal fun Fragment.click(id: Int) {
    // Throws if the id is not in the fragment's view; settle lets the click's effects land before
    // the caller asserts.
    requireView().findViewById<View>(id).performClick()
    settle()
}
