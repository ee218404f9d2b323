/*
 * Turns a stream of stored preferences into a stream of archive-list Order values by routing every
 * collection through OrderArchiveFlowCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class OrderArchiveFlow(private val flow: Flow<Preferences>) : Flow<Order> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Order>) {
        flow.collect(OrderArchiveFlowCollector(collector))
    }
}
