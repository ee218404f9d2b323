/*
 * Feeds the view model's login flow to the menu collector. distinctUntilChanged drops repeated
 * values, so an unchanged state does not reopen the account screen.
 */
package ir.ralrenia.android.ui.activities

import android.view.MenuItem

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ActivityMainLoginMenuWatcher(
    private val activity: ActivityMain,
    private val menu: MenuItem
) {
    suspend fun run() {
        activity.viewModel.loginFlow.distinctUntilChanged()
            .collect(ActivityMainLoginMenuCollector(menu, activity))
    }
}
