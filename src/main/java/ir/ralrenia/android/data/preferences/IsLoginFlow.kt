/*
 * Exposes the stored login flag as a flow of nullable booleans built from a preferences flow.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLoginFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collection subscribes to the source anew and maps every snapshot through the login
        // collector.
        source.collect(IsLoginFlowCollector(collector))
    }
}
