/*
 * Starts a sync if the fragment has one set, then hides the swipe-refresh spinner after 500 ms.
 */
package ir.ralrenia.android.ui.fragments

import kotlinx.coroutines.delay

class RefreshWithDelay(private val fragment: FragmentHome) {
    suspend operator fun invoke() {
        (fragment.startSync)?.invoke()
        delay(500)
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
