/*
 * Exposes the stored bank and checkbook sync time as a flow of nullable longs read from
 * preferences.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastBankAncCheckbookSyncTimeFlow(private val source: Flow<Preferences>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Each collection subscribes to the source again and routes each snapshot through
        // LastBankAndCheckbookSyncTimeFlowCollector.
        source.collect(LastBankAndCheckbookSyncTimeFlowCollector(collector))
    }
}
