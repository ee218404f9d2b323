/*
 * Drives the check screens under Robolectric as a user reaches them. Each job starts ActivityMain
 * through startLoggedIn, then adds checks, either straight through AddCheckViewModel or through
 * the ActivityAdd form with its keypad, bank list and date picker. It then works the rows' popup
 * menus, the drawer, the archive pager and the dialogs. Outcomes are read from Room through db and
 * from list rows after a forced layout. idle advances the main looper by a fixed virtual time.
 * waitFor alternates looper time with real sleeps until a condition holds. The rules tests call
 * the view models directly and expect one specific validation error at a time.
 */
package ir.ralrenia.android.checks

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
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
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.helper.mycalendar.date.TextViewWithCircularIndicator
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.activities.ActivityAdd
import ir.ralrenia.android.ui.activities.ActivityKeypad
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.FragmentArchive
import ir.ralrenia.android.ui.fragments.FragmentHome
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
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The check jobs as a logged-in user reaches them from ActivityMain, against the server stand-in.
 * The app's preferences outlive a test in this JVM (the monthly counter too), so the tests run in
 * name order and the quota job comes after the other jobs.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ChecksTest {
    /**
     * JUnit builds one instance per test method. TestServer.start is lazy, so the server starts
     * once per JVM and its base-URL property is set before any activity is built.
     */
    init {
        TestServer.start()
    }

    @After
    fun finishEdits() = finishStoreEdits()

    /**
     * A getter, so each use asks ApplicationProvider for the current Application instead of
     * keeping one from construction time.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val db get() = AppDatabase.getAppDatabase(app)

    // ------------------------------------------------------------------ jobs

    @Test
    fun j04_detailsShowTheCheckAndItsArchivedCopy() {
        // Each job logs in with its own phone number.
        val main = startLoggedIn("09120000104")
        val check = addThroughViewModel(main, "Details Person", CheckModel.TYPE_PAY, phone = "09121112233")
        val list = mainList(main, page = 1)
        clickRow(list, check.payTo!!)
        val dialog = shownDialog<DialogFragmentCheck>(list.parentFragmentManager)
        assertEquals("Details Person", dialog.requireView().text(R.id.txt_name))
        // The expected text is the 1_500_000.0 that addThroughViewModel stores, shown with
        // thousands separators.
        assertEquals("1,500,000", dialog.requireView().text(R.id.txt_amount))
    }

    @Test
    fun j05_archivePagesAndChips() {
        val main = startLoggedIn("09120000105")
        val check = addThroughViewModel(main, "Archive Person", CheckModel.TYPE_GET)
        // Page 2 is the receivable tab, which holds a TYPE_GET check. Its menu offers
        // action_toPass, which needs a confirmation.
        menuAction(main, mainList(main, page = 2), check.payTo!!, R.id.action_toPass)
        confirm(main)
        waitFor("passed") { db.daoCheck().getAll().first { it.checkUuid == check.checkUuid }.status == CheckModel.Status.PASSED }

        drawer(main, R.id.action_archive)
        val archive = main.supportFragmentManager.fragments.filterIsInstance<FragmentArchive>().single()
        // Archive page 1 is the PASSED list, matching the order RETURNED, PASSED, EXPEND, REFUND
        // that handle uses.
        archive.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        idle()
        val passed = archive.childFragmentManager.fragments.filterIsInstance<FragmentListCheckMain>()
            .single { it.checkStatus == CheckModel.Status.PASSED && it.isResumed }
        waitFor("archive row") { rowNames(passed).contains("Archive Person") }
        // The check is TYPE_GET, so the test expects it to disappear under the pay chip and to
        // come back under the get chip.
        passed.requireView().findViewById<View>(R.id.txtChipsPay).performClick()
        waitFor("pay chip empties the page") { !rowNames(passed).contains("Archive Person") }
        passed.requireView().findViewById<View>(R.id.txtChipsGet).performClick()
        waitFor("get chip shows it") { rowNames(passed).contains("Archive Person") }
        clickRow(passed, "Archive Person")
        assertNotNull(shownDialog<DialogFragmentPassiveCheck>(passed.parentFragmentManager))
    }

    @Test
    fun j06_addAReceivedAndAPaidCheckThroughTheForm() {
        val main = startLoggedIn("09120000106")
        val bank = db.daoBank().getAll().first()
        // The number of days in the current Persian month. With 30, the received check falls due
        // on day 30 and the paid one on day 29, so both stay in this month for home's this-month
        // list.
        val lastDay = PersianCalendar().let { PersianCalendar.getPersianMonthLength(it.persianYear, it.persianMonth) }
        // Page 2 gives a received check (TYPE_GET) and page 1 a paid one (TYPE_PAY), which the
        // type assertions below confirm.
        val got = addThroughForm(main, page = 2, name = "Form Get", bank = bank.name!!, day = lastDay)
        val paid = addThroughForm(main, page = 1, name = "Form Pay", bank = bank.name!!, day = lastDay - 1)

        assertEquals(CheckModel.TYPE_GET, got.type)
        assertEquals(CheckModel.TYPE_PAY, paid.type)
        // addThroughForm types 2, 5, 00 and 000 on the keypad, which gives 2,500,000.
        assertEquals(2_500_000.0, got.amount, 0.0)
        assertEquals(bank.bankUuid, got.bank_uuid)
        val due = PersianCalendar(paid.dueDate.toLong())
        val today = PersianCalendar()
        // The day picked in the form must be stored as that same Persian year, month and day.
        assertEquals(listOf(today.persianYear, today.persianMonth, lastDay - 1), listOf(due.persianYear, due.persianMonth, due.persianDay))
        waitFor("received list") { rowNames(mainList(main, page = 2)).contains("Form Get") }
        waitFor("paid list") { rowNames(mainList(main, page = 1)).contains("Form Pay") }
        // Tab 0 is home. Both checks must show in its rcThisMonth list.
        mains(main).requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(0, false)
        waitFor("home") { homeNames(main).containsAll(listOf("Form Get", "Form Pay")) }
    }

    @Test
    fun j07_editAndCopy() {
        val main = startLoggedIn("09120000107")
        val check = addThroughViewModel(main, "Edit Person", CheckModel.TYPE_GET)

        // Edit and copy open ActivityAdd through startActivity, so openForm collects the form. The
        // title string tells an edit form from a copy form.
        menuAction(main, mainList(main, page = 2), "Edit Person", R.id.action_edit)
        val edit = openForm(main)
        assertEquals(main.getString(R.string.edit_check), edit.findViewById<TextView>(R.id.txt_title).text.toString())
        edit.findViewById<EditText>(R.id.edtName).setText("Edited Person")
        save(edit)
        waitFor("edited") { db.daoCheck().getAll().single { it.checkUuid == check.checkUuid }.payTo == "Edited Person" }

        menuAction(main, mainList(main, page = 2), "Edited Person", R.id.action_copy)
        val copy = openForm(main)
        assertEquals(main.getString(R.string.copy_check), copy.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Edited Person", copy.findViewById<EditText>(R.id.edtName).text.toString())
        save(copy)
        // A copy adds a new row and keeps the original, so two rows carry the edited name. The
        // copy is the one whose uuid differs.
        waitFor("copied") { db.daoCheck().getAll().count { it.payTo == "Edited Person" } == 2 }
        val copied = db.daoCheck().getAll().single { it.payTo == "Edited Person" && it.checkUuid != check.checkUuid }
        assertEquals(check.amount, copied.amount, 0.0)
        // Due dates are compared by Persian short date, not by raw milliseconds.
        assertEquals(PersianCalendar(check.dueDate.toLong()).persianShortDate, PersianCalendar(copied.dueDate.toLong()).persianShortDate)
        assertEquals(CheckModel.TYPE_GET, copied.type)
    }

    @Test
    fun j08_statusChanges() {
        val main = startLoggedIn("09120000108")
        val got = addThroughViewModel(main, "Status Get", CheckModel.TYPE_GET)
        val paid = addThroughViewModel(main, "Status Pay", CheckModel.TYPE_PAY)
        // Reloads from Room on every call, so each wait sees the latest status.
        fun statusOf(uuid: String) = db.daoCheck().getAll().single { it.checkUuid == uuid }

        // Expend to a counterparty, then back to receivable from the archive menu.
        menuAction(main, mainList(main, page = 2), "Status Get", R.id.action_expend)
        // Expend asks for a counterparty in a dialog held by the activity's fragment manager.
        val counterParty = shownDialog<DialogFragmentCounterParty>(main.supportFragmentManager)
        counterParty.requireView().findViewById<EditText>(R.id.edt_person).setText("Third Person")
        counterParty.requireView().findViewById<View>(R.id.btn_pos).performClick()
        waitFor("expended") { statusOf(got.checkUuid).status == CheckModel.Status.EXPEND }
        assertEquals("Third Person", statusOf(got.checkUuid).counterparty)

        // Return, then refund, then registered at the bank from the details switch.
        menuAction(main, mainList(main, page = 1), "Status Pay", R.id.action_toBack)
        confirm(main)
        waitFor("returned") { statusOf(paid.checkUuid).status == CheckModel.Status.RETURNED }
        // handle gets a fresh copy whose status is RETURNED, which selects archive page 0.
        main.handle(R.id.action_toPay, statusOf(paid.checkUuid))
        waitFor("payable again") { statusOf(paid.checkUuid).status == CheckModel.Status.PENDING }
        // Dashboard, reached right after that change and after other screens, shows home's lists and chart.
        for (screen in listOf(R.id.action_archive, R.id.action_settings, R.id.action_checkbook)) {
            drawer(main, screen)
            drawer(main, R.id.action_home)
        }
        waitFor("home's list") { rowNames(mainList(main, page = 1)).contains("Status Pay") }
        mains(main).requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(0, false)
        idle()
        val home = mains(main).childFragmentManager.fragments.filterIsInstance<FragmentHome>().single().requireView()
        // The test accepts either chart being visible.
        assertTrue(listOf(R.id.chartPie, R.id.chartBar).any { home.findViewById<View>(it).visibility == View.VISIBLE })
        menuAction(main, mainList(main, page = 1), "Status Pay", R.id.action_refund)
        confirm(main)
        waitFor("refunded") { statusOf(paid.checkUuid).status == CheckModel.Status.REFUND }
        // got is EXPEND at this point, so handle opens archive page 2. The wait also checks that
        // the type is still TYPE_GET.
        main.handle(R.id.action_toGet, statusOf(got.checkUuid))
        waitFor("receivable again") { statusOf(got.checkUuid).status == CheckModel.Status.PENDING && statusOf(got.checkUuid).type == CheckModel.TYPE_GET }

        val list = mainList(main, page = 2)
        waitFor("row back") { rowNames(list).contains("Status Get") }
        clickRow(list, "Status Get")
        val details = shownDialog<DialogFragmentCheck>(list.parentFragmentManager)
        // Toggling the details switch is expected to write isRegister to Room with no
        // confirmation.
        details.requireView().findViewById<View>(R.id.swhIsRegister).performClick()
        waitFor("registered") { statusOf(got.checkUuid).isRegister }
    }

    @Test
    fun j09_delete() {
        val main = startLoggedIn("09120000109")
        val check = addThroughViewModel(main, "Delete Person", CheckModel.TYPE_PAY)
        // The delete goes through a confirmation. The check must then leave both Room and the
        // payable list.
        menuAction(main, mainList(main, page = 1), "Delete Person", R.id.action_delet)
        confirm(main)
        waitFor("deleted") { db.daoCheck().getAll().none { it.checkUuid == check.checkUuid } }
        waitFor("row gone") { !rowNames(mainList(main, 1)).contains("Delete Person") }
    }

    @Test
    fun j10_callTheCounterpartyFromTheDetails() {
        val main = startLoggedIn("09120000110")
        addThroughViewModel(main, "Call Person", CheckModel.TYPE_PAY, phone = "09121112233")
        val list = mainList(main, page = 1)
        clickRow(list, "Call Person")
        val details = shownDialog<DialogFragmentCheck>(list.parentFragmentManager)
        details.requireView().findViewById<View>(R.id.img_call).performClick()
        idle()
        // The call confirmation sits in the details dialog's child fragment manager, not the
        // activity's.
        val ask = shownDialog<DialogFragmentAlert>(details.childFragmentManager)
        ask.requireView().findViewById<View>(R.id.btn_pos).performClick()
        idle()
        // Drains the application's started intents until a DIAL intent appears. first throws if
        // the queue empties without one.
        val dial = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == android.content.Intent.ACTION_DIAL }
        assertEquals("tel:09121112233", dial.dataString)
    }

    @Test
    fun j36_upsellSheetWhenTheMonthlyQuotaStopsAnAdd() {
        val main = startLoggedIn("09120000136")
        // The monthly counter is read through MainViewModel, which shares the same preferences
        // that AddCheckViewModel updates.
        val counter = ViewModelProvider(main)[MainViewModel::class.java]
        var n = 0
        // Adds checks until the counter reaches 10. Preferences outlive earlier tests, so the loop
        // adds only what is missing and none if the counter is already 10 or more.
        while (runBlocking { counter.getAddedCheckCounter() } < 10) addThroughViewModel(main, "Quota Person ${n++}", CheckModel.TYPE_PAY)

        mains(main).requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
        idle()
        mains(main).requireView().findViewById<View>(R.id.fab).performClick()
        idle()
        // A null started activity shows that the FAB did not open the form.
        assertNull(shadowOf(main).nextStartedActivity)
        // The sheet is looked up by its fragment tag.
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
        // Writes the counter, month and year straight into the app's DataStore. These key names
        // must match the ones the app reads, or the test measures nothing.
        runBlocking {
            app.dataStore.edit {
                it[androidx.datastore.preferences.core.intPreferencesKey("KEY_CHECK_ADD_LIMITATION")] = 10
                it[androidx.datastore.preferences.core.intPreferencesKey("KEY_CHECK_MONTH")] = earlier.persianMonth
                it[androidx.datastore.preferences.core.intPreferencesKey("KEY_CHECK_YEAR")] = earlier.persianYear
            }
            // The stored month differs from the current one, so the counter is expected to read 0
            // and the limit to count as not reached, even though 10 is stored.
            assertEquals(0, mainVm.getAddedCheckCounter())
            assertFalse(mainVm.isUsageLimitReached())
        }
        // After one saved add in the new month, the counter is expected to restart at 1.
        addVm.saveCheckAddedLimitation(0)
        idle()
        runBlocking { assertEquals(1, mainVm.getAddedCheckCounter()) }
    }

    @Test
    fun rules_expendWithAOneLetterNameStoresItWithoutACounterparty() {
        val main = startLoggedIn("09120000203")
        val got = addThroughViewModel(main, "Short Name", CheckModel.TYPE_GET)
        menuAction(main, mainList(main, page = 2), "Short Name", R.id.action_expend)
        val counterParty = shownDialog<DialogFragmentCounterParty>(main.supportFragmentManager)
        // A one-letter name is still expected to expend the check, but with no counterparty
        // stored.
        counterParty.requireView().findViewById<EditText>(R.id.edt_person).setText("B")
        counterParty.requireView().findViewById<View>(R.id.btn_pos).performClick()
        waitFor("expended") { db.daoCheck().getAll().single { it.checkUuid == got.checkUuid }.status == CheckModel.Status.EXPEND }
        assertNull(db.daoCheck().getAll().single { it.checkUuid == got.checkUuid }.counterparty)
    }

    @Test
    fun rules_formValidation() {
        val main = startLoggedIn("09120000202")
        // The form is built without an intent, only to serve as the activity and view-model owner
        // for the validation calls.
        val form = Robolectric.buildActivity(ActivityAdd::class.java).setup().get()
        val vm = ViewModelProvider(form)[AddCheckViewModel::class.java]
        val bank = db.daoBank().getAll().first()
        val future = PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, 5) }
        val past = PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // Defaults pass every rule, so each call fails only at the rule its arguments break. It
        // returns null when the view model accepts the check, otherwise the errorType left in
        // validationState.
        fun check(amount: String = "1,000", name: String = "Rule Person", due: Calendar = future, alarm: Boolean = false,
                  reminder: Boolean = false, sayadi: String = "", national: String = "", withBank: Boolean = true): AddCheckViewModel.ValidationError? {
            val ok = runBlocking { vm.checkValidationAndAddOrUpdateCheck(form, reminder, alarm, due, amount, name, sayadi, national, if (withBank) bank else null) }
            return if (ok) null else vm.validationState.value!!.errorType
        }
        // With this off, a check number already stored is refused instead of forced through.
        vm.isForceToAddRepeatedCheckNumber = false
        // The model's amount is 0.0, so the second call with the default text "1,000" is expected
        // to give AMOUNT_ZERO. The empty rule reads the text and the zero rule reads the model.
        vm.currentCheckModel = CheckModel(amount = 0.0, checkNumber = 0)
        assertEquals(AddCheckViewModel.ValidationError.AMOUNT_EMPTY, check(amount = ""))
        assertEquals(AddCheckViewModel.ValidationError.AMOUNT_ZERO, check())
        vm.currentCheckModel.amount = 1_000.0
        assertEquals(AddCheckViewModel.ValidationError.BANK_NOT_SELECTED, check(withBank = false))
        assertEquals(AddCheckViewModel.ValidationError.NAME_EMPTY, check(name = ""))
        assertEquals(AddCheckViewModel.ValidationError.NAME_TOO_SHORT, check(name = "A"))
        // A past due date is refused only when an alarm is asked for. The next call shows that the
        // same date without an alarm passes.
        assertEquals(AddCheckViewModel.ValidationError.INVALID_DUE_DATE, check(due = past, alarm = true))
        // An overdue check without an alarm passes the date rule and stops at the next one.
        assertEquals(AddCheckViewModel.ValidationError.INVALID_SAYADI_NUMBER, check(due = past, sayadi = "123456789012345"))
        // With the due date 5 days ahead, the test expects reminderDay 7 to be refused and
        // reminderDay 3 to be accepted.
        vm.currentCheckModel.reminderDay = 7
        assertEquals(AddCheckViewModel.ValidationError.INVALID_REMINDER_DATE, check(reminder = true))
        vm.currentCheckModel.reminderDay = 3
        assertEquals(AddCheckViewModel.ValidationError.INVALID_NATIONAL_CODE, check(reminder = true, sayadi = "1234567890123456", national = "123456789"))

        // A check number already stored is refused for a new check, but not for that check's own edit.
        val stored = addThroughViewModel(main, "Numbered Person", CheckModel.TYPE_PAY, number = 778899)
        vm.currentCheckModel = CheckModel(amount = 1_000.0, checkNumber = 778899)
        assertEquals(AddCheckViewModel.ValidationError.REPEATED_CHECK_NUMBER, check())
        // Editing the stored check itself, with isEdit set, is expected to pass the
        // repeated-number rule.
        vm.currentCheckModel = stored
        vm.isEdit = true
        assertNull(check(name = "Numbered Person"))
        // Waits for the update to finish so it does not spill into the next test.
        waitFor("updated") { vm.uiAddAndEditeState.value is UIState.Success }
    }

    // ------------------------------------------------------------------ helpers

    private fun idle() {
        // Advances only the main looper's virtual clock by 600 ms. It does not wait for other
        // threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Waits on Room, the server and the lists by what they show, up to two minutes of wall-clock time under load. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Each pass runs 50 ms of looper time before testing the condition, then sleeps 25 ms of
        // real time, until 120,000 ms of wall-clock time have passed.
        val end = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** ActivityMain as Android starts it, then a login through the account screens' own view models. */
    private fun startLoggedIn(phone: String): ActivityMain {
        // setup takes the activity through create, start and resume. idle then lets its first
        // posted work run.
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        idle()
        val vms = ViewModelProvider(main)
        val out = ByteArrayOutputStream()
        val console = System.out
        // Sends System.out to a buffer with autoflush, so the printed one-time code can be read.
        // finally restores the console even if the wait times out.
        System.setOut(PrintStream(out, true))
        try {
            vms[AccountViewModel::class.java].callOtpApi(phone)
            waitFor("code") { out.toString().contains("OTP for $phone") }
        } finally {
            System.setOut(console)
        }
        // Takes the six digits that follow "OTP for" and this phone number in the captured output.
        val code = Regex("OTP for $phone: (\\d{6})").find(out.toString())!!.groupValues[1]
        val verify = vms[VerificationOtpViewModel::class.java]
        verify.callVerifyPhoneNumber(phone, code)
        waitFor("verified") { verify.uiVerifyOtpState.value is UIState.Success }
        val profile = vms[ProfileViewModel::class.java]
        // The profile is saved under a fixed display name.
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
    private fun addThroughViewModel(main: FragmentActivity, name: String, type: Int, phone: String? = null, number: Int = 0): CheckModel {
        val vm = ViewModelProvider(main)[AddCheckViewModel::class.java]
        val bank = db.daoBank().getAll().first()
        // The due date is 10 days ahead, so the check is neither overdue nor outside the pending
        // lists.
        val due = PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, 10) }
        vm.currentCheckModel = CheckModel(amount = 1_500_000.0, type = type, payTo = name, phoneNumber = phone, checkNumber = number,
            bank_id = bank.bankID, bank_uuid = bank.bankUuid, dueDate = due.timeInMillis.toDouble(),
            saveDate = System.currentTimeMillis().toDouble())
        vm.addCheck()
        waitFor("added $name") { vm.uiAddAndEditeState.value is UIState.Success }
        // Reads the saved row back from Room by the uuid that the view model's current model
        // carries after the add.
        return db.daoCheck().getAll().single { it.checkUuid == vm.currentCheckModel.checkUuid }
    }

    /** The FAB on a FragmentMains tab, then the form as a user fills it: keypad, name, bank, due date (a day of this month). */
    private fun addThroughForm(main: ActivityMain, page: Int, name: String, bank: String, day: Int): CheckModel {
        // A snapshot of the existing uuids. The saved check is then the single row not in it, and
        // single fails if the save created none or several.
        val before = db.daoCheck().getAll().map { it.checkUuid }
        mains(main).requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(page, false)
        idle()
        mains(main).requireView().findViewById<View>(R.id.fab).performClick()
        waitFor("form") { shadowOf(main).peekNextStartedActivityForResult() != null }
        // Robolectric records started activities without launching them, so the form is built by
        // hand from the recorded intent. Its result is passed back to main at the end.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(ActivityAdd::class.java, request).setup().get()

        form.findViewById<View>(R.id.viewAmount).performClick()
        // The keypad is launched the same way. Its result code and intent are fed back into the
        // form with receiveResult.
        val keypadRequest = shadowOf(form).nextStartedActivityForResult.intent
        val keypad = Robolectric.buildActivity(ActivityKeypad::class.java, keypadRequest).setup().get()
        for (key in listOf(R.id.btn2, R.id.btn5, R.id.btn00, R.id.btn000)) keypad.findViewById<View>(key).performClick()
        keypad.findViewById<View>(R.id.btnDone).performClick()
        shadowOf(form).receiveResult(keypadRequest, shadowOf(keypad).resultCode, shadowOf(keypad).resultIntent)
        assertEquals("2,500,000", form.findViewById<TextView>(R.id.txt_amount).text.toString())

        form.findViewById<EditText>(R.id.edtName).setText(name)

        form.findViewById<View>(R.id.ll_bank).performClick()
        idle()
        val banks = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list)
        // Finds the adapter position whose BankModel name matches. It then clicks a view that the
        // adapter creates for that position, rather than a laid-out list row.
        val position = (0 until banks.adapter.count).first { (banks.adapter.getItem(it) as BankModel).name == bank }
        banks.adapter.getView(position, null, banks).performClick()
        idle()

        form.findViewById<View>(R.id.txt_date_payment).performClick()
        idle()
        // The date picker is a fragment tagged "txt_date_payment". The first day cell whose text
        // equals the day is clicked, then OK.
        val picker = form.supportFragmentManager.findFragmentByTag("txt_date_payment")!!.requireView()
        picker.all().filterIsInstance<TextViewWithCircularIndicator>().first { it.text == day.toString() }.performClick()
        picker.findViewById<View>(R.id.ok).performClick()
        idle()

        save(form)
        waitFor("form closed") { form.isFinishing }
        // The form's result code reaches main with no data intent.
        shadowOf(main).receiveResult(request, shadowOf(form).resultCode, null)
        idle()
        return db.daoCheck().getAll().single { it.checkUuid !in before }
    }

    /** The form ActivityMain started with startActivity (edit, copy), after the menu's suspending login check. */
    private fun openForm(main: ActivityMain): ActivityAdd {
        // Started intents are drained inside the wait, because the form starts only after the
        // menu's suspending login check. Intents for other activities read on the way are
        // consumed.
        var started: Intent? = null
        waitFor("form") {
            started = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == ActivityAdd::class.java.name }
            started != null
        }
        return Robolectric.buildActivity(ActivityAdd::class.java, started).setup().get()
    }

    private fun save(form: ActivityAdd) {
        // fab_add saves. The form finishes only after a successful save, so a validation error
        // surfaces here as a timeout.
        form.findViewById<View>(R.id.fab_add).performClick()
        waitFor("saved") { form.isFinishing }
    }

    /**
     * Depth-first list of this view and all of its descendants, the parent before its children.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    private fun homeNames(main: ActivityMain): List<String> {
        val home = mains(main).childFragmentManager.fragments.filterIsInstance<FragmentHome>().single()
        val recycler = home.requireView().findViewById<RecyclerView>(R.id.rcThisMonth)
        // Forces a 1080 by 4000 pixel measure and layout so the RecyclerView creates its rows.
        // Rows beyond that height are not laid out and so are not returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.txt_name)?.text?.toString() }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * single fails unless exactly one FragmentMains is attached.
     */
    private fun mains(main: ActivityMain) =
        main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single()

    /** The list on a FragmentMains tab (1 payable, 2 receivable), once that tab is shown. */
    private fun mainList(main: ActivityMain, page: Int): FragmentListCheckMain {
        val mains = mains(main)
        // Page 1 maps to TYPE_PAY and any other page to TYPE_GET. single with isResumed fails
        // unless exactly one list of that type is the resumed one after the switch.
        mains.requireView().findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(page, false)
        idle()
        return mains.childFragmentManager.fragments.filterIsInstance<FragmentListCheckMain>()
            .single { it.checkType == (if (page == 1) CheckModel.TYPE_PAY else CheckModel.TYPE_GET) && it.isResumed }
    }

    private fun rows(list: FragmentListCheckMain): List<View> {
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.lst)
        // Same forced 1080 by 4000 layout as homeNames, so only rows that fit are visible to the
        // callers.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun rowNames(list: FragmentListCheckMain) = rows(list).map { it.text(R.id.txt_name) }

    private fun row(list: FragmentListCheckMain, name: String): View {
        // Waits until a row with that name is laid out, then lays the list out again and returns
        // that row.
        waitFor("row $name") { rowNames(list).contains(name) }
        return rows(list).first { it.text(R.id.txt_name) == name }
    }

    private fun clickRow(list: FragmentListCheckMain, name: String) {
        // The click goes to the row's R.id.main view, not to the row root.
        row(list, name).findViewById<View>(R.id.main).performClick()
        idle()
    }

    /** The row's menu, as the user opens it, then one of its items. */
    private fun menuAction(main: ActivityMain, list: FragmentListCheckMain, name: String, itemId: Int) {
        row(list, name).findViewById<View>(R.id.img_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Fails if the row's menu hides this action for the check's current state.
        assertTrue(popup.menu.findItem(itemId).isVisible)
        popup.menu.performIdentifierAction(itemId, 0)
        idle()
    }

    private fun confirm(main: ActivityMain) {
        // Waits for an alert in the activity's fragment manager and confirms the last one.
        waitFor("confirmation") { main.supportFragmentManager.fragments.any { it is DialogFragmentAlert } }
        val alert = main.supportFragmentManager.fragments.filterIsInstance<DialogFragmentAlert>().last()
        alert.requireView().findViewById<View>(R.id.btn_pos).performClick()
        idle()
    }

    private fun drawer(main: ActivityMain, itemId: Int) {
        val nav = main.findViewById<NavigationView>(R.id.nav_view)
        // Calls the activity's selection handler with the drawer's menu item instead of clicking,
        // then gives the looper one second of virtual time.
        main.onNavigationItemSelected(nav.menu.findItem(itemId))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** From the archive page of the check's status, an item of its passive menu, confirmed; then home again. */
    private fun ActivityMain.handle(itemId: Int, check: CheckModel) {
        val status = check.status
        drawer(this, R.id.action_archive)
        val archive = supportFragmentManager.fragments.filterIsInstance<FragmentArchive>().single()
        // The archive page comes from the check's status: RETURNED is 0, PASSED 1, EXPEND 2,
        // REFUND 3.
        val page = listOf(CheckModel.Status.RETURNED, CheckModel.Status.PASSED, CheckModel.Status.EXPEND, CheckModel.Status.REFUND).indexOf(status)
        archive.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        idle()
        val archived = archive.childFragmentManager.fragments.filterIsInstance<FragmentListCheckMain>()
            .single { it.checkStatus == status && it.isResumed }
        menuAction(this, archived, check.payTo!!, itemId)
        confirm(this)
        // Returns home so the caller finds FragmentMains again.
        drawer(this, R.id.action_home)
    }

    private inline fun <reified T : Fragment> shownDialog(fm: androidx.fragment.app.FragmentManager): T {
        // Waits for any fragment of type T in fm, then returns the last one in the manager's list.
        waitFor(T::class.java.simpleName) { fm.fragments.any { it is T } }
        return fm.fragments.filterIsInstance<T>().last()
    }
}
