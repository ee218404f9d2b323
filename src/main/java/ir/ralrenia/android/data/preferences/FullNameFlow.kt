/*
 * Adapts a stream of preference snapshots into a stream of the stored full name, emitting once per
 * snapshot even when unchanged.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FullNameFlow constructor(
    private val source: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect {
            // Emits null when the key is unset.
            collector.emit(it[UserPreferencesRepository.PreferencesKeys.fullName])
        }
    }
}
