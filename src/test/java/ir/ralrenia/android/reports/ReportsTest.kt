/*
 * Checks the reports side of the app on Robolectric: the status tabs and the filter, the HTML
 * export and its file actions, the day-by-day chart, the weighted-date calculator and the inquiry
 * card. Each test fills Room through `store`, starts ActivityMain or ActivityShowChart, and drives
 * the views directly. Results are awaited with `waitFor` and fragment lookups from the banks test
 * package. The report filter is a static on FragmentReportMain, so it is reset before every test.
 * The database instance is dropped after each test, once pending preference edits have finished.
 */
package ir.ralrenia.android.reports

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.banks.idle
import ir.ralrenia.android.banks.waitFor
import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.preferences.MoneyUnit
import ir.ralrenia.android.helper.mycalendar.date.TextViewWithCircularIndicator
import ir.ralrenia.android.helper.mycalendar.date.DatePickerDialog
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.ui.Adapter.AdapterCheckMain
import ir.ralrenia.android.ui.Adapter.AdapterViewPager
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.activities.ActivityShowChart
import ir.ralrenia.android.ui.fragments.FragmentHome
import ir.ralrenia.android.ui.fragments.FragmentRaas
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAddSampleCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.reports.DialogFragmentCreateReport
import ir.ralrenia.android.ui.fragments.reports.DialogFragmentFilter
import ir.ralrenia.android.ui.fragments.reports.FragmentCheckListReport
import ir.ralrenia.android.ui.fragments.reports.FragmentExportList
import ir.ralrenia.android.ui.fragments.reports.FragmentReportMain
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

/**
 * Filtered report lists, HTML export, open/share/delete exported reports, the full-screen chart,
 * the average due-date calculator, the cheque inquiry card; then the filter's edges, the chart's month
 * bounds and the calculator's weighted mean. Checks go into Room directly, as the reports read Room.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    /**
     * Starts before any test code runs in this instance.
     */
    init {
        TestServer.start()
    }

    /**
     * Getters, so `db` always goes through `getAppDatabase` and picks up a new instance after
     * `destroyInstance`.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val db get() = AppDatabase.getAppDatabase(app)

    @Before
    fun allStatuses() {
        // A static filter outlives a test, so every test starts with all six statuses on; a filter
        // applied in one test would otherwise carry over.
        FragmentReportMain.userSelectedFilter = FilterModel(isPay = true, isGet = true, isBack = true, isPass = true,
            isExpend = true, isRefund = true)
    }

    @After
    fun closeDatabase() {
        // Preference edits are finished first, then the database instance is dropped, so the next
        // test starts clean.
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun theReportListsShowTheChecksOfTheChosenStatusesAndRange() {
        // Two pending receivables, one pending payable, a passed receivable, a passed payable and
        // a returned payable.
        store(check("Get Big", 2_000_000.0, CheckModel.TYPE_GET), check("Get Small", 100_000.0, CheckModel.TYPE_GET),
            check("Pay One", 800_000.0, CheckModel.TYPE_PAY),
            check("Passed One", 700_000.0, CheckModel.TYPE_GET, status = CheckModel.Status.PASSED),
            check("Passed Small", 50_000.0, CheckModel.TYPE_PAY, status = CheckModel.Status.PASSED),
            check("Back One", 900_000.0, CheckModel.TYPE_PAY, status = CheckModel.Status.RETURNED))
        val main = start()
        val report = openFromDrawer<FragmentReportMain>(main, R.id.action_Export)
        // With every status on there are seven tabs; the indexes below follow this order, with the
        // export list last.
        assertEquals(listOf("Expended", "Refunded", "Pass", "Back", "Receivable", "Payable", "Report:"), tabs(report))
        // Tab 4 holds pending receivables only; "Passed One" is also a receivable but is listed
        // under Pass.
        assertShows(report, 4, setOf("Get Big", "Get Small"))
        assertShows(report, 5, setOf("Pay One"))
        assertShows(report, 3, setOf("Back One"))

        filter(main, report) {
            // Each click toggles a status off, starting from all on, which leaves Pass and
            // Receivable.
            for (row in listOf(R.id.viewPay, R.id.viewBack, R.id.viewExpend, R.id.viewRefund)) it.findViewById<View>(row).performClick()
            it.edit(R.id.fAmount, "500,000")
            it.edit(R.id.tAmount, "3,000,000")
        }
        // Switched-off statuses lose their tabs, so indexes shift: Pass is now 0 and Receivable 1.
        assertEquals(listOf("Pass", "Receivable", "Report:"), tabs(report))
        // The minimum of 500,000 drops "Passed Small" (50,000), while "Passed One" (700,000)
        // stays.
        assertShows(report, 0, setOf("Passed One"))
        // "Get Small" (100,000) falls below the range; "Get Big" (2,000,000) lies inside it.
        assertShows(report, 1, setOf("Get Big"))
        // The page total adds only the listed checks: here the one at 2,000,000.
        assertEquals("2,000,000", page(report, 1).requireView().findViewById<TextView>(R.id.total_amount).text.toString())
    }

    @Test
    fun theFilteredChecksAreExportedAsHtml_andTheFileIsOpenedSharedAndDeleted() {
        store(check("Ali Get", 1_250_000.0, CheckModel.TYPE_GET, number = 111, phone = "0912"),
            check("Reza Pay", 400_000.0, CheckModel.TYPE_PAY, number = 222),
            check("Sara Back", 300_000.0, CheckModel.TYPE_GET, status = CheckModel.Status.RETURNED, phone = "0935"))
        val main = start()
        val settings = ViewModelProvider(main)[FragmentSettingViewmodel::class.java]
        // Sets the money unit, then waits for it to be stored, since the export reads it when it
        // writes the file.
        settings.setMoneyUnit(MoneyUnit.IRT)
        waitFor("unit") { runBlocking { settings.getUnitMoney() } == MoneyUnit.IRT }
        val report = openFromDrawer<FragmentReportMain>(main, R.id.action_Export)
        val pager = report.requireView().findViewById<ViewPager2>(R.id.viewpager)
        // On the last page the same floating button starts an export; on page 0 it opens the
        // filter, as `filter` relies on.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        idle()
        report.requireView().findViewById<View>(R.id.fab_export).performClick()
        val create = shown<DialogFragmentCreateReport>(main.supportFragmentManager)
        create.requireView().findViewById<EditText>(R.id.edt_name).setText("monthly")
        create.requireView().findViewById<View>(R.id.btn_yes).performClick()
        // The export writes `Reports/<name>.html` under the app's backup directory.
        val file = File(BaseApplication.DIR_APP_BACK, "Reports/monthly.html")
        // Waits for the closing tag, so a file still being written is not read.
        waitFor("report file") { file.exists() && file.readText().endsWith("</html>") }

        val html = file.readText()
        // A section runs from its header to the next h3, so each status can be checked on its own.
        fun section(title: String) = html.substringAfter("<h3 class=\"content-header\">$title</h3>").substringBefore("<h3")
        assertTrue(section("Receivable").contains("Ali Get") && section("Receivable").contains("١,٢٥٠,٠٠٠"))
        // Checks land only in their own status section.
        assertTrue(section("Payable").contains("Reza Pay") && !section("Payable").contains("Ali Get"))
        assertTrue(section("Back").contains("Sara Back"))
        // A status with no checks still gets its section, holding the not-found marker.
        assertTrue(section("Pass").contains("not-found"))
        assertTrue(section("Receivable").contains(MoneyUnit.IRT.unitName))

        // The last tab lists the file; a tap opens it, share offers it, delete removes it.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        // The export-list page is reached through the pager adapter, and its view is awaited
        // below.
        val list = (pager.adapter as AdapterViewPager).createFragment(pager.adapter!!.itemCount - 1) as FragmentExportList
        waitFor("export list") { list.view != null }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.lit_reposts)
        waitFor("report row") { rows.adapter?.itemCount == 1 }
        val row = rows(rows).single()
        assertEquals("monthly", row.findViewById<TextView>(R.id.txt_name).text.toString())
        row.findViewById<View>(R.id.main).performClick()
        // Tapping the row opens the file for viewing through the app's content provider, with read
        // permission granted.
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("ir.ralrenia.android.provider", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        row.findViewById<View>(R.id.imgb_share).performClick()
        // Share wraps an ACTION_SEND in a chooser and sends the same URI as the stream.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(view.data, send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))

        row.findViewById<View>(R.id.imgb_remove).performClick()
        // The delete confirmation is shown in the list fragment's child manager, not the
        // activity's.
        shown<DialogFragmentAlert>(list.childFragmentManager).requireView().findViewById<View>(R.id.btn_pos).performClick()
        idle()
        assertFalse(file.exists())
        // Deleting removes both the file and its row.
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun theFullChartShowsThisMonthsAmountsPerDay_andItsFilterHidesTheChosenStatus() {
        val today = PersianCalendar()
        // No due date is given, so all three checks fall due today.
        store(check("Get A", 1_000_000.0, CheckModel.TYPE_GET), check("Pay A", 300_000.0, CheckModel.TYPE_PAY),
            check("Pay B", 200_000.0, CheckModel.TYPE_PAY))
        val main = start()
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.action_chart))
        // The chart item starts a separate activity; it is rebuilt here from the intent that was
        // started.
        val chart = showChart(shadowOf(main).nextStartedActivity)
        waitFor("chart") { chart.line().data != null }
        // On today's day, DataSet 1 sums the payables (300,000 + 200,000 = 500,000) and DataSet 2
        // holds the receivable, 1,000,000.
        assertEquals(mapOf("DataSet 1" to 500_000f, "DataSet 2" to 1_000_000f), chart.valuesOn(today.persianDay))

        // Off goes the pay switch: only the receivable line stays.
        chart.findViewById<View>(R.id.onClickFilter).performClick()
        val alert = ShadowDialog.getLatestDialog()
        // With `shw_get` unchecked, only DataSet 2 (1,000,000) remains, as the next wait and
        // assert show.
        alert.findViewById<CompoundButton>(R.id.shw_get).isChecked = false
        alert.findViewById<View>(R.id.btn_yes).performClick()
        waitFor("filtered chart") { chart.line().data!!.dataSetCount == 1 }
        assertEquals(mapOf("DataSet 2" to 1_000_000f), chart.valuesOn(today.persianDay))

        // A month without checks clears the chart, and a filter's progress closes there too.
        chart.findViewById<View>(R.id.onClickDate).performClick()
        // One month on from the picker's start, day 1: no check falls in that month.
        pickDate(chart.supportFragmentManager, "showChart", months = 1, day = 1)
        waitFor("empty chart") { chart.line().data == null }
        chart.findViewById<View>(R.id.onClickFilter).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        // Applying a filter to an empty chart still closes its progress dialog.
        waitFor("progress closed") { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun theCalculatorGivesTheAmountWeightedDate() {
        val main = start()
        val raas = openFromDrawer<FragmentRaas>(main, R.id.action_raas)
        // Two samples next month, on day 5 and day 25.
        addSample(raas, "1,000,000", day = 5)
        addSample(raas, "3,000,000", day = 25)
        val summary = rows(raas.requireView().findViewById(R.id.rcl_raas)).first()
        // 5 + (0 * 1 + 20 * 3) / 4 = day 20 of next month
        assertEquals(nextMonth(20).persianShortDate, summary.findViewById<TextView>(R.id.txt_date).text.toString())
        // The summary row shows the sum of all sample amounts.
        assertEquals("4,000,000", summary.findViewById<TextView>(R.id.txt_amount).text.toString())
    }

    @Test
    fun theInquiryCardOpensTheCentralBankPageInACustomTab() {
        val main = start()
        // The inquiry card lives on the home fragment, which `start` has already waited for.
        val home = find<FragmentHome>(main.supportFragmentManager)!!
        home.requireView().findViewById<View>(R.id.cardInquri).performClick()
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://www.cbi.ir/EstelamSayad/24090.aspx", tab.dataString)
        // The Custom Tabs session extra marks the view intent as one to open in a custom tab.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun filterEdges_oneSidedAmounts_numberRanges_andWholeDayDateBounds() {
        val now = System.currentTimeMillis()
        // A time of today, at the given hour and minute, in the app's calendar.
        fun today(hour: Int, minute: Int) = PersianCalendar().apply {
            set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.timeInMillis
        // Receivables only: one due yesterday, two today at 00:30 and 23:30, one tomorrow, with
        // numbers 10 to 40.
        store(check("A 100k", 100_000.0, CheckModel.TYPE_GET, number = 10, due = now - DAY),
            check("B 500k", 500_000.0, CheckModel.TYPE_GET, number = 20, due = today(0, 30)),
            check("C 1M", 1_000_000.0, CheckModel.TYPE_GET, number = 30, due = today(23, 30)),
            check("D 2M", 2_000_000.0, CheckModel.TYPE_GET, number = 40, due = now + DAY))
        val main = start()
        val report = openFromDrawer<FragmentReportMain>(main, R.id.action_Export)
        filter(main, report) {
            // All statuses but receivable are switched off, so page 0 is the receivable list in
            // every filter below.
            for (row in listOf(R.id.viewPay, R.id.viewBack, R.id.viewPass, R.id.viewExpend, R.id.viewRefund)) it.findViewById<View>(row).performClick()
            it.edit(R.id.fAmount, "500,000")
        }
        // The minimum is inclusive: "B 500k" at exactly 500,000 is listed.
        assertShows(report, 0, setOf("B 500k", "C 1M", "D 2M"))
        // The dialog keeps earlier entries, so each later filter clears the field it no longer
        // wants; the status rows stay as set.
        filter(main, report) { it.edit(R.id.fAmount, ""); it.edit(R.id.tAmount, "500,000") }
        // Only a maximum, inclusive: 100,000 and 500,000.
        assertShows(report, 0, setOf("A 100k", "B 500k"))
        filter(main, report) { it.edit(R.id.tAmount, ""); it.edit(R.id.fCheckNumber, "20"); it.edit(R.id.toCheckNumber, "30") }
        // The number range 20 to 30 keeps both ends.
        assertShows(report, 0, setOf("B 500k", "C 1M"))
        filter(main, report) { it.edit(R.id.toCheckNumber, ""); it.edit(R.id.fCheckNumber, "30") }
        // A lower bound on the number alone: 30 and 40.
        assertShows(report, 0, setOf("C 1M", "D 2M"))

        // From today to today: the whole of today, whatever the hour now.
        filter(main, report) {
            it.edit(R.id.fCheckNumber, "")
            it.findViewById<View>(R.id.fDatePayment).performClick()
            // Confirms the picker's preselected day; `parentFragmentManager` is the filter
            // dialog's own property here.
            pickDate(parentFragmentManager, "dialog")
            it.findViewById<View>(R.id.tDatePayment).performClick()
            pickDate(parentFragmentManager, "dialog")
        }
        // A one-day range includes both 00:30 and 23:30, and leaves out yesterday and tomorrow.
        assertShows(report, 0, setOf("B 500k", "C 1M"))
    }

    @Test
    fun chartOfAShortEsfand_leavesOutTheNextYearsFirstDays() {
        val now = PersianCalendar()
        var year = now.persianYear
        // Moves on to the first year that is not leap, where Esfand, month index 11, has 29 days.
        while (PersianCalendar.isPersianLeapYear(year)) year++
        val lastOfEsfand = PersianCalendar().apply { setPersianDate(year, 11, 29); set(Calendar.HOUR_OF_DAY, 10) }
        val farvardinFirst = PersianCalendar().apply { setPersianDate(year + 1, 0, 1); set(Calendar.HOUR_OF_DAY, 10) }
        store(check("Esfand", 600_000.0, CheckModel.TYPE_GET, due = lastOfEsfand.timeInMillis),
            check("Farvardin", 900_000.0, CheckModel.TYPE_GET, due = farvardinFirst.timeInMillis))
        // Opens the chart on its own, without ActivityMain.
        val chart = showChart(Intent(app, ActivityShowChart::class.java))
        chart.findViewById<View>(R.id.onClickDate).performClick()
        // Picker presses to reach Esfand of that year: in the same year with the current month
        // index 3, that is 11 - 3 = 8; a year later it is 12 + 8 = 20.
        pickDate(chart.supportFragmentManager, "showChart", months = (year - now.persianYear) * 12 + 11 - now.persianMonth, day = 29)
        // The month's data has 30 x values; days are read back by `xIndex`.
        waitFor("Esfand chart") { chart.line().data?.xVals?.size == 30 }
        // The Esfand check stands on day 29; no payables are stored, so DataSet 1 is 0.
        assertEquals(mapOf("DataSet 1" to 0f, "DataSet 2" to 600_000f), chart.valuesOn(29))
        // The Farvardin check is not added to day 1 of this month.
        assertEquals(mapOf("DataSet 1" to 0f, "DataSet 2" to 0f), chart.valuesOn(1))
    }

    @Test
    fun calculator_weighsEachCheckByItsAmount_andAnEditedRowMovesTheAverage() {
        val main = start()
        val raas = openFromDrawer<FragmentRaas>(main, R.id.action_raas)
        val list = raas.requireView().findViewById<RecyclerView>(R.id.rcl_raas)
        addSample(raas, "2,000,000", day = 1)
        // A single check gives its own day.
        assertEquals(nextMonth(1).persianShortDate, rows(list).first().findViewById<TextView>(R.id.txt_date).text.toString())
        addSample(raas, "1,000,000", day = 4)
        addSample(raas, "1,000,000", day = 7)
        // 1 + (0 * 2 + 3 * 1 + 6 * 1) / 4 = 1 + 2.25 -> day 3
        assertEquals(nextMonth(3).persianShortDate, rows(list).first().findViewById<TextView>(R.id.txt_date).text.toString())

        // The user raises the last check to 5,000,000: 1 + (3 + 30) / 8 = 1 + 4.125 -> day 5
        rows(list).last().findViewById<View>(R.id.main_raas).performClick()
        val edit = shown<DialogFragmentAddSampleCheck>(raas.childFragmentManager)
        edit.requireView().edit(R.id.edt_amount, "5,000,000")
        edit.requireView().findViewById<View>(R.id.fab_done).performClick()
        idle()
        val summary = rows(list).first()
        assertEquals(nextMonth(5).persianShortDate, summary.findViewById<TextView>(R.id.txt_date).text.toString())
        assertEquals("8,000,000", summary.findViewById<TextView>(R.id.txt_amount).text.toString())
        // Still one summary row plus three checks: editing replaced the row instead of adding one.
        assertEquals(4, list.adapter!!.itemCount)
    }

    // ------------------------------------------------------------------ helpers

    private fun start(): ActivityMain {
        // The launch intent is used as is; the wait covers the home fragment's view, which later
        // lookups need.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(ActivityMain::class.java, launch).setup().get()
        waitFor("home") { find<FragmentHome>(main.supportFragmentManager)?.view != null }
        return main
    }

    private fun store(vararg checks: CheckModel) {
        // Clears every table, so each test sees only its own checks.
        db.clearAllTables()
        // All checks from `check` point at bank 1, added here first.
        db.daoBank().add(BankModel(bankID = 1, name = "Bank"))
        checks.forEach { db.daoCheck().add(it) }
    }

    /**
     * Defaults: number 0, no phone, pending, due now; the save date is always now.
     */
    private fun check(name: String, amount: Double, type: Int, number: Int = 0, phone: String? = null,
                      status: CheckModel.Status = CheckModel.Status.PENDING, due: Long = System.currentTimeMillis()) =
        CheckModel(payTo = name, amount = amount, type = type, checkNumber = number, bank_id = 1, phoneNumber = phone,
            status = status, dueDate = due.toDouble(), saveDate = System.currentTimeMillis().toDouble())

    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = find(fm, T::class.java)

    /**
     * Unlike `findOrNull`, this skips fragments being removed, so a dismissing dialog already
     * counts as gone.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded && !f.isRemoving) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private inline fun <reified T : Fragment> shown(fm: FragmentManager): T {
        // Waits for the view, not just the fragment, since callers use `requireView` at once.
        waitFor(T::class.java.simpleName) { find<T>(fm)?.view != null }
        return find<T>(fm)!!
    }

    private inline fun <reified T : Fragment> openFromDrawer(main: ActivityMain, item: Int): T {
        // Calls the activity's drawer handler directly with the menu item.
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
        return shown(main.supportFragmentManager)
    }

    private fun tabs(report: FragmentReportMain): List<String> {
        val tabs = report.requireView().findViewById<TabLayout>(R.id.tabs)
        // Tab labels in tab order; `!!` fails if a tab is missing.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun page(report: FragmentReportMain, position: Int): FragmentCheckListReport {
        val pager = report.requireView().findViewById<ViewPager2>(R.id.viewpager)
        // Jumps without animation, so the page is current at once.
        pager.setCurrentItem(position, false)
        val fragment = (pager.adapter as AdapterViewPager).createFragment(position) as FragmentCheckListReport
        // The page counts as ready once its list has an adapter, since the query that fills it
        // runs afterwards.
        waitFor("page $position") { fragment.view?.findViewById<RecyclerView>(R.id.lst)?.adapter != null }
        return fragment
    }

    /** Waits until the list of the page shows exactly [expected] (the query runs off the main thread). */
    private fun assertShows(report: FragmentReportMain, position: Int, expected: Set<String>) {
        val adapter = page(report, position).requireView().findViewById<RecyclerView>(R.id.lst).adapter as AdapterCheckMain
        fun names() = adapter.currentList.map { it.check.payTo!! }.toSet()
        // A timeout is swallowed, so the assert below reports the expected and actual sets instead
        // of only a timeout.
        runCatching { waitFor("list of page $position") { names() == expected } }
        assertEquals(expected, names())
    }

    /** Opens the filter from the report screen's button, lets [change] fill it, and applies it. */
    private fun filter(main: ActivityMain, report: FragmentReportMain, change: DialogFragmentFilter.(View) -> Unit) {
        // The floating button opens the filter only on page 0; on the last page it starts an
        // export.
        report.requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(0, false)
        idle()
        report.requireView().findViewById<View>(R.id.fab_export).performClick()
        val dialog = shown<DialogFragmentFilter>(main.supportFragmentManager)
        dialog.change(dialog.requireView())
        dialog.requireView().findViewById<View>(R.id.fab_select).performClick()
        // Waits until the filter is dismissed, so its result is applied before the lists are read.
        waitFor("filter closed") { find<DialogFragmentFilter>(main.supportFragmentManager) == null }
    }

    private fun View.edit(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Picks a day in the shown date picker: [months] months on from its start, then [day], then OK. */
    private fun pickDate(fm: FragmentManager, tag: String, months: Int = 0, day: Int? = null) {
        // The picker is found by the tag its opener used, and only once its view exists.
        waitFor("date picker") { (fm.findFragmentByTag(tag) as? DatePickerDialog)?.view != null }
        val picker = (fm.findFragmentByTag(tag) as DatePickerDialog).requireView()
        // Each press of "‹" moves one month forward, as `addSample` shows with one press for next
        // month.
        repeat(months) { all<TextView>(picker).first { it.text == "‹" }.performClick() }
        // With no day given, the picker's preselected day is kept.
        if (day != null) all<TextViewWithCircularIndicator>(picker).first { it.text == day.toString() }.performClick()
        picker.findViewById<View>(R.id.ok).performClick()
        idle()
    }

    private inline fun <reified T : View> all(view: View): List<T> = all(view, T::class.java)

    /**
     * Depth-first, the view itself before its children, so the first match is the first in layout
     * order.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    private fun rows(list: RecyclerView): List<View> {
        // An exact 1080×8000 layout turns all fitting rows into children; the first row is the
        // calculator's summary.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Adds a sample check through the calculator's own dialog, due on [day] of next month. */
    private fun addSample(raas: FragmentRaas, amount: String, day: Int) {
        raas.requireView().findViewById<View>(R.id.fab_raas).performClick()
        val dialog = shown<DialogFragmentAddSampleCheck>(raas.childFragmentManager)
        dialog.requireView().edit(R.id.edt_amount, amount)
        dialog.requireView().findViewById<View>(R.id.txt_date).performClick()
        // The calculator's date picker uses its own tag and lives in the fragment's child manager.
        pickDate(raas.childFragmentManager, "txt_date_payment", months = 1, day = day)
        dialog.requireView().findViewById<View>(R.id.fab_done).performClick()
        idle()
    }

    /**
     * The chosen day of the month after the current one, with year and month kept from now.
     */
    private fun nextMonth(day: Int) = PersianCalendar().apply {
        setPersianDate(persianYear, persianMonth + 1, day)
    }

    private fun showChart(intent: Intent): ActivityShowChart =
        Robolectric.buildActivity(ActivityShowChart::class.java, intent).setup().get()

    private fun ActivityShowChart.line() = findViewById<LineChart>(R.id.chartLine)

    /** Each shown line's value on the day. */
    private fun ActivityShowChart.valuesOn(day: Int): Map<String, Float> {
        val data = line().data!!
        return (0 until data.dataSetCount).associate { i ->
            val set = data.getDataSetByIndex(i)
            // `single` throws unless a line has exactly one entry on that day.
            set.label to set.entries.single { it.xIndex == day }.`val`
        }
    }

    private companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
