/*
 * Robolectric tests of the update sheet and of the ads on home, run against the test server, whose
 * update answer and ads each test sets. The methods run in name order because they share state:
 * the ads are set in init, ad counts and the stored user property carry from one test to the next,
 * and j45c depends on j45's click having been sent first. start launches ActivityMain from the
 * launcher and idles. mains and home find the views of FragmentMains and its FragmentHome, and
 * updateSheet waits for the sheet by its tag.
 */
package ir.ralrenia.android.subscription

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.banks.idle
import ir.ralrenia.android.banks.logIn
import ir.ralrenia.android.banks.waitFor
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.network.adapter.PropertyType
import ir.ralrenia.android.data.network.adapter.getUserProperty
import ir.ralrenia.android.data.preferences.ApiCacheDataStore
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.FragmentHome
import ir.ralrenia.android.ui.fragments.FragmentMains
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.payment.plans.PlansViewModel
import ir.ralrenia.android.viewModel.MainViewModel
import ir.ralrenia.stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The update prompt (a newer version on the server opens the update sheet, forced or optional) and the ads
 * (the server's top-bar and home-banner ads shown on home, their views and clicks counted and sent to ads/stats).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class UpdateAndAdsTest {
    init {
        // The ids are the companion's constants. The top bar and banner ads carry property all and
        // the home-bottom ad carries premium, which is why j45b sees the latter only for a
        // subscriber.
        TestServer.start()
        // The app keeps the ads it fetched for days: the stand-in serves these before any start.
        TestServer.server.setAds(mapOf(
            "top_bar" to listOf(mapOf("ad_name" to "top", "background_color" to "#FFC107", "button_color" to "#3F51B5",
                "button_text" to "Open", "button_text_color" to "#FFFFFF", "end_date" to "2099-01-01", "id" to TOP_AD,
                "target_link" to "https://ads.example/top", "text" to "Top bar offer", "property" to "all",
                "text_color" to "#000000")),
            "home_banner" to listOf(mapOf("ad_name" to "banner", "end_date" to "2099-01-01", "id" to BANNER_AD,
                "image_url" to "https://ads.example/banner.png", "start_date" to "2020-01-01", "property" to "all",
                "target_link" to "https://ads.example/banner", "background_color" to "#4CAF50")),
            "home_bottom" to listOf(mapOf("ad_name" to "for subscribers", "background_color" to "#9C27B0",
                "button_color" to "#FFEB3B", "button_text" to null, "button_text_color" to null, "end_date" to "2099-01-01",
                "id" to PREMIUM_AD, "image_url" to "https://ads.example/premium.png", "logo_url" to null,
                "property" to "premium", "start_date" to "2020-01-01", "status" to "active",
                "target_link" to "https://ads.example/premium", "text" to "Subscribers only", "text_color" to "#FFFFFF",
                "title" to null, "title_color" to null))))
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Getters, so each use reads the current test's context and server.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val server get() = TestServer.server

    @After
    fun closeDatabase() {
        // Edits are finished before the database instance is destroyed.
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    @Test
    fun j44_aNewerVersionOpensTheUpdateSheet_forcedWhenTheServerSaysSo() {
        // Code 2 with the forced flag; later calls use code 3 unforced and code 1, the app's own.
        // The first start only logs in.
        server.setUpdate(2, true, "2.0", "Forced fixes")
        logIn(start(), "09120000441")
        // The check runs when a logged-in session starts.
        val main = start()
        // The sheet is a dialog fragment found by its tag, and a forced update must not be
        // cancelable.
        val sheet = updateSheet(main)
        assertFalse(sheet.isCancelable)
        compose.waitUntil(30_000) { shown("Forced fixes") }
        // Taps the sheet's button by its label; the link the app then opens must be the download
        // address.
        compose.onNodeWithText("آپدیت").performClick()
        waitFor("store page") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("https://downloads.example/dl/app_latestVersion.apk", shadowOf(app).nextStartedActivity.dataString)

        // An optional update (the cached answer is a day old) can be closed.
        server.setUpdate(3, false, "3.0", "Optional fixes")
        // Clearing the API cache makes the next start ask the server again rather than reuse the
        // earlier answer.
        runBlocking { app.ApiCacheDataStore.edit { it.clear() } }
        assertTrue(updateSheet(start()).isCancelable)

        // The app's own version (code 1) is no update.
        server.setUpdate(1, false, "1.0", "")
        runBlocking { app.ApiCacheDataStore.edit { it.clear() } }
        val current = start()
        // No sheet can be awaited here, so the check gets about 4 s of real time with idles (40 ×
        // 100 ms) before the test asserts that it never appeared.
        repeat(40) { idle(); Thread.sleep(100) }
        assertEquals(null, current.supportFragmentManager.findFragmentByTag("UpdateScreen"))
    }

    @Test
    fun j45_theAdsAreShown_andTheirViewsAndClickAreCountedAndSent() {
        val main = start()
        val mains = main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single().requireView()
        val top = mains.findViewById<View>(R.id.ads_top)
        // Ads load in the background, so visibility is awaited before the text is read.
        waitFor("top bar ad") { top.visibility == View.VISIBLE }
        assertEquals("Top bar offer", top.findViewById<TextView>(R.id.txt).text.toString())
        val home = main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single()
            .childFragmentManager.fragments.filterIsInstance<FragmentHome>().single().requireView()
        waitFor("home banner") { home.findViewById<View>(R.id.ads_home_banner).visibility == View.VISIBLE }
        // A few views alone are kept on the device.
        idle()
        // At this point no stat for the top ad may be on the server; the failure message lists
        // what was sent.
        assertTrue(server.adStats().toString(), server.adStats().none { it.adId() == TOP_AD })

        // Counting from the current size, the click must produce one new stat: the top ad, one
        // click and at least one view, sent together.
        val sent = server.adStats().size
        top.findViewById<View>(R.id.btnAction).performClick()
        waitFor("ad stats") { server.adStats().size > sent }
        val stat = server.adStats().last()
        assertEquals(TOP_AD, stat.adId())
        assertEquals(1, stat.clicks())
        assertTrue(stat.toString(), stat.views() >= 1)
        // The click also opens the ad's target link.
        waitFor("ad link") { shadowOf(app).peekNextStartedActivity()?.dataString == "https://ads.example/top" }
    }

    @Test
    fun j45b_aPremiumAdShowsOnlyToASubscriber() {
        val free = start()
        waitFor("top bar ad") { mains(free).findViewById<View>(R.id.ads_top).visibility == View.VISIBLE }
        idle()
        // For a free user the premium banner stays gone, even after the top ad has loaded.
        assertEquals(View.GONE, home(free).findViewById<View>(R.id.ads_home_bottom_banner).visibility)

        // The user buys a month; the stand-in has it paid; the return link stores the subscription.
        logIn(free, "09120000452")
        // The month is bought through the view model instead of the dialog; the order id comes
        // from its Success state.
        val plans = ViewModelProvider(free)[PlansViewModel::class.java]
        plans.setCurrentActivity(free)
        plans.startBuyAndGetOrderId("3", "plan_1_month")
        waitFor("order") { plans.uiOrderState.value is UIState.Success }
        server.markPaid((plans.uiOrderState.value as UIState.Success).data.order.id.toString())
        // A new activity with the return link, here without a status parameter, must store the
        // subscription.
        val back = Robolectric.buildActivity(ActivityMain::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("ralrenia://payment"))).setup().get()
        waitFor("subscription") { runBlocking { ViewModelProvider(back)[MainViewModel::class.java].isThereSubscription() } }

        // One start lets the user property become premium; the start after it builds home for a
        // subscriber, where the bottom banner must appear.
        start()
        waitFor("premium user") { getUserProperty() == PropertyType.PREMIUM }
        val subscriber = start()
        waitFor("premium ad") { home(subscriber).findViewById<View>(R.id.ads_home_bottom_banner).visibility == View.VISIBLE }
    }

    @Test
    fun j45c_sevenViewsAloneAreSent() {
        // The click before sent and cleared this ad's counts; each home start is one more view.
        val sent = server.adStats().size
        // Home is started at most seven times and the loop stops as soon as a new stat reaches the
        // server. The expected stat is exactly 7 views and 0 clicks, so it must be sent on the
        // seventh view and no earlier.
        var starts = 0
        while (server.adStats().size == sent && starts < 7) {
            val main = start()
            starts++
            waitFor("top bar ad") { mains(main).findViewById<View>(R.id.ads_top).visibility == View.VISIBLE }
            // About 0.5 s with idles per start, so the view is counted and any send has gone out
            // before the next start.
            repeat(10) { idle(); Thread.sleep(50) }
        }
        waitFor("ad stats") { server.adStats().size > sent }
        assertEquals(StubServer.AdStat(TOP_AD, 7, 0), server.adStats().last())
    }

    private fun mains(main: ActivityMain) =
        main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single().requireView()

    private fun home(main: ActivityMain) = main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single()
        .childFragmentManager.fragments.filterIsInstance<FragmentHome>().single().requireView()

    private fun start(): ActivityMain {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(ActivityMain::class.java, launch).setup().get()
        idle()
        return main
    }

    private fun updateSheet(main: ActivityMain): DialogFragment {
        waitFor("update sheet") { main.supportFragmentManager.findFragmentByTag("UpdateScreen") != null }
        return main.supportFragmentManager.findFragmentByTag("UpdateScreen") as DialogFragment
    }

    private fun shown(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Ad ids used both in the server's ads and in the expected stats.
     */
    private companion object {
        const val TOP_AD = 71
        const val BANNER_AD = 72
        const val PREMIUM_AD = 73
    }
}
