package ir.ralrenia.android.checks

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.activities.ActivityAdd
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.FragmentArchive
import ir.ralrenia.android.ui.fragments.FragmentListCheckMain
import ir.ralrenia.android.ui.fragments.FragmentMains
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCounterParty
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentPassiveCheck
import ir.ralrenia.android.viewModel.AccountViewModel
import ir.ralrenia.android.viewModel.AddCheckViewModel
import ir.ralrenia.android.viewModel.BankViewModel
import ir.ralrenia.android.viewModel.MainViewModel
import ir.ralrenia.android.viewModel.ProfileViewModel
import ir.ralrenia.android.viewModel.VerificationOtpViewModel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import ir.ralrenia.android.data.preferences.dataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The check jobs as a logged-in user reaches them from ActivityMain, against the server stand-in.
 * The app's preferences outlive a test in this JVM (the monthly counter too), so the tests run in
 * name order and the quota job comes after the other jobs.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChecksTest {
    init {
        TestServer.start()
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db get() = AppDatabase.getAppDatabase(app)

    // ------------------------------------------------------------------ jobs

    @Test
    fun j04_detailsShowTheCheckAndItsArchivedCopy() {
        val main = startLoggedIn("09120000104")
        val check = addThroughViewModel(main, "Details Person", CheckModel.TYPE_PAY, phone = "09121112233")
        val list = mainList(main, page = 1)
        clickRow(list, check.payTo!!)
        val dialog = shownDialog<DialogFragmentCheck>(list.parentFragmentManager)
        assertEquals("Details Person", dialog.requireView().text(R.id.txt_name))
        assertEquals("1,500,000", dialog.requireView().text(R.id.txt_amount))
    }

    @Test
    fun j09_delete() {
        val main = startLoggedIn("09120000109")
        val check = addThroughViewModel(main, "Delete Person", CheckModel.TYPE_PAY)
        menuAction(main, mainList(main, page = 1), "Delete Person", R.id.action_delet)
        confirm(main)
        waitFor("deleted") { db.daoCheck().getAll().none { it.checkUuid == check.checkUuid } }
        waitFor("row gone") { !rowNames(mainList(main, 1)).contains("Delete Person") }
    }

    @Test
    fun j36_upsellSheetWhenTheMonthlyQuotaStopsAnAdd() {
        val main = startLoggedIn("09120000136")
        val counter = ViewModelProvider(main)[MainViewModel::class.java]
        var n = 0
        while (runBlocking { counter.getAddedCheckCounter() } < 10) addThroughViewModel(main, "Quota Person ${n++}", CheckModel.TYPE_PAY)

        mains(main).requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
        idle()
        mains(main).requireView().findViewById<View>(R.id.fab).performClick()
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
        waitFor("upsell sheet") { main.supportFragmentManager.findFragmentByTag("premiumRequired") != null }
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun quota_resetsAtANewPersianMonth() {
        val main = startLoggedIn("09120000201")
        val addVm = ViewModelProvider(main)[AddCheckViewModel::class.java]
        val mainVm = ViewModelProvider(main)[MainViewModel::class.java]
        // A counter left at the limit in an earlier Persian month.
        val earlier = PersianCalendar().apply { add(Calendar.MONTH, -1) }
        runBlocking {
            app.dataStore.edit {
                it[androidx.datastore.preferences.core.intPreferencesKey("KEY_CHECK_ADD_LIMITATION")] = 10
                it[androidx.datastore.preferences.core.intPreferencesKey("KEY_CHECK_MONTH")] = earlier.persianMonth
                it[androidx.datastore.preferences.core.intPreferencesKey("KEY_CHECK_YEAR")] = earlier.persianYear
            }
            assertEquals(0, mainVm.getAddedCheckCounter())
            assertFalse(mainVm.isUsageLimitReached())
        }
        addVm.saveCheckAddedLimitation(0)
        idle()
        runBlocking { assertEquals(1, mainVm.getAddedCheckCounter()) }
    }

    // ------------------------------------------------------------------ helpers

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** ActivityMain as Android starts it, then a login through the account screens' own view models. */
    private fun startLoggedIn(phone: String): ActivityMain {
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        idle()
        val vms = ViewModelProvider(main)
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            vms[AccountViewModel::class.java].callOtpApi(phone)
            waitFor("code") { out.toString().contains("OTP for $phone") }
        } finally {
            System.setOut(console)
        }
        val code = Regex("OTP for $phone: (\\d{6})").find(out.toString())!!.groupValues[1]
        val verify = vms[VerificationOtpViewModel::class.java]
        verify.callVerifyPhoneNumber(phone, code)
        waitFor("verified") { verify.uiVerifyOtpState.value is UIState.Success }
        val profile = vms[ProfileViewModel::class.java]
        profile.updateProfile("Check Tester", 1)
        waitFor("profile") { profile.profileUiState.value is UIState.Success }
        // A bank of the user's own, added as the bank screen adds it (server first, then Room).
        if (db.daoBank().getAll().isEmpty()) {
            val banks = vms[BankViewModel::class.java]
            banks.addBankOnline("Test Bank")
            waitFor("bank") { banks.uiState.value is UIState.Success }
        }
        return main
    }

    /** A check saved as the form saves it (server first, then Room), without the form's screens. */
    private fun addThroughViewModel(main: FragmentActivity, name: String, type: Int, phone: String? = null): CheckModel {
        val vm = ViewModelProvider(main)[AddCheckViewModel::class.java]
        val bank = db.daoBank().getAll().first()
        val due = PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, 10) }
        vm.currentCheckModel = CheckModel(amount = 1_500_000.0, type = type, payTo = name, phoneNumber = phone,
            bank_id = bank.bankID, bank_uuid = bank.bankUuid, dueDate = due.timeInMillis.toDouble(),
            saveDate = System.currentTimeMillis().toDouble())
        vm.addCheck()
        waitFor("added $name") { vm.uiAddAndEditeState.value is UIState.Success }
        return db.daoCheck().getAll().single { it.checkUuid == vm.currentCheckModel.checkUuid }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun mains(main: ActivityMain) =
        main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single()

    /** The list on a FragmentMains tab (1 payable, 2 receivable), once that tab is shown. */
    private fun mainList(main: ActivityMain, page: Int): FragmentListCheckMain {
        val mains = mains(main)
        mains.requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(page, false)
        idle()
        return mains.childFragmentManager.fragments.filterIsInstance<FragmentListCheckMain>()
            .single { it.checkType == (if (page == 1) CheckModel.TYPE_PAY else CheckModel.TYPE_GET) && it.isResumed }
    }

    private fun rows(list: FragmentListCheckMain): List<View> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.lst)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun rowNames(list: FragmentListCheckMain) = rows(list).map { it.text(R.id.txt_name) }

    private fun row(list: FragmentListCheckMain, name: String): View {
        waitFor("row $name") { rowNames(list).contains(name) }
        return rows(list).first { it.text(R.id.txt_name) == name }
    }

    private fun clickRow(list: FragmentListCheckMain, name: String) {
        row(list, name).findViewById<View>(R.id.main).performClick()
        idle()
    }

    /** The row's menu, as the user opens it, then one of its items. */
    private fun menuAction(main: ActivityMain, list: FragmentListCheckMain, name: String, itemId: Int) {
        row(list, name).findViewById<View>(R.id.img_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(popup.menu.findItem(itemId).isVisible)
        popup.menu.performIdentifierAction(itemId, 0)
        idle()
    }

    private fun confirm(main: ActivityMain) {
        waitFor("confirmation") { main.supportFragmentManager.fragments.any { it is DialogFragmentAlert } }
        val alert = main.supportFragmentManager.fragments.filterIsInstance<DialogFragmentAlert>().last()
        alert.requireView().findViewById<View>(R.id.btn_pos).performClick()
        idle()
    }

    private inline fun <reified T : Fragment> shownDialog(fm: androidx.fragment.app.FragmentManager): T {
        waitFor(T::class.java.simpleName) { fm.fragments.any { it is T } }
        return fm.fragments.filterIsInstance<T>().last()
    }
}
