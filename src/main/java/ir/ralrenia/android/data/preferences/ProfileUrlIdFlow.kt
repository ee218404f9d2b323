/*
 * Maps every preference snapshot from the source to the stored profile URL id, one emission per
 * snapshot.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileUrlIdFlow constructor(
    private val source: Flow<Preferences>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect {
            // Emits null when no id is stored.
            collector.emit(it[UserPreferencesRepository.PreferencesKeys.profileUrlId])
        }
    }
}
