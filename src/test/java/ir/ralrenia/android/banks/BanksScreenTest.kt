/*
 * Walks the banks list like a user, using Compose semantics: it logs in, opens settings from the
 * drawer, then adds, renames and deletes one bank. After each step it waits until Room shows the
 * result before the next tap. `tap` finds nodes by visible text or content description. `until`
 * polls and keeps the main looper moving, so posted UI work and answers from background threads
 * can land.
 */
package ir.ralrenia.android.banks

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.android.material.navigation.NavigationView
import ir.ralrenia.android.R
import ir.ralrenia.android.TestServer
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.ui.activities.ActivityMain
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings -> banks (BanksScreen in FragmentCompose): add, rename and delete a bank, each on the server first. */
@RunWith(RobolectricTestRunner::class)
class BanksScreenTest {
    init {
        // Runs when the test instance is built, so before the compose rule launches ActivityMain.
        TestServer.start()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ActivityMain>()

    /**
     * Polls for up to 15 s. It calls `idle()` before each check so that main-looper tasks posted
     * by coroutines or Room run between checks.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(15_000) { idle(); condition() }

    /** Clicks the innermost clickable node that is or holds what the user sees. */
    private fun tap(what: SemanticsMatcher) = compose
        .onAllNodes(hasClickAction() and (what or hasAnyDescendant(what)), useUnmergedTree = true)
        .onLast().performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun userAddsRenamesAndDeletesABank() {
        val activity = compose.activity
        // Each test in these suites logs in with its own phone number.
        logIn(activity, "09120000027")
        val banks = AppDatabase.getAppDatabase(activity).daoBank()

        // Fires the drawer's settings item straight on its menu, on the UI thread, without opening
        // the drawer.
        compose.runOnUiThread {
            activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_settings, 0)
        }
        // The settings view is added later, so clicking right after the menu action could find no
        // view.
        until { activity.findViewById<android.view.View>(R.id.viewBanks) != null }
        compose.runOnUiThread { activity.findViewById<android.view.View>(R.id.viewBanks).performClick() }

        tap(hasText(activity.getString(R.string.add_account_banks)))
        // `onNode` demands exactly one match, so this holds only while the add dialog shows a
        // single text field.
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput("Bank Twenty")
        tap(hasText(activity.getString(R.string.add)))
        // The bank shows up in Room only after the add has gone through, so the next step starts
        // from a stored bank.
        until { banks.getAll().any { it.name == "Bank Twenty" } }

        // Waits for the list to show the new name before tapping it; a tap on a missing node would
        // throw.
        until { compose.onAllNodes(useUnmergedTree = true, matcher = hasText("Bank Twenty")).fetchSemanticsNodes().isNotEmpty() }
        tap(hasText("Bank Twenty"))
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Replacement clears the prefilled name; `performTextInput` would append to it instead.
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextReplacement("Bank Renamed")
        tap(hasText(activity.getString(R.string.edite)))
        until { banks.getAll().any { it.name == "Bank Renamed" } }
        // Keeps the uuid, so the delete check does not depend on the name.
        val uuid = banks.getAll().first { it.name == "Bank Renamed" }.bankUuid

        until { compose.onAllNodes(useUnmergedTree = true, matcher = hasText("Bank Renamed")).fetchSemanticsNodes().isNotEmpty() }
        tap(hasText("Bank Renamed"))
        until {
            // The remove action has an icon and no text, so it is found by its content
            // description.
            compose.onAllNodes(useUnmergedTree = true, matcher = hasContentDescription(activity.getString(R.string.bank_remove_title))).fetchSemanticsNodes().isNotEmpty()
        }
        tap(hasContentDescription(activity.getString(R.string.bank_remove_title)))
        tap(hasText(activity.getString(R.string.bank_remove)))
        // `until` throws on a 15 s timeout, so the assert below only restates the final state.
        until { banks.getBankByUuid(uuid) == null }
        assertNull(banks.getBankByUuid(uuid))
    }
}
