package ir.ralrenia.android.subscription

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.banks.finishStoreEdits
import ir.ralrenia.android.banks.idle
import ir.ralrenia.android.banks.logIn
import ir.ralrenia.android.banks.waitFor
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.preferences.dataStore
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.ui.activities.ActivityAdd
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.FragmentMains
import ir.ralrenia.android.viewModel.AddCheckViewModel
import ir.ralrenia.android.viewModel.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URL
import java.util.Calendar

/**
 * Plans and buying (drawer -> plans dialog -> order -> payment page), the return link after payment
 * (paid: active subscription stored encrypted and the quota lifted; unpaid: the unsuccessful screen), the
 * purchase history from Settings. Billing stays in force: only the test's own markPaid pays an order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubscriptionTest {
    init {
        TestServer.start()
    }

    /**
     * The compose host's default effect dispatcher is unconfined: a collector resumes on the thread that emitted (the
     * sheets' IO fetches) and runs the recomposer there, and a result that lands while a sheet's first composition is
     * open was dropped (the history stayed on Loading). On a device these coroutines run on the main thread; a
     * standard test dispatcher runs them on the test's main thread as the clock advances.
     */
    @get:Rule
    @OptIn(ExperimentalTestApi::class)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val server get() = TestServer.server

    /** Prefs outlive a test in this JVM (the stored subscription too): each test starts from none. */
    @Before
    fun noStoredData() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun closeDatabase() {
        finishStoreEdits()
        AppDatabase.destroyInstance()
    }

    @Test
    fun plansFromTheServerAndBuyingOpensTheOrdersPaymentPage() {
        val main = start().get()
        logIn(main, "09120000341")

        val payment = buy(main, "6 months")
        assertTrue(payment.toString(), payment.toString().startsWith(server.baseUrl() + "payment/pay/"))
        // The page is the stand-in's page of that order: the chosen plan, still unpaid.
        val page = URL(payment.toString()).readText()
        assertTrue(page, page.contains("6 months") && page.contains("unpaid"))
    }

    @Test
    fun aPaidOrdersReturnLinkActivatesTheSubscription_andTheQuotaNoLongerStopsAnAdd() {
        val first = start().get()
        logIn(first, "09120000351")
        server.markPaid(buy(first, "1 month").lastPathSegment!!)

        // The browser sends the user back through the app's link; Android resolves it to ActivityMain.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("ralrenia://payment?status=OK"))
        assertEquals(ActivityMain::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        val main = start(back).get()
        waitFor("subscription sheet") { main.supportFragmentManager.findFragmentByTag("SubscriptionStatusBottomSheetScreen") != null }
        compose.waitUntil(30_000) { shown(main.getString(R.string.active_premium)) }

        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        waitFor("stored subscription") { runBlocking { vm.isThereSubscription() } }
        // The dates are stored encrypted, not as the server sent them.
        val storedEnd = runBlocking { app.dataStore.data.first()[stringPreferencesKey("KEY_SUBSCRIPTION_END")] }!!
        assertTrue(storedEnd, storedEnd.isNotEmpty() && !storedEnd.contains(':') && !storedEnd.contains(' '))

        // With this month's free checks used up, the add button still opens the form.
        useUpTheFreeChecks()
        val mains = main.supportFragmentManager.fragments.filterIsInstance<FragmentMains>().single().requireView()
        mains.findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(1, false)
        idle()
        mains.findViewById<View>(R.id.fab).performClick()
        waitFor("form") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ActivityAdd::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(main.supportFragmentManager.findFragmentByTag("premiumRequired"))
    }

    @Test
    fun theFormsUpsellSheetAndItsPlansComeBackWhenTheFormIsRecreated() {
        start()
        useUpTheFreeChecks()
        val form = Robolectric.buildActivity(ActivityAdd::class.java).setup()
        val bank = BankModel(bankID = 1, name = "Bank").also { AppDatabase.getAppDatabase(app).daoBank().add(it) }
        val due = PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, 5) }
        runBlocking {
            ViewModelProvider(form.get())[AddCheckViewModel::class.java].apply { currentCheckModel.amount = 1_000.0 }
                .checkValidationAndAddOrUpdateCheck(form.get(), false, false, due, "1,000", "Quota Person", "", "", bank)
        }
        waitFor("upsell sheet") { form.get().supportFragmentManager.findFragmentByTag("premiumRequired") != null }

        // Turning the screen rebuilds the form with the sheet, still showing its own screen.
        form.recreate()
        compose.waitUntil(30_000) { shown(app.getString(R.string.premium_required_title)) }
        compose.onNodeWithText(app.getString(R.string.upgrade_now)).performClick()
        compose.waitUntil(30_000) { shown("12 months") }
        form.recreate()
        compose.waitUntil(30_000) { shown("12 months") }
    }

    @Test
    fun anUnpaidOrdersReturnLinkShowsTheUnsuccessfulScreen() {
        val controller = start()
        val main = controller.get()
        logIn(main, "09120000352")
        buy(main, "12 months")

        // Back while the app is still on top: the link reaches the running ActivityMain.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ralrenia://payment?status=NOK")))
        waitFor("subscription sheet") { main.supportFragmentManager.findFragmentByTag("SubscriptionStatusBottomSheetScreen") != null }
        compose.waitUntil(30_000) { shown("پرداخت شما ناموفق بود") }
        assertFalse(shown(main.getString(R.string.active_premium)))
        assertFalse(runBlocking { ViewModelProvider(main)[MainViewModel::class.java].isThereSubscription() })
    }

    @Test
    fun historyFromSettingsListsTheUsersPaidPurchases() {
        val main = start().get()
        logIn(main, "09120000371")
        server.markPaid(buy(main, "12 months").lastPathSegment!!)
        buy(main, "6 months") // never paid: not a transaction

        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_settings, 0)
        waitFor("settings") { main.findViewById<View>(R.id.viewTransactionHistory) != null }
        main.findViewById<View>(R.id.viewTransactionHistory).performClick()
        compose.waitUntil(30_000) { shown("12 months") }
        assertFalse(shown("6 months"))
    }

    // ------------------------------------------------------------------ helpers

    private fun start(intent: Intent? = null): ActivityController<ActivityMain> {
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(ActivityMain::class.java, launch).setup()
        idle()
        return controller
    }

    private fun shown(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Drawer -> plans, taps the plan; returns the page the app opened in the browser. */
    private fun buy(main: ActivityMain, plan: String): Uri {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_plans, 0)
        compose.waitUntil(30_000) { shown(plan) }
        assertTrue(shown("12 months") && shown("6 months") && shown("1 month"))
        while (shadowOf(app).nextStartedActivity != null) Unit
        compose.onNodeWithText(plan).performClick()
        waitFor("payment page") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val page = shadowOf(app).nextStartedActivity.data!!
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .filter { it.javaClass.simpleName == "FragmentComposeDialog" }.forEach { it.dismissNow() }
        return page
    }

    /** This month's counter at the free limit, as ten adds leave it. */
    private fun useUpTheFreeChecks() = runBlocking {
        val now = PersianCalendar()
        app.dataStore.edit {
            it[intPreferencesKey("KEY_CHECK_ADD_LIMITATION")] = 10
            it[intPreferencesKey("KEY_CHECK_MONTH")] = now.persianMonth
            it[intPreferencesKey("KEY_CHECK_YEAR")] = now.persianYear
        }
    }
}
