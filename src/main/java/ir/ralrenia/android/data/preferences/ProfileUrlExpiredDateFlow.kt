/*
 * Reads the profile URL expiry value as a nullable Long from each Preferences snapshot and passes
 * it downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ProfileUrlExpiredDateFlow(private val source: Flow<Preferences>) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        // When the key has no value, null is emitted rather than a default.
        source.collect { preferences ->
            collector.emit(preferences[UserPreferencesRepository.PreferencesKeys.profileUrlExpiredDate])
        }
    }
}
