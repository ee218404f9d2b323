/*
 * Drives the real ActivityMain under Robolectric, after TestServer.start, to check the checkbook
 * screens end to end. Each test starts the app through its launch intent, then logs in or writes
 * rows straight into the app's database. It works the drawer, lists, menus and dialogs by clicking
 * views, and asserts on the database and on the texts the recyclers render. Since the app works on
 * background threads as well as the main looper, every wait goes through waitFor, which idles the
 * looper in short slices until a condition holds or fifteen seconds pass. The helpers at the end
 * are internal so other tests can log in, idle and wait the same way.
 */
package ir.ralrenia.android.banks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.activities.ActivityAdd
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.checkbooks.DialogFragmentAddCheckbook
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbookActives
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbookArchives
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentChecks
import ir.ralrenia.android.viewModel.AccountViewModel
import ir.ralrenia.android.viewModel.BankViewModel
import ir.ralrenia.android.viewModel.ProfileViewModel
import ir.ralrenia.android.viewModel.VerificationOtpViewModel
import androidx.datastore.preferences.core.edit
import ir.ralrenia.android.data.preferences.AdsDataStore
import ir.ralrenia.android.data.preferences.ApiCacheDataStore
import ir.ralrenia.android.data.preferences.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit

/**
 * Browse checkbooks and their leaves, add, edit, archive and delete a checkbook (drawer -> checkbooks),
 * then the add dialog's validation and which leaves count as used.
 */
@RunWith(RobolectricTestRunner::class)
class CheckbooksTest {
    /**
     * JUnit builds one instance per test method, so this runs before every test.
     */
    init {
        TestServer.start()
    }

    /**
     * Runs after every test, failing ones included, so pending preference edits can end.
     */
    @After
    fun finishEdits() = finishStoreEdits()

    private val db get() = AppDatabase.getAppDatabase(ApplicationProvider.getApplicationContext())

    /**
     * Walks one checkbook through its life: it is added by dialog with 25 leaves, renamed from the
     * leaves screen's menu, archived, found in the archive list and removed. Each step is checked
     * in the database by uuid.
     */
    @Test
    fun userAddsEditsArchivesAndDeletesACheckbook() {
        val activity = startMain()
        logIn(activity, "09120000026")
        val bank = addBank(activity, "Bank For Book")
        openCheckbooks(activity)

        // A start of 1000 with 25 leaves must store checkCounts 25 and the chosen bank's id.
        addCheckbookThroughDialog(activity, "Book 26", bank, start = 1000, count = 25)
        val book = db.daoCheckbook().getAll().first { it.title == "Book 26" }
        assertEquals(25, book.checkCounts)
        assertEquals(bank.bankID, book.bank_id)

        openBookFromList(activity, find(activity, FragmentCheckbookActives::class.java).requireView(), "Book 26")
        shadowOf(activity).clickMenuItem(R.id.action_edit)
        idle()
        val edit = find(activity, DialogFragmentAddCheckbook::class.java)
        edit.requireView().findViewById<EditText>(R.id.edtTitle).setText("Book 26 renamed")
        edit.requireView().findViewById<View>(R.id.btn_pos).performClick()
        // Polls until the new title is stored, since the save completes asynchronously.
        waitFor("renamed") { db.daoCheckbook().findByUuid(book.checkbookUuid).title == "Book 26 renamed" }

        shadowOf(activity).clickMenuItem(R.id.action_archived)
        confirm(activity)
        waitFor("archived") { db.daoCheckbook().findByUuid(book.checkbookUuid).isArchive == Checkbook.ARCHIVED }

        // The archive list fragment may appear later, so the test waits for it before looking for
        // the row.
        waitFor("archive list") { findOrNull(activity.supportFragmentManager, FragmentCheckbookArchives::class.java) != null }
        val archives = find(activity, FragmentCheckbookArchives::class.java)
        openBookFromList(activity, archives.requireView(), "Book 26 renamed")
        shadowOf(activity).clickMenuItem(R.id.action_remove)
        confirm(activity)
        waitFor("removed") { db.daoCheckbook().getAll().none { it.checkbookUuid == book.checkbookUuid } }
    }

    /**
     * Seeds one archived checkbook directly and shows the archive page. It then makes the row
     * active in the database while the list is on screen and expects the empty-state text.
     */
    @Test
    fun theArchiveListEmptiesWhenItsLastCheckbookLeavesIt() {
        val activity = startMain()
        // A bank with the fixed id 901, so the seeded book can refer to it.
        db.daoBank().add(BankModel(bankID = 901, name = "Archive bank"))
        val book = Checkbook(title = "Archived book", bank_id = 901, checkNumberStart = 100, checkCounts = 25, isArchive = Checkbook.ARCHIVED)
        db.daoCheckbook().add(book)
        openCheckbooks(activity)
        // Page 0 of the pager is taken to hold the archive list.
        activity.findViewById<ViewPager2>(R.id.viewPagerCheckbooks).currentItem = 0
        waitFor("archive list") { findOrNull(activity.supportFragmentManager, FragmentCheckbookArchives::class.java)?.view != null }
        val archives = find(activity, FragmentCheckbookArchives::class.java).requireView()
        waitFor("archived row") { rowOf(archives, "Archived book") != null }

        // A sync that brings the book back from the archive writes it while the list shows.
        db.daoCheckbook().update(db.daoCheckbook().findByUuid(book.checkbookUuid).apply { isArchive = Checkbook.ACTIVE })
        waitFor("no archive") { archives.findViewById<View>(R.id.txtNoCheckbook).visibility == View.VISIBLE }
        // The row must be gone, not just covered by the empty text.
        assertEquals(null, rowOf(archives, "Archived book"))
    }

    /**
     * Two books share one bank. Leaves 5000 and 5003 of Book 25 and leaf 9000 of the other book
     * get checks written directly. The test then checks the used/total text, each leaf row, and
     * the intent a blank leaf starts.
     */
    @Test
    fun userBrowsesACheckbookAndSeesWhichLeavesAreUsed() {
        val activity = startMain()
        logIn(activity, "09120000025")
        val bank = addBank(activity, "Bank For Leaves")
        openCheckbooks(activity)
        addCheckbookThroughDialog(activity, "Book 25", bank, start = 5000, count = 25)
        addCheckbookThroughDialog(activity, "Other book", bank, start = 9000, count = 10)
        val book = db.daoCheckbook().getAll().first { it.title == "Book 25" }
        val other = db.daoCheckbook().getAll().first { it.title == "Other book" }
        // Two checks written on this book's leaves, one on the other book's.
        for ((number, onBook) in listOf(5000 to book, 5003 to book, 9000 to other)) {
            db.daoCheck().add(CheckModel(amount = 700.0, checkNumber = number, checkbook_id = onBook.checkbookID,
                checkbook_uuid = onBook.checkbookUuid, bank_id = bank.bankID, bank_uuid = bank.bankUuid))
        }

        // Reopen the screen so the list counts the written leaves.
        openCheckbooks(activity)
        val actives = find(activity, FragmentCheckbookActives::class.java).requireView()
        waitFor("row of Book 25") { rowOf(actives, "Book 25") != null }
        // Two of 25 leaves are used, giving "2/25". The check on the other book must not count.
        assertTrue(texts(rowOf(actives, "Book 25")!!).contains("2/25"))

        openBookFromList(activity, actives, "Book 25")
        val leaves = find(activity, FragmentChecks::class.java).requireView().findViewById<RecyclerView>(R.id.rcChecks)
        waitFor("leaves") { leaves.adapter?.itemCount == 25 }
        // The recycler is laid out 20000 px tall, so all 25 rows exist as children and
        // getChildAt(i) is the leaf at index i.
        leaves.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        leaves.layout(0, 0, 1080, 20000)
        val first = texts(leaves.getChildAt(0))
        val second = texts(leaves.getChildAt(1))
        // Leaf 5000 shows its check's amount, and unused 5001 shows the pay-to label. Index 3 is
        // 5003 with its amount, and index 24 is 5024, the last of 25 leaves starting at 5000.
        assertTrue(first.toString(), first.contains("5000") && first.any { it.contains("700") })
        assertTrue(second.toString(), second.contains("5001") && second.contains(activity.getString(R.string.pay_to_)))
        assertTrue(texts(leaves.getChildAt(3)).any { it.contains("700") })
        // The first text starting with "50" is taken as the leaf's number.
        assertEquals("5024", texts(leaves.getChildAt(24)).first { it.startsWith("50") })

        // A blank leaf opens the add-check form on this checkbook, its bank and the leaf's number.
        leaves.getChildAt(1).findViewById<View>(R.id.rootView).performClick()
        // Robolectric records the started activity instead of running it. The extras must name
        // leaf 5001, the book's uuid and the bank's uuid.
        val form = shadowOf(activity.application).nextStartedActivity
        assertEquals(ActivityAdd::class.java.name, form.component!!.className)
        assertEquals(5001, form.getIntExtra("CHECK_NUMBER", 0))
        assertEquals(book.checkbookUuid, form.getStringExtra("checkbook_uuid"))
        assertEquals(bank.bankUuid, form.getStringExtra("bank_uuid"))
    }

    /**
     * Submits the add dialog with one bad field at a time and checks the newest toast after each
     * submit. Fields that earlier steps fixed stay valid, so each step meets only its own error.
     */
    @Test
    fun addCheckbookDialogRejectsBadInput() {
        val activity = startMain()
        openCheckbooks(activity)
        // A bank with id 0 and a random uuid is written straight to the database.
        val bank = BankModel(0, java.util.UUID.randomUUID().toString(), "Local Bank", "")
        db.daoBank().add(bank)
        find(activity, FragmentCheckbookActives::class.java).requireView().findViewById<View>(R.id.fabAdd).performClick()
        idle()
        val view = find(activity, DialogFragmentAddCheckbook::class.java).requireView()
        val title = view.findViewById<EditText>(R.id.edtTitle)
        val start = view.findViewById<EditText>(R.id.edtCheckNumberStart)
        val count = view.findViewById<EditText>(R.id.edtCountCheckbook)
        // Clicks save, lets the looper run, and compares the newest toast with the expected
        // message.
        fun submitShows(message: Int) {
            view.findViewById<View>(R.id.btn_pos).performClick()
            idle()
            assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast())
        }

        // A one-letter title fails while the other fields are valid.
        title.setText("A"); start.setText("1000"); count.setText("25")
        submitShows(R.string.wrong_title_lentgh)
        title.setText("Valid title")
        submitShows(R.string.less_bank)
        pickBank(view, "Local Bank")
        start.setText("")
        submitShows(R.string.wrong_start_number)
        start.setText("12345678901") // too long for a number: read as none
        submitShows(R.string.wrong_start_number)
        // A one-digit start number is rejected as too short.
        start.setText("9")
        submitShows(R.string.wrong_start_number_lentgh)
        // A count of 0 gets its own message, and 9 gets the too-few message.
        start.setText("10"); count.setText("0")
        submitShows(R.string.wronh_checkbook)
        count.setText("9")
        submitShows(R.string.less_checkbook_count)
        // The count field caps 350 to 200 on its own, before any submit.
        count.setText("350")
        assertEquals("200", count.text.toString())
        // None of the rejected submissions stored a checkbook.
        assertTrue(db.daoCheckbook().getAll().none { it.title == "Valid title" })
    }

    /**
     * setup() runs the activity through create, start and resume. The looper is then idled once so
     * the first posted work runs.
     */
    private fun startMain(): ActivityMain {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(ActivityMain::class.java, Intent(launch)).setup().get()
        idle()
        return activity
    }

    private fun openCheckbooks(activity: ActivityMain) {
        // Performs the drawer's checkbook item straight on the menu, without opening the drawer.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_checkbook, 0)
        waitFor("checkbooks screen") {
            // Pending fragment transactions run on each poll, so the fragment is found as soon as
            // it is committed.
            activity.supportFragmentManager.executePendingTransactions()
            findOrNull(activity.supportFragmentManager, FragmentCheckbookActives::class.java)?.view != null
        }
    }

    /**
     * Adds the bank through BankViewModel's online path, polls the database for the name, and
     * returns the stored row.
     */
    private fun addBank(activity: ActivityMain, name: String): BankModel {
        ViewModelProvider(activity)[BankViewModel::class.java].addBankOnline(name)
        waitFor("bank $name") { db.daoBank().getAll().any { it.name == name } }
        return db.daoBank().getAll().first { it.name == name }
    }

    /**
     * Fills and submits the add dialog, then waits both for the stored row and for the dialog to
     * leave the fragment manager, so the next call finds a fresh dialog.
     */
    private fun addCheckbookThroughDialog(activity: ActivityMain, title: String, bank: BankModel, start: Int, count: Int) {
        find(activity, FragmentCheckbookActives::class.java).requireView().findViewById<View>(R.id.fabAdd).performClick()
        idle()
        val view = find(activity, DialogFragmentAddCheckbook::class.java).requireView()
        view.findViewById<EditText>(R.id.edtTitle).setText(title)
        pickBank(view, bank.name!!)
        view.findViewById<EditText>(R.id.edtCheckNumberStart).setText(start.toString())
        view.findViewById<EditText>(R.id.edtCountCheckbook).setText(count.toString())
        view.findViewById<View>(R.id.btn_pos).performClick()
        waitFor("checkbook $title") { db.daoCheckbook().getAll().any { it.title == title } }
        waitFor("dialog closed") { findOrNull(activity.supportFragmentManager, DialogFragmentAddCheckbook::class.java) == null }
    }

    /**
     * Opens the bank chooser and finds the adapter position whose BankModel has the name. It
     * clicks a row view built for that position, then checks the field shows the name.
     */
    private fun pickBank(dialogView: View, name: String) {
        dialogView.findViewById<View>(R.id.actBank).performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list)
        val adapter = list.adapter
        val position = (0 until adapter.count).first { (adapter.getItem(it) as BankModel).name == name }
        // getView builds a fresh row, so the click reaches only listeners set on that row view,
        // not the ListView's item click.
        adapter.getView(position, null, list).performClick()
        idle()
        assertEquals(name, dialogView.findViewById<TextView>(R.id.actBank).text.toString())
    }

    /**
     * Clicks the row's rootView and waits until the leaves fragment is resumed.
     */
    private fun openBookFromList(activity: ActivityMain, listRoot: View, title: String) {
        waitFor("row $title") { rowOf(listRoot, title) != null }
        rowOf(listRoot, title)!!.findViewById<View>(R.id.rootView).performClick()
        waitFor("leaves of $title") {
            activity.supportFragmentManager.executePendingTransactions()
            findOrNull(activity.supportFragmentManager, FragmentChecks::class.java)?.isResumed == true
        }
    }

    /**
     * Clicks positive on the DialogFragmentAlert that archive and remove show.
     */
    private fun confirm(activity: ActivityMain) {
        idle()
        val alert = find(activity, ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert::class.java)
        alert.requireView().findViewById<View>(R.id.btn_pos).performClick()
        idle()
    }

    /**
     * Lays the recycler out 4000 px tall so its rows become children, then returns the first row
     * whose texts contain the title exactly. Rows beyond that height are not seen.
     */
    private fun rowOf(listRoot: View, title: String): View? {
        val recycler = listRoot.findViewById<RecyclerView>(R.id.recycler_checkbook)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { texts(it).contains(title) }
    }

    private fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T =
        findOrNull(activity.supportFragmentManager, type) ?: throw AssertionError("${type.simpleName} not shown")
}

/**
 * Collects each TextView's trimmed text in depth-first order. An EditText is a TextView, so it
 * counts, while other leaf views add nothing.
 */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString().trim())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Searches the fragments depth-first, child fragment managers included, and returns the first
 * added instance of the type. A listed fragment that is not added is skipped, but its children are
 * still searched.
 */
private fun <T : Fragment> findOrNull(manager: FragmentManager, type: Class<T>): T? {
    for (fragment in manager.fragments) {
        if (type.isInstance(fragment) && fragment.isAdded) return type.cast(fragment)
        findOrNull(fragment.childFragmentManager, type)?.let { return it }
    }
    return null
}

internal fun idle() {
    // Runs the main-looper tasks that fall due within the next 50 ms of looper time.
    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
}

internal fun waitFor(what: String, condition: () -> Boolean) {
    // The deadline uses the wall clock because background threads need real time. Each pass
    // therefore idles the looper and then sleeps 20 ms.
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        idle()
        Thread.sleep(20)
    }
}

/**
 * Lets the app's preference edits end before a test does. The stores outlive the test, and an edit makes its change
 * on the caller's thread: one still queued on the main looper when the test ends is dropped and holds its store.
 */
internal fun finishStoreEdits() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    repeat(2) { // an edit may follow a server's answer to one that ended
        for (store in listOf(app.dataStore, app.ApiCacheDataStore, app.AdsDataStore)) {
            // An empty edit queues behind any pending edit on the same store, so its completion
            // means those earlier edits have ended.
            val edit = CoroutineScope(Dispatchers.IO).async { store.edit { } }
            waitFor("the preference stores") { edit.isCompleted }
        }
    }
}

/** Logs in as a user does: code requested and checked on the server stand-in, then the new profile completed. */
internal fun logIn(activity: FragmentActivity, phone: String) {
    val out = System.out
    val log = ByteArrayOutputStream()
    // The code is read from what is printed to standard output during the request. The finally
    // block restores System.out even when the wait times out.
    System.setOut(PrintStream(log, true))
    try {
        ViewModelProvider(activity)[AccountViewModel::class.java].callOtpApi(phone)
        waitFor("code") { log.toString().contains("OTP for $phone: ") }
    } finally {
        System.setOut(out)
    }
    // The digits after the phone's prefix in the captured output are the code.
    val code = Regex("OTP for $phone: (\\d+)").find(log.toString())!!.groupValues[1]
    val verification = ViewModelProvider(activity)[VerificationOtpViewModel::class.java]
    verification.callVerifyPhoneNumber(phone, code)
    waitFor("verified") { verification.uiVerifyOtpState.value is UIState.Success }
    ViewModelProvider(activity)[ProfileViewModel::class.java].updateProfile("Test User", 1)
    val banks = ViewModelProvider(activity)[BankViewModel::class.java]
    // isUserLogin suspends, so each poll blocks on it.
    waitFor("logged in") { runBlocking { banks.isUserLogin() } }
}
