/*
 * Maps each Preferences snapshot from the source flow to the stored access token, emitting null
 * when no token is stored.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class AccessTokenFlow(private val source: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every upstream snapshot yields one emission, even when the token is unchanged.
        source.collect { preferences ->
            collector.emit(preferences[UserPreferencesRepository.PreferencesKeys.accessToken])
        }
    }
}
