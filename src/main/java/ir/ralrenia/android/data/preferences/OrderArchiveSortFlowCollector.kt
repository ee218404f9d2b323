/*
 * Emits the Sort named under sortOrderArchiveList for each Preferences snapshot.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences

class OrderArchiveSortFlowCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<Sort>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        val sortString = preferences[UserPreferencesRepository.PreferencesKeys.sortOrderArchiveList]

        // An absent key yields ASC; a stored name is passed to Sort.valueOf as it stands.
        val sort = Sort.valueOf(sortString ?: "ASC")

        collector.emit(sort)
    }
}
