/*
 * Collects login state into a menu item. True sets the account title, while any other value asks
 * the activity to open the account screen if needed and shows the login and sign-up label.
 */
package ir.ralrenia.android.ui.activities

import android.view.MenuItem

import ir.ralrenia.android.R

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ActivityMainLoginMenuCollector(
    private val menu: MenuItem,
    private val activity: ActivityMain
) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        Timber.w("handle new data | newIsLogin=$value")
        // Null is handled the same as false.
        if (value == true) {
            menu.setTitle(R.string.account)
            Timber.v("User is logged in")
        } else {
            activity.openAccountFragmentIfNeeded()
            Timber.e("User not logged in, opening login")
            menu.setTitle(R.string.account_login_singup)
        }
    }
}
