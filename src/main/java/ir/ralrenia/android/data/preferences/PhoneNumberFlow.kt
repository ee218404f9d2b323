/*
 * Emits the stored phone number, or null if it is absent, once for each Preferences snapshot the
 * source flow produces.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class PhoneNumberFlow(private val source: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Reading starts only when a collector begins collecting.
        source.collect { preferences ->
            collector.emit(preferences[UserPreferencesRepository.PreferencesKeys.phoneNumber])
        }
    }
}
