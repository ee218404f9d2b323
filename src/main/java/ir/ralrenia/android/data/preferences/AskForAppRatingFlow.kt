/*
 * Turns each Preferences snapshot from the source into a Boolean flag that says whether to ask for
 * an app rating.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class AskForAppRatingFlow(private val source: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key emits false, so collectors never see null.
        source.collect { preferences ->
            collector.emit(preferences[UserPreferencesRepository.PreferencesKeys.askForAppRating] ?: false)
        }
    }
}
