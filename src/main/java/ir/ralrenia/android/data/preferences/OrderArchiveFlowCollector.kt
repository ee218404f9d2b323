/*
 * Reads the archive-list order name from each Preferences snapshot and emits the matching Order,
 * using DUE_DATE while no name is stored.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences

class OrderArchiveFlowCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<Order>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast holds because OrderArchiveFlow only feeds this collector from a
        // Flow<Preferences>.
        val preferences = value as Preferences

        val orderString = preferences[UserPreferencesRepository.PreferencesKeys.sortOrderTypeArchiveList]

        val order = Order.valueOf(orderString ?: "DUE_DATE")
        collector.emit(order)
    }
}
