/*
 * Emits the Order named under sortOrderTypeMainList for each Preferences snapshot, logging the raw
 * stored name first.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import timber.log.Timber

class OrderMainFlowCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<Order>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {

        val preferences = value as Preferences

        val orderString = preferences[UserPreferencesRepository.PreferencesKeys.sortOrderTypeMainList]

        // Logs null until a main-list order has been saved.
        Timber.i("sort order=$orderString")

        // A missing name falls back to DUE_DATE, matching the archive list.
        val order = Order.valueOf(orderString ?: "DUE_DATE")
        collector.emit(order)
    }
}
