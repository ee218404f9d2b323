/*
 * Collects the fragment's ads flow, handing each state to AdsStateCollector; the call suspends
 * until the flow ends or the coroutine is cancelled.
 */
package ir.ralrenia.android.ui.fragments

class AdsFlowObserver(private val fragment: FragmentHome) {
    suspend operator fun invoke() {
        fragment.adsFlow.collect(AdsStateCollector(fragment))
    }
}
