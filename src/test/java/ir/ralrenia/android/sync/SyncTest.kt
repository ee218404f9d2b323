/*
 * Robolectric tests that run ActivityMain against the local TestServer. A second session of the
 * same user, modelled by Device, writes banks, checkbooks and checks through the server's HTTP
 * API, and the tests wait for the app's sync to copy them into the Room database read through db
 * and check. startMain reports a validated Wi-Fi network and the app's default process before it
 * builds the activity, so that WorkManager runs the network work. waitUpTo and waitFor idle the
 * main looper while they poll. Each class uses its own phone number, so the users' data on the
 * shared server never mix.
 */
package ir.ralrenia.android.sync

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.intPreferencesKey
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.ui.fragments.FragmentBackup
import ir.ralrenia.android.ui.fragments.FragmentSettings
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.logIn
import ir.ralrenia.android.banks.waitFor
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.preferences.dataStore
import ir.ralrenia.android.ui.activities.ActivityMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.UUID

private val db get() = AppDatabase.getAppDatabase(ApplicationProvider.getApplicationContext())

/**
 * Loads every check and returns the first with this uuid, or null while the sync has not brought
 * it or after it has removed it; the tests poll on this.
 */
private fun check(uuid: String) = db.daoCheck().getAll().firstOrNull { it.checkUuid == uuid }

/**
 * Banks, checkbooks and checks another device stored on the server reach this device's lists by the sync that
 * ActivityMain starts, and the toolbar icon follows the work; a check deleted there goes by the next sync (the cloud
 * icon).
 */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * JUnit builds a new instance for each test method, so start runs before every test.
     */
    init {
        TestServer.start()
    }

    @After
    fun closeDatabase() = AppDatabase.destroyInstance()

    @Test
    fun checksOfAnotherDeviceArriveAndOnesDeletedThereGo() {
        // The app logs in before the other session adds anything, so all of that data is new to
        // this device and only a later sync can bring it.
        logIn(startMain(), PHONE)
        val other = Device.logIn(PHONE)
        val bank = other.addBank("Other device bank")
        val book = other.addCheckbook(bank, "Other device book")
        val kept = other.addCheck(bank, book, "Kept check")
        // Without a checkbook (null becomes an empty checkbook_uuid) and of type "get", so a check
        // with no book has to come through as well.
        val deleted = other.addCheck(bank, null, "Deleted check", type = "get")

        val main = startMain() // a new start syncs
        waitFor("synced checks") { check(kept) != null && check(deleted) != null }
        assertEquals("Other device book", db.daoCheckbook().findByUuid(book).title)
        assertEquals("Other device bank", db.daoBank().getBankByUuid(bank)!!.name)
        assertEquals("Kept check", check(kept)!!.payTo)
        // The success toast comes only once the sync has ended, so the icons are checked after it:
        // both the progress and the failure views must be gone.
        waitFor("sync done") { ShadowToast.getTextOfLatestToast() == "همگام\u200cسازی با موفقیت انجام شد" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.prg_sync).visibility) // the toolbar icon shows done
        assertEquals(View.GONE, main.findViewById<View>(R.id.img_failed).visibility)

        // The other session soft-deletes one check on the server; this device learns of it only
        // through a sync.
        other.call("DELETE", "check/soft-destroy/$deleted")
        Thread.sleep(5_100) // syncs are at least 5 s apart, and none starts while one runs: tapped until one starts
        // Every pass taps img_sync, and taps while a sync runs start nothing, so the loop keeps
        // tapping until a sync has run and dropped the check, for at most 60 s.
        waitUpTo(60, "deleted check gone") { main.findViewById<View>(R.id.img_sync).performClick(); check(deleted) == null }
        // The deletion must remove only that one check.
        assertEquals("Kept check", check(kept)!!.payTo)
    }

    private companion object {
        const val PHONE = "09120000032"
    }
}

/** Paging (more checks than the 500 of a page) and the rules a sync applies to what arrives. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    init {
        TestServer.start()
    }

    @After
    fun closeDatabase() = AppDatabase.destroyInstance()

    @Test
    fun syncReadsEveryPageKeepsTheArchiveFlagAndTheLastWriteWins() {
        logIn(startMain(), PHONE)
        val other = Device.logIn(PHONE)
        other.subscribe() // more than the free checks of a month
        val bank = other.addBank("Paging bank")
        val archived = other.addCheckbook(bank, "Archived book", archived = true)
        // 501 checks is one more than a 500-check page, so the last one lands on a second page;
        // each amount equals its index, so check 501 has amount 501.
        val checks = (1..501).map { other.addCheck(bank, null, "Check $it", type = "get", amount = it.toLong()) }

        startMain()
        // Counts only this bank's checks, so anything left from earlier tests cannot satisfy the
        // wait.
        waitUpTo(60, "two pages of checks") { db.daoCheck().getAll().count { it.bank_uuid == bank } == 501 }
        // The last check's amount proves that the second page was read and stored, not just
        // counted.
        assertEquals(501.0, check(checks.last())!!.amount, 0.0)
        // is_archive=1 sent by the other session must arrive as isArchive 1.
        assertEquals(1, db.daoCheckbook().findByUuid(archived).isArchive)

        // Last write wins: a local edit made after the server's keeps its value; a server edit made after the local
        // copy replaces it (the server's edits are made in this order, so the sync meets them in this order).
        val localNewer = checks[0]
        // Both checks already have local copies from the first sync, so the times of their server
        // edits are compared with those copies.
        val serverNewer = checks[1]
        other.call("PUT", "check/update/$localNewer", "amount=2000")
        // Keeps the two server edits at distinct times.
        Thread.sleep(20)
        other.call("PUT", "check/update/$serverNewer", "amount=3000")
        // This local edit is stamped after both server edits, so for localNewer the device's 4000
        // is newer than the server's 2000, while serverNewer's 3000 is newer than its first local
        // copy.
        db.daoCheck().update(check(localNewer)!!.apply { amount = 4000.0; updateAt = System.currentTimeMillis().toDouble() })
        startMain()
        // localNewer is checked only after serverNewer's edit has arrived, so by then the sync has
        // also met the server's 2000.
        waitFor("the server's newer edit") { check(serverNewer)!!.amount == 3000.0 }
        assertEquals(4000.0, check(localNewer)!!.amount, 0.0)
    }

    private companion object {
        const val PHONE = "09120000033"
    }
}

/** A 401 on sync (the server no longer knows the token) logs the user out, and the toolbar shows the failure. */
@RunWith(RobolectricTestRunner::class)
class SyncUnauthorizedTest {
    init {
        TestServer.start()
    }

    @After
    fun closeDatabase() = AppDatabase.destroyInstance()

    @Test
    fun a401OnSyncLogsTheUserOut() {
        val main = startMain()
        logIn(main, "09120000034")
        // The token is stored with a "Bearer " prefix, which is removed because Device.call adds
        // it again; without that prefix the value is used as it is.
        val token = runBlocking {
            main.dataStore.data.first()[stringPreferencesKey("access_token")]!!.removePrefix("Bearer ").trim()
        }
        // A Device holding this token acts as the app's own session, so logging it out invalidates
        // the app's token.
        Device(token).call("POST", "auth/logout") // the server forgets the token, as when it expires
        Thread.sleep(5_100) // syncs are at least 5 s apart, and none starts while one runs: tapped until one starts
        // isLogin is false both when the flag is false and when it is missing, so clearing the key
        // also counts as logged out.
        waitUpTo(60, "logged out") { main.findViewById<View>(R.id.img_sync).performClick(); !isLogin() }
        // After the 401 the sync ends in failure: the failure icon shows and the progress view is
        // hidden.
        waitFor("failure icon") { main.findViewById<View>(R.id.img_failed).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.prg_sync).visibility)
    }
}

/**
 * Settings -> backup -> import: the picked file is uploaded to the server, the migration runs through the
 * states the screen polls for to done, then the app syncs (the server's data arrives).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the sheet's button lies inside the screen
class ImportBackupTest {
    init {
        TestServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeDatabase() = AppDatabase.destroyInstance()

    /**
     * fetchSemanticsNodes does not assert, unlike assertExists, so this fits inside waitUntil;
     * substring matching lets a longer message match.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aBackupIsUploadedMigratedAndSynced() {
        val main = startMain()
        logIn(main, PHONE)
        val other = Device.logIn(PHONE)
        val bank = other.addBank("Backup bank")
        val check = other.addCheck(bank, null, "Backup check", type = "get")

        // Opens settings as the drawer's menu item does, without tapping the drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_settings, 0)
        waitFor("settings") {
            // Commits pending fragment transactions on each pass, so the settings fragment gets
            // its view without waiting for the looper.
            main.supportFragmentManager.executePendingTransactions()
            main.supportFragmentManager.fragments.any { it is FragmentSettings && it.view != null }
        }
        val settings = main.supportFragmentManager.fragments.first { it is FragmentSettings }
        settings.requireView().findViewById<View>(R.id.viewBackUp).performClick()
        // The backup sheet is a child of the settings fragment, found by its tag.
        waitFor("backup sheet") { (settings.childFragmentManager.findFragmentByTag("dialogFragmentBackup") as? FragmentBackup)?.view != null }
        settings.childFragmentManager.findFragmentByTag("dialogFragmentBackup")!!.requireView().findViewById<View>(R.id.btnImport).performClick()
        val import = main.getString(R.string.import_backup)
        // The import button is a Compose node that shows some time after the sheet's import view
        // is clicked, hence the wait of up to 15 s.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(import) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(import) and hasClickAction())[0].performClick()

        // A 3000-byte file with a repeating byte pattern, so the server's copy can be compared
        // byte for byte.
        val backup = File(main.cacheDir, "backup.ckmn").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }
        // The import asks for a file through an activity for result; the test checks it is
        // ACTION_GET_CONTENT and answers with the file's Uri, as if the user had picked it.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))

        compose.waitUntil(30_000) { shown("در حال پردازش توسط سرور ابری") } // the server is migrating
        compose.waitUntil(30_000) { shown("دیتای با شما با موفقیت ثبت شد") } // done
        // The app stores the id of the uploaded file in DataStore; downloading that id proves the
        // server got the same bytes.
        val fileId = runBlocking { main.dataStore.data.first()[intPreferencesKey("migrationUploadedFileId")]!! }
        assertArrayEquals(backup.readBytes(), Device.download("file/get/$fileId")) // the server keeps the file
        // Tapping the finish button leads to the sync that brings the other session's check.
        compose.onAllNodes(hasText("پایان") and hasClickAction())[0].performClick()
        waitFor("synced after the import") { db.daoCheck().getAll().any { it.checkUuid == check } }
    }

    private companion object {
        const val PHONE = "09120000035"
    }
}

/**
 * The host's network counts as validated, as a phone's does: Robolectric's default network lacks the capability, and
 * WorkManager runs work that needs a network only on a validated one (API 26+).
 */
internal fun validatedNetwork() {
    val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // Replaces the capabilities of the active network, the one the app's connectivity checks read.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

internal fun startMain(): ActivityMain {
    validatedNetwork()
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    // The app runs in its default process, as on a phone: WorkManager runs work only there.
    ShadowApplication.setProcessName(context.packageName)
    // Both the shadow's process name and applicationInfo are set, so both agree that this is the
    // default process.
    context.applicationInfo.processName = context.packageName
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    // setup takes the activity through create, start and resume to visible.
    val activity = Robolectric.buildActivity(ActivityMain::class.java, Intent(launch)).setup().get()
    // Runs the tasks the activity queued while starting, so its first sync is under way when the
    // test continues.
    ir.ralrenia.android.banks.idle()
    return activity
}

/** As waitFor, for what takes longer than its 15 s (hundreds of checks under a loaded host). */
internal fun waitUpTo(seconds: Int, what: String, condition: () -> Boolean) {
    // The deadline is taken once; a condition already true returns at once without idling.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        // Failing with AssertionError makes a timeout a test failure that names what was awaited.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        ir.ralrenia.android.banks.idle()
        Thread.sleep(20)
    }
}

internal fun isLogin(): Boolean = runBlocking {
    ApplicationProvider.getApplicationContext<android.content.Context>().dataStore.data.first()[booleanPreferencesKey("isLogin")] == true
}

/** Another device of the same user: it signs in on the server stand-in and stores data there through its API. */
internal class Device(private val token: String, val signIn: String = "") {
    companion object {
        fun logIn(phone: String): Device {
            val out = System.out
            val log = ByteArrayOutputStream()
            // The server prints the OTP to standard output, so output is captured while the code
            // is requested.
            System.setOut(PrintStream(log, true))
            try {
                request("POST", "auth/make-otp", "phone_number=$phone", null)
            } finally {
                // Restored in finally, so a failed request does not leave System.out redirected
                // for later tests.
                System.setOut(out)
            }
            // Fails with a NullPointerException if no OTP line for this phone was printed.
            val code = Regex("OTP for $phone: (\\d+)").find(log.toString())!!.groupValues[1]
            val auth = request("POST", "auth", "mobile=$phone&otp=$code", null)
            // The token is taken from the auth JSON and must consist of word characters only.
            return Device(Regex("\"token\":\"(\\w+)\"").find(auth)!!.groupValues[1], auth)
        }

        /**
         * Sends no token, so the file path must be readable without a session.
         */
        fun download(path: String): ByteArray =
            java.net.URL(TestServer.server.baseUrl() + path).openStream().use { it.readBytes() }

        fun request(method: String, path: String, body: String?, token: String?): String {
            val c = java.net.URL(TestServer.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
            c.requestMethod = method
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                c.outputStream.use { it.write(body.toByteArray()) }
            }
            // HttpURLConnection throws on an error status when the body is read, so a failing call
            // fails the test with an IOException.
            return c.inputStream.use { it.readBytes().decodeToString() }
        }
    }

    /**
     * Sends this device's token as a Bearer header.
     */
    fun call(method: String, path: String, body: String? = null) = request(method, path, body, token)

    /** Buys the first plan; the stand-in's own call marks the order paid. */
    fun subscribe() {
        val order = call("POST", "user-plan/storePendingPlan", "plan_id=1&market=zarinpal")
        // The order id from the JSON reply is marked paid directly on TestServer.server.
        TestServer.server.markPaid(Regex("\"id\":(\\d+)").find(order)!!.groupValues[1])
    }

    /**
     * The uuid is made here and returned, so a test can find the same bank in the app's database.
     */
    fun addBank(name: String): String =
        UUID.randomUUID().toString().also { call("POST", "bank/store", "uuid=$it&name=$name") }

    fun addCheckbook(bank: String, title: String, archived: Boolean = false): String = UUID.randomUUID().toString().also {
        call("POST", "checkbook/store", "uuid=$it&title=$title&bank_uuid=$bank&check_count=25&check_number_start=100" +
                "&is_archive=${if (archived) 1 else 0}")
    }

    fun addCheck(bank: String, book: String?, payTo: String, type: String = "pay", amount: Long = 1000): String =
        UUID.randomUUID().toString().also {
            // A null book is sent as an empty checkbook_uuid.
            call("POST", "check/store-by-limit-check", "uuid=$it&amount=$amount&pay_to=$payTo&due_date=2030-01-01 10:00:00" +
                    "&save_date=2026-12-01 10:00:00&bank_uuid=$bank&checkbook_uuid=${book ?: ""}&type=$type&status=pending")
        }
}
