/*
 * Turns a Preferences flow into a Boolean flow by wrapping each downstream collector so every
 * upstream snapshot is converted before delivery.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasSeenDrawerTutorialFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to upstream anew, with a fresh wrapping collector.
        return upstream.collect(HasSeenDrawerTutorialFlowCollector(collector))
    }
}
