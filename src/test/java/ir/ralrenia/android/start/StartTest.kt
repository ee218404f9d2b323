/*
 * Robolectric tests that seed the app database, launch ActivityMain from the package's launch
 * intent, and check what home, the pager's check lists, the sort dialog and the drawer show. Each
 * test first writes a bank and its checks with store. start then builds the activity, and settle
 * waits until database reads and view-model results posted from background threads have reached
 * the views. After every test closeDatabase finishes pending store edits and drops the database
 * singleton, so rows stored by one test do not reach the next.
 */
package ir.ralrenia.android.start

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.FragmentHome
import ir.ralrenia.android.ui.fragments.FragmentListCheckMain
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort
import androidx.datastore.preferences.core.edit
import ir.ralrenia.android.data.preferences.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start issue's jobs: the app opens home from its launcher, and home and the lists show the stored checks. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Runs for every test instance, so the server is up before start builds any activity.
     */
    init {
        TestServer.start()
    }

    /**
     * A getter, so every use returns the application context of the test now running instead of
     * one captured earlier.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeDatabase() {
        // Pending store edits are finished before the database instance is destroyed, in that
        // order.
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    /** Lets the database's and the view models' background work land, then runs what it posted. */
    private fun settle() {
        // Thirty rounds of a 30 ms real sleep followed by 200 ms of idle looper time: the sleep
        // lets background threads finish and post, the idle runs those posts, and repeating covers
        // a result that starts more work. That is about 0.9 s of wall time and 6 s of looper time
        // in all.
        repeat(30) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun start(): ActivityMain {
        // The launcher's intent opens the app as a user would; the !! fails the test if no
        // launcher activity is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the activity through create, start, post-create, resume and visible before
        // settle waits for its first data.
        val activity = Robolectric.buildActivity(ActivityMain::class.java, launch).setup().get()
        settle()
        return activity
    }

    private fun store(vararg checks: CheckModel) {
        val db = AppDatabase.getAppDatabase(app)
        // Stored first because every check built by check points at bank_id 1.
        db.daoBank().add(BankModel(bankID = 1, name = "Bank"))
        checks.forEach { db.daoCheck().add(it) }
    }

    /**
     * Both dates are now, so every check falls in the current month. type picks the tab: listNames
     * looks for TYPE_PAY on page 1 and TYPE_GET on any other page.
     */
    private fun check(name: String, amount: Double, type: Int, number: Int = 0) = CheckModel(
        payTo = name, amount = amount, type = type, checkNumber = number, bank_id = 1,
        dueDate = System.currentTimeMillis().toDouble(), saveDate = System.currentTimeMillis().toDouble()
    )

    private fun ActivityMain.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The names shown by the list of the pager's page, in their order. */
    private fun ActivityMain.listNames(page: Int): List<String> {
        // The page is switched first so that its list fragment exists; settle then lets its rows
        // load.
        findViewById<ViewPager2>(R.id.viewpager).currentItem = page
        settle()
        // The list fragments sit one level down, under the child managers of the activity's
        // fragments. first throws if no list of the wanted type is there.
        val list = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<FragmentListCheckMain>()
            .first { it.checkType == if (page == 1) CheckModel.TYPE_PAY else CheckModel.TYPE_GET }
            .requireView().findViewById<RecyclerView>(R.id.lst)
        // Measured and laid out by hand so that rows become children; the 4000 px height leaves
        // room for every stored row.
        list.measure(0, 0)
        list.layout(0, 0, 320, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_name).text.toString() }
    }

    @Test
    fun homeShowsTheTotalsAndThisMonthsChecks_andTheArrowsMoveTheMonth() {
        // Expected home figures: gets total 1,000,000 from Ali alone; pays total 250,000 + 500,000
        // = 750,000 over two checks, hence counts 1 and 2 and all 3 in this month's list.
        store(check("Ali", 1_000_000.0, CheckModel.TYPE_GET), check("Reza", 250_000.0, CheckModel.TYPE_PAY),
            check("Sara", 500_000.0, CheckModel.TYPE_PAY))
        val activity = start()

        assertEquals("1,000,000", activity.text(R.id.txt_get))
        assertEquals("750,000", activity.text(R.id.txt_pay))
        assertEquals("1", activity.text(R.id.txt_total_gets))
        assertEquals("2", activity.text(R.id.txt_total_pay))
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rcThisMonth).adapter!!.itemCount)

        // The label a user sees: the switcher's shown child, the only visible one.
        val month = activity.findViewById<TextSwitcher>(R.id.swh_month)
        // single fails if both children or neither is visible, and the also-check ties the visible
        // one to currentView.
        fun shownMonth() = (0 until month.childCount).map { month.getChildAt(it) as TextView }
            .single { it.visibility == View.VISIBLE }.also { assertEquals(month.currentView, it) }.text.toString()
        // Built from the current time, like the stored checks' due dates, so the expected label is
        // this Persian month and year.
        val now = PersianCalendar()
        assertEquals("${now.persianMonthName} ${now.persianYear}", shownMonth())
        activity.findViewById<View>(R.id.img_after).performClick()
        settle()
        // The calendar moves one month forward like the arrow did. Every check is dated this
        // month, so the shown month's get count drops to 0.
        now.addPersianDate(java.util.Calendar.MONTH, 1)
        assertEquals("${now.persianMonthName} ${now.persianYear}", shownMonth())
        assertEquals("0", activity.text(R.id.txt_total_gets))
    }

    @Test
    fun eachTabListsItsOwnChecks_andTheChosenSortOrdersThem() {
        store(check("Reza", 250_000.0, CheckModel.TYPE_PAY, number = 2), check("Ali", 1_000.0, CheckModel.TYPE_GET),
            check("Babak", 500_000.0, CheckModel.TYPE_PAY, number = 1))
        val activity = start()
        // Compared as a set because no sort has been chosen yet; the get list has a single row, so
        // its order is fixed.
        assertEquals(setOf("Reza", "Babak"), activity.listNames(1).toSet())
        assertEquals(listOf("Ali"), activity.listNames(2))

        activity.findViewById<View>(R.id.action_sort).performClick()
        settle()
        // The dialog is also a child fragment; single fails unless exactly one is open.
        val sort = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragmentSort>().single().requireView()
        // Name key, ascending, then confirm: Babak sorts before Reza.
        sort.findViewById<View>(R.id.view_name).performClick()
        sort.findViewById<View>(R.id.view_asc).performClick()
        sort.findViewById<View>(R.id.fab_done).performClick()
        settle()
        assertEquals(listOf("Babak", "Reza"), activity.listNames(1))

        activity.findViewById<View>(R.id.action_sort).performClick()
        settle()
        val again = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragmentSort>().single().requireView()
        // Only the direction changes this time, so the name key chosen before must still apply and
        // the order flips.
        again.findViewById<View>(R.id.view_dsc).performClick()
        again.findViewById<View>(R.id.fab_done).performClick()
        settle()
        assertEquals(listOf("Reza", "Babak"), activity.listNames(1))
    }

    @Test
    fun theFirstStartOpensTheDrawerOnce_andItsItemsOpenTheirScreens() {
        // An empty data store makes this a first start, the case where the drawer must open by
        // itself.
        runBlocking { app.dataStore.edit { it.clear() } }
        val first = start()
        val drawer = first.findViewById<DrawerLayout>(R.id.drawer_layout)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // The first activity is ended before the second start, which must leave the drawer closed.
        first.finish()
        settle()

        val second = start()
        assertFalse(second.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        // Each item mapped to the simple class name of the fragment it must put in
        // fragment_container. Home comes last, so the loop ends on FragmentMains, which the card
        // check below uses.
        val screens = mapOf(
            R.id.action_settings to "FragmentSettings", R.id.action_archive to "FragmentArchive",
            R.id.action_support to "FragmentSupport", R.id.action_raas to "FragmentRaas",
            R.id.action_Export to "FragmentReportMain", R.id.action_checkbook to "FragmentCheckbooks",
            R.id.action_help to "FragmentHelp", R.id.action_home to "FragmentMains",
        )
        val menu = second.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu
        for ((item, screen) in screens) {
            // The activity's listener is called directly, so only its handling of the item is
            // tested.
            second.onNavigationItemSelected(menu.findItem(item))
            settle()
            val shown: Fragment? = second.supportFragmentManager.findFragmentById(R.id.fragment_container)
            assertEquals(screen, shown?.javaClass?.simpleName)
        }
        // A home card opened on the drawer's home goes back to that home.
        fun shownName() = second.supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.simpleName
        // cardAverage is found on the FragmentHome inside the shown FragmentMains.
        second.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments
            .filterIsInstance<FragmentHome>().single().requireView().findViewById<View>(R.id.cardAverage).performClick()
        settle()
        assertEquals("FragmentRaas", shownName())
        // Back must pop the card's replacement and bring FragmentMains back.
        second.onBackPressed()
        settle()
        assertEquals("FragmentMains", shownName())
        // Chart starts an activity rather than a fragment, read from the next intent the shadow
        // recorded; only the host of the next item's intent is checked.
        second.onNavigationItemSelected(menu.findItem(R.id.action_chart))
        assertEquals("ActivityShowChart", shadowOf(second).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        second.onNavigationItemSelected(menu.findItem(R.id.action_telegram))
        assertEquals("t.me", shadowOf(second).nextStartedActivity.data!!.host)
        second.onNavigationItemSelected(menu.findItem(R.id.action_plans))
        settle()
        // Plans adds a dialog fragment to the activity's manager, not to the container.
        assertTrue(second.supportFragmentManager.fragments.any { it.javaClass.simpleName == "FragmentComposeDialog" })
    }
}
