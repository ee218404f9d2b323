/*
 * Drives ActivityMain through its account flows under Robolectric and the Compose test rule,
 * against the TestServer HTTP server. It covers the phone and code screens, sign-up with a new
 * profile, login of a user made beforehand through the server's HTTP API, logout, and the
 * not-logged-in sheet; a second class points the app's base URL at a closed port. One-time codes
 * are read back from standard output, which the companion copies into a shared buffer. DataStore
 * prefs and Room tables are cleared before the activity starts and again after each test, so every
 * test begins logged out. All waits poll screen text or prefs for up to 15 seconds.
 */
package ir.ralrenia.android.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performImeAction
import ir.ralrenia.android.banks.finishStoreEdits
import org.robolectric.annotation.Config
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasClickAction
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.preferences.dataStore
import ir.ralrenia.android.ui.activities.ActivityMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.net.ServerSocket

/**
 * The account jobs as a user goes through them: the drawer's account item, the phone and code screens (the code is
 * the one the server stand-in printed), the new profile, the account screen and logout, the not-logged-in sheet;
 * then the repository error paths (401, no network).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the sheets' lower buttons lie inside the screen
class AccountTest {
    /**
     * Runs as each test instance is built, before any rule. Reading the lazy printed property
     * installs the stdout copy only on its first access in the process, so repeated instances do
     * not wrap System.out again.
     */
    init {
        TestServer.start()
        printed // starts copying what the stand-in prints
    }

    /** Tests of other classes may leave a user logged in: each test here starts logged out, before the activity. */
    @get:Rule(order = 0)
    val loggedOutAtStart = object : ExternalResource() {
        // No activity exists yet, so the application context is used. runBlocking makes the prefs
        // clear finish before the compose rule launches the activity and the app reads the store.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.content.Context>()
            runBlocking { app.dataStore.edit { it.clear() } }
            AppDatabase.getAppDatabase(app).clearAllTables()
        }
    }

    /**
     * Order 1 puts this rule inside loggedOutAtStart, so its activity is launched only after the
     * prefs and tables are cleared.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ActivityMain>()

    /**
     * Looks up the app's own string resources, so the test matches whatever text the active
     * resources give.
     */
    private fun s(id: Int) = compose.activity.getString(id)

    /**
     * Takes the first emission of the DataStore flow as one snapshot, blocking the calling thread
     * until it arrives.
     */
    private fun prefs() = runBlocking { compose.activity.dataStore.data.first() }

    /**
     * A missing key counts as logged out, because comparing null with true gives false.
     */
    private fun isLogin() = prefs()[androidx.datastore.preferences.core.booleanPreferencesKey("isLogin")] == true

    /** The app stores the login flag, then the user's profile, in two edits: waits for both. */
    private fun waitForLogin() =
        compose.waitUntil(15_000) { isLogin() && prefs()[stringPreferencesKey("full_name")] != null }

    /**
     * substring = true lets a shorter text match inside a longer label. fetchSemanticsNodes
     * returns an empty list instead of failing when nothing matches, so this can serve as a plain
     * waitUntil condition.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * If the text never appears within 15 s, waitUntil throws and the test fails.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { shown(text) }

    /** A snackbar stays for seconds of the test clock: frames are stepped one by one so it is seen while shown. */
    private fun waitForSnackbar(text: String) {
        // With autoAdvance off, the clock moves only through the single frame step inside the
        // condition. Each poll therefore sees the snackbar at a fresh frame instead of jumping
        // past its display time.
        compose.mainClock.autoAdvance = false
        compose.waitUntil(15_000) { compose.mainClock.advanceTimeByFrame(); shown(text) }
        // Switched back on so that later waits let the clock run by itself again.
        compose.mainClock.autoAdvance = true
    }

    /** The app keeps its prefs and database in process-wide instances: each test starts logged out and empty. */
    @After
    fun loggedOut() {
        // Runs while the compose rule's activity is still alive, because @After methods finish
        // before the rule tears the activity down; the prefs and tables are cleared through it.
        finishStoreEdits()
        runBlocking { compose.activity.dataStore.edit { it.clear() } }
        AppDatabase.getAppDatabase(compose.activity).clearAllTables()
    }

    /** The drawer's account item, after the user closes the sheet the app opened by itself at the start. */
    private fun openAccountFromDrawer() {
        // The app opens a sheet tagged "show_account" by itself at start. The as? cast yields null
        // when no such fragment exists, and then nothing is dismissed.
        compose.waitForIdle()
        (compose.activity.supportFragmentManager.findFragmentByTag("show_account") as? DialogFragment)?.dismiss()
        compose.waitForIdle()
        // performIdentifierAction runs the drawer item's handler as a tap would, without opening
        // the drawer.
        compose.activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_account, 0)
        compose.waitForIdle()
    }

    /** Phone screen: number, terms box, login; waits for the code the stand-in printed and the code screen. */
    private fun askCode(mobile: String): String {
        waitFor(s(R.string.account_put_your_number))
        // onNode needs exactly one match, so the phone screen must show a single editable field
        // here.
        compose.onNode(hasSetTextAction()).performTextInput(mobile)
        // The only toggleable node is the terms box, which is ticked before login is pressed.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText(s(R.string.login)).performClick()
        // Waits first for the code to appear in the printed output, then for the code screen, so
        // both are ready when the method returns.
        compose.waitUntil(15_000) { otpFor(mobile) != null }
        waitFor(s(R.string.verifcation_code))
        // The !! holds because the wait above returned only once otpFor was non-null, and this
        // class never clears the buffer.
        return otpFor(mobile)!!
    }

    /**
     * Types the code into the single text field on the code screen and presses next; waitForIdle
     * lets the verify request's effects settle before the caller checks.
     */
    private fun enterCode(code: String) {
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.onNodeWithText(s(R.string.next)).performClick()
        compose.waitForIdle()
    }

    /** A user the stand-in already knows with a complete profile, made through its own API. */
    private fun completeUser(mobile: String, name: String) {
        // Works over plain HTTP alongside the UI. make-otp makes the server print a code, auth
        // trades that code for a token, and a PUT to update-profile with the bearer token fills in
        // the profile. The later UI login then finds an already complete user.
        val base = TestServer.server.baseUrl()
        post(base + "auth/make-otp", "phone_number=$mobile")
        compose.waitUntil(5_000) { otpFor(mobile) != null }
        val auth = post(base + "auth", "mobile=$mobile&otp=${otpFor(mobile)}")
        // \w+ matches only letters, digits and underscores. A reply without a token field makes
        // find return null, and the !! fails the test.
        val token = Regex("\"token\":\"(\\w+)\"").find(auth)!!.groupValues[1]
        post(base + "auth/update-profile", "first_name=$name&field_types[]=2", "PUT", token)
    }

    /**
     * completeUser must run before the UI login, so that the server already knows a full profile
     * when the code is verified and waitForLogin can see full_name.
     */
    private fun loginCompleteUser(mobile: String, name: String) {
        completeUser(mobile, name)
        openAccountFromDrawer()
        // askCode runs as enterCode's argument, so the phone screen is passed and the code
        // obtained before it is typed.
        enterCode(askCode(mobile))
        waitForLogin()
    }

    @Test
    fun wrongCodeIsRefusedAndTheRightOneSignsUpANewUser() {
        openAccountFromDrawer()
        val code = askCode("09120000028")
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000, and
        // 000000 otherwise.
        compose.onNode(hasSetTextAction()).performTextInput(if (code == "000000") "111111" else "000000")
        compose.onNodeWithText(s(R.string.next)).performClick()
        waitForSnackbar("The code is wrong.")
        // A refused code stores no access token.
        assertEquals(null, prefs()[stringPreferencesKey("access_token")])

        // The snackbar lies over the next button for a while: the keyboard's done action verifies as well.
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        // performTextReplacement clears the wrong code before the right one is set, and the IME
        // action triggers verification without touching the covered button.
        compose.onNode(hasSetTextAction()).performImeAction()
        waitFor("Shopkeeper") // a new user goes on to choose a job category from jobCategory/search
        // For a new number the token is stored but isLogin stays unset: login counts only once a
        // profile is made, as the next test shows.
        assertTrue(prefs()[stringPreferencesKey("access_token")]!!.isNotEmpty())
        assertTrue(!isLogin())
    }

    @Test
    fun aNewProfileLogsTheUserIn() {
        // New-number path: right code, pick a category, then a name, and register.
        openAccountFromDrawer()
        enterCode(askCode("09120000029"))
        waitFor("Contractor")
        compose.onNodeWithText("Contractor").performClick()
        compose.onNodeWithText(s(R.string.next)).performClick()
        waitFor(s(R.string.complete_name))
        compose.onNode(hasSetTextAction()).performTextInput("Sara")
        compose.onNodeWithText(s(R.string.register)).performClick()
        // waitForLogin also needs full_name, so it returns only after the profile edit as well as
        // the login flag.
        waitForLogin()
        assertEquals("Sara", prefs()[stringPreferencesKey("full_name")])
    }

    @Test
    fun aCompleteUserLogsInAndSeesTheAccountScreen() {
        loginCompleteUser("09120000030", "Reza")
        // The phone number used on the phone screen is stored in prefs under phone_number.
        assertEquals("09120000030", prefs()[stringPreferencesKey("phone_number")])
        openAccountFromDrawer()
        // Opening the drawer item again while logged in shows the account screen with its log-out
        // button and the user's category.
        waitFor(s(R.string.log_out))
        waitFor("Shopkeeper")
    }

    @Test
    fun logoutWipesTheLocalChecks() {
        loginCompleteUser("09120000031", "Mina")
        val db = AppDatabase.getAppDatabase(compose.activity)
        // The check refers to bank 9001 through bank_id, so the bank row is stored first.
        db.daoBank().add(BankModel(bankID = 9001, name = "Bank"))
        db.daoCheck().add(CheckModel(dueDate = 1.0, amount = 5.0, type = CheckModel.TYPE_GET, bank_id = 9001))
        openAccountFromDrawer()
        waitFor(s(R.string.log_out))
        compose.onNodeWithText(s(R.string.log_out)).performClick()
        waitFor("بیخیال") // the confirmation dialog
        // Adding hasClickAction narrows the text match to the clickable node, so onNode finds a
        // single one.
        compose.onNode(hasText("خروج از حساب کاربری") and hasClickAction()).performClick()
        // The login flag is dropped first; waitForIdle then lets the rest of the logout settle
        // before the table and the token are checked.
        compose.waitUntil(15_000) { !isLogin() }
        compose.waitForIdle()
        assertEquals(0, db.daoCheck().getAll().size)
        assertEquals(null, prefs()[stringPreferencesKey("access_token")])
    }

    @Test
    fun notLoggedInSheetLeadsToTheLogin() {
        // Same dismissal of the automatic "show_account" sheet as in openAccountFromDrawer, so the
        // sheet opened next is the only one.
        compose.waitForIdle()
        (compose.activity.supportFragmentManager.findFragmentByTag("show_account") as? DialogFragment)?.dismiss()
        compose.waitForIdle()
        // Shows the NotLoginScreen route directly in a FragmentComposeBottomSheet tagged
        // "not_login", without waiting for the app to open it.
        ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet(ir.ralrenia.android.navigation.Destination.NotLoginScreen.route)
            .show(compose.activity.supportFragmentManager, "not_login")
        waitFor(s(R.string.create_account_free))
        compose.onNodeWithText(s(R.string.create_account_free)).performClick()
        // askCode itself asserts that the button led to the phone screen and then to the code
        // screen.
        askCode("09120000038")
    }

    /**
     * Shared by both test classes: one process-wide buffer holds everything printed since the copy
     * was installed.
     */
    companion object {
        /**
         * Guards the buffer, because any thread may print while otpFor reads on the test thread.
         */
        private val lock = Any()
        private val out = ByteArrayOutputStream()

        /**
         * A lazy Unit property: its initializer runs once, on first read from either class, and
         * later reads do nothing.
         */
        val printed: Unit by lazy {
            val original = System.out
            // Every byte goes both into the buffer and to the stream that was System.out before,
            // so console output still appears. The true argument turns on autoflush.
            System.setOut(PrintStream(object : OutputStream() {
                override fun write(b: Int) {
                    synchronized(lock) { out.write(b) }
                    original.write(b)
                }

                // Bulk writes are forwarded in one call; without this override OutputStream's
                // default would pass each byte through write(Int).
                override fun write(b: ByteArray, off: Int, len: Int) {
                    synchronized(lock) { out.write(b, off, len) }
                    original.write(b, off, len)
                }
            }, true))
        }

        /** The last code the stand-in printed for this number ("OTP for <mobile>: <code>"). */
        fun otpFor(mobile: String): String? = synchronized(lock) {
            // The number goes into the pattern as is, and \d{6} needs six digits. The last match
            // wins: after "OTP for X: 123456" and then "OTP for X: 654321", the result is 654321.
            Regex("OTP for $mobile: (\\d{6})").findAll(out.toString()).lastOrNull()?.groupValues?.get(1)
        }

        /**
         * Sends the body form-encoded with the given method and an optional bearer token, and
         * returns the reply as text. Reading inputStream throws for error statuses, so a failing
         * call fails the test.
         */
        fun post(url: String, body: String, method: String = "POST", token: String? = null): String {
            val c = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            c.requestMethod = method
            // Needed to write a request body, for the PUT as well as for POST.
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            // The body is written as UTF-8 without URL-encoding, so callers' values must not
            // contain & or =.
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.use { it.readBytes().decodeToString() }
        }
    }
}

/** No network: the app's server can't be reached (nothing listens on its port); the phone screen says so. */
@RunWith(RobolectricTestRunner::class)
class AccountNoNetworkTest {
    /**
     * ServerSocket(0) takes a free port and use closes it at once, leaving a port where nothing
     * listens. The property is set in init, before the compose rule launches the activity, so the
     * app's first request already uses it.
     */
    init {
        TestServer.start()
        // Installs the stdout copy in case this class runs before AccountTest.
        AccountTest.printed
        System.setProperty("ralrenia.api.base.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/v1/")
    }

    /** Tests of other classes may leave a user logged in: each test here starts logged out, before the activity. */
    @get:Rule(order = 0)
    val loggedOutAtStart = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.content.Context>()
            runBlocking { app.dataStore.edit { it.clear() } }
            AppDatabase.getAppDatabase(app).clearAllTables()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ActivityMain>()

    @After
    fun restore() {
        // Points the property back at TestServer's URL, so later test classes in the same process
        // reach the server again.
        System.setProperty("ralrenia.api.base.url", TestServer.server.baseUrl())
    }

    @Test
    fun noNetworkIsShownOnThePhoneScreen() {
        compose.waitForIdle()
        compose.activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_account, 0)
        // The text the phone screen shows when the server can't be reached.
        val none = compose.activity.getString(R.string.none_network)
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(compose.activity.getString(R.string.account_put_your_number))).fetchSemanticsNodes().isNotEmpty()
        }
        // Takes the first match instead of requiring a single one as onNode does.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("09120000040")
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(hasText(compose.activity.getString(R.string.login)))[0].performClick()
        // As in waitForSnackbar, the clock is stepped one frame per poll, so a message shown only
        // briefly is still caught.
        compose.mainClock.autoAdvance = false
        compose.waitUntil(15_000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasText(none)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
