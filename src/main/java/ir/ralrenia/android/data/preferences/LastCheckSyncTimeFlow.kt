/*
 * Exposes the stored check sync time as a flow of nullable longs read from preferences snapshots.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastCheckSyncTimeFlow(private val source: Flow<Preferences>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Every collect call subscribes to the source anew and maps each snapshot to the sync
        // time.
        source.collect(LastCheckSyncTimeFlowCollector(collector))
    }
}
