/*
 * Emits the timestamp of the last added check, read as a Long from each Preferences snapshot,
 * using 0L when the key is absent.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastCheckTimestampCollector<T>(private val collector: FlowCollector<Long?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val lastCheckAddedTimestamp = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.lastCheckAddedTimestamp] ?: 0L
        collector.emit(lastCheckAddedTimestamp)
    }
}
