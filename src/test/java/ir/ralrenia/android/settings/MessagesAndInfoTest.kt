/*
 * Drives MessagingService with hand-built FCM bundles and ActivityMain under Robolectric. It
 * checks that each push type's notification, once tapped, leads to its action. It also checks that
 * help, support, terms and the Instagram drawer entry open the expected pages or dialogs. Before
 * each test the drawer tutorial is marked as seen, and after each test the database instance is
 * destroyed.
 */
package ir.ralrenia.android.settings

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.preferences.UserPreferencesRepository.PreferencesKeys
import ir.ralrenia.android.data.preferences.dataStore
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.push.MessagingService
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp
import ir.ralrenia.android.ui.fragments.dialog.DialogRules
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Push messages and their actions, help, support and terms, and the social links. */
@RunWith(RobolectricTestRunner::class)
class MessagesAndInfoTest {
    /**
     * JUnit builds a new instance for every test method, so the server start runs before each
     * test.
     */
    init {
        TestServer.start()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun seenTutorial() = runBlocking {
        // Stored before any activity starts, so the drawer tutorial does not come up during the
        // tests.
        app.dataStore.edit { it[PreferencesKeys.hasSeenDrawerTutorial] = true }
        // Without this, runBlocking would yield the Preferences returned by edit, and a JUnit
        // method must return void.
        Unit
    }

    @After
    fun closeDatabase() {
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    /** A message as FCM hands it to the service: a notification part and the data part (type, link). */
    private fun push(vararg data: Pair<String, String>, notification: Boolean = true) {
        // The gcm.n.* keys are the notification part as the Firebase bundle carries it; leaving
        // them out makes a data-only message.
        val bundle = Bundle()
        if (notification) {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", "News")
            bundle.putString("gcm.n.body", "Body")
        }
        data.forEach { (k, v) -> bundle.putString(k, v) }
        // Creates the service through Robolectric and hands it the message directly, in place of
        // FCM delivery.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    /** The posted notification's title and the intent its tap starts; the notification is then cleared. */
    private fun tapNotification(): Pair<String, Intent> {
        val nm = app.getSystemService(NotificationManager::class.java)
        // single() fails the test if the push posted no notification or more than one.
        val notification = shadowOf(nm).allNotifications.single()
        // Clearing keeps single() valid for the next push in the same test.
        nm.cancelAll()
        // savedIntent is the Intent inside the notification's PendingIntent, so a test can replay
        // the tap into the activity.
        return notification.extras.getCharSequence("android.title").toString() to shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun eachPushTypeLeadsToItsAction() {
        push("type" to "0", "link" to "https://app.example/news")
        val (title, tap) = tapNotification()
        assertEquals("News", title)
        started()
        // The first tap launches ActivityMain; later taps reach this same activity through
        // newIntent, as when the app is already open.
        val controller = start(tap)
        assertEquals(Intent.ACTION_VIEW to "https://app.example/news", started().map { it.action to it.dataString }.single())

        // Types 1 and 2 ignore the empty link: type 1 gives an edit intent on the comment page and
        // type 2 a view intent on the app's page, both from Helper.
        val actions = mapOf("1" to (Intent.ACTION_EDIT to Helper.getCommentUrl()), "2" to (Intent.ACTION_VIEW to Helper.getOpenAppUrl()))
        for ((type, action) in actions) {
            push("type" to type, "link" to "")
            controller.newIntent(tapNotification().second)
            settle()
            assertEquals(action, started().map { it.action to it.dataString }.single())
        }
        // Type 3 starts no outside intent; it shows the plans screen inside the activity.
        push("type" to "3", "link" to "")
        controller.newIntent(tapNotification().second)
        settle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("PlansScreen"))
    }

    /** A data-only message posts nothing; a type that is not a number, or none, does nothing. */
    @Test
    fun dataOnlyOrUnknownMessages_doNothing() {
        // Without the notification part nothing is posted, even with a valid type and link.
        push("type" to "0", "link" to "https://app.example", notification = false)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        val controller = start()
        started()
        // A non-numeric type and then a missing type are each posted and tapped, yet no intent
        // starts and no plans screen appears.
        push("type" to "promo", "link" to "https://app.example")
        controller.newIntent(tapNotification().second)
        push("link" to "https://app.example")
        controller.newIntent(tapNotification().second)
        settle()
        assertEquals(emptyList<Intent>(), started())
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("PlansScreen"))
    }

    @Test
    fun helpListsTheTutorials_andEachOpensItsPage() {
        val main = start().get()
        val help = main.open(R.id.action_help)
        val list = help.requireView().findViewById<ListView>(R.id.lst)
        val titles = main.resources.getStringArray(R.array.tutorials)
        assertEquals(titles.size, list.adapter.count)
        // Clicks row 1. The help page it opens must show the title and load the URL at the same
        // index of the two parallel arrays.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        settle()
        val page = main.supportFragmentManager.findFragmentByTag("help") as DialogFragmentShowHelp
        assertEquals(titles[1], page.requireView().findViewById<android.widget.TextView>(R.id.txt_title_help).text.toString())
        assertEquals(main.resources.getStringArray(R.array.tutorialsUrl)[1],
            shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun supportLinks_termsAndSocialLinksOpenTheirPages() {
        val main = start().get()
        val support = main.open(R.id.action_support)
        started()
        // Of the five rows clicked in order, the first four give intents with data pages. The
        // fifth carries the share intent in EXTRA_INTENT, and that intent's text must contain the
        // app's address.
        listOf(R.id.viewSupport, R.id.viewChannel, R.id.viewRate, R.id.viewWeb, R.id.viewShare).forEach { support.click(it) }
        val intents = started()
        assertEquals(listOf("https://telegram.me/example_support", "https://t.me/example_channel", Helper.getCommentUrl(),
            "https://app.example"), intents.take(4).map { it.dataString })
        val share = intents[4].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(Helper.getAppUrl()))

        support.click(R.id.viewTermOfUse)
        val rules = main.supportFragmentManager.findFragmentByTag("dialog_show_rules") as DialogRules
        val web = shadowOf(rules.requireView().findViewById<WebView>(R.id.webViewRules)).lastLoadDataWithBaseURL
        // The terms dialog loads the rules string formatted with 10 through loadDataWithBaseURL.
        assertEquals(main.getString(R.string.rules, 10), web.data)

        // Calls the drawer listener directly with the Instagram menu item.
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.action_instagram))
        val instagram = started().single()
        // The intent targets the Instagram app's package with the channel's profile address.
        assertEquals("com.instagram.android" to "https://instagram.com/_u/sample_channel", instagram.`package` to instagram.dataString)
    }
}
