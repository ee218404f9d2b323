/*
 * Converts each preferences snapshot into the stored check sync time and forwards it to the
 * wrapped collector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastCheckSyncTimeFlowCollector(private val collector: FlowCollector<Long?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key is unset, and passes through repeated values without filtering
        // them.
        collector.emit(value[UserPreferencesRepository.PreferencesKeys.lastCheckSyncTime])
    }

}
