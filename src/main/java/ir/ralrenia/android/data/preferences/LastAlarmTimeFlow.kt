/*
 * Adapts a Preferences flow into a String flow by collecting the upstream through a
 * LastAlarmTimeCollector on each collection.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastAlarmTimeFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(LastAlarmTimeCollector(collector))
    }
}
