/*
 * Logs every ads state the home fragment receives and passes only successful states on to the
 * fragment for display.
 */
package ir.ralrenia.android.ui.fragments

import ir.ralrenia.android.data.network.model.AdsModel
import ir.ralrenia.android.repository.UIState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdsStateCollector(private val fragment: FragmentHome) : FlowCollector<UIState<AdsModel>> {
    override suspend fun emit(value: UIState<AdsModel>) {
        Timber.w("adsState home=$value")

        // Loading and error states are logged but never reach the fragment, so nothing on screen
        // changes for them.
        when (value) {
            is UIState.Success -> fragment.showAds(value)
            else -> Unit
        }
    }
}
