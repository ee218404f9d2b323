/*
 * Maps each stored Preferences snapshot to the main-list Order by collecting it through
 * OrderMainFlowCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class OrderMainFlow(private val flow: Flow<Preferences>) : Flow<Order> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Order>) {
        flow.collect(OrderMainFlowCollector(collector))
    }
}
