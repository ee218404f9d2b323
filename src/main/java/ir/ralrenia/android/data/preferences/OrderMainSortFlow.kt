/*
 * Maps each stored Preferences snapshot to the main-list Sort direction by collecting it through
 * OrderMainSortFlowCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class OrderMainSortFlow(private val flow: Flow<Preferences>) : Flow<Sort> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Sort>) {
        flow.collect(OrderMainSortFlowCollector(collector))
    }
}
