/*
 * Converts each preferences snapshot into the stored login flag and passes it to the wrapped
 * collector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsLoginFlowCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields null rather than false, so callers must decide how to treat an
        // unset flag.
        collector.emit(value[UserPreferencesRepository.PreferencesKeys.isLogin])
    }
}
