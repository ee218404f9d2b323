/*
 * Reads the archive list sort order name from each Preferences snapshot, defaulting to DUE_DATE
 * when unset, and emits the matching Order constant downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class OrderArchiveCollector<T>(private val collector: FlowCollector<Order>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val archiveOrder = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.sortOrderTypeArchiveList] ?: "DUE_DATE"
        collector.emit(Order.valueOf(archiveOrder))
    }
}
