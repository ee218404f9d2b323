/*
 * Presents a Preferences flow as a Long flow, handing each snapshot to a
 * LastCheckTimestampCollector during collection.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastCheckTimestampFlow(private val upstream: Flow<Preferences>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(LastCheckTimestampCollector(collector))
    }
}
