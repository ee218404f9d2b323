/*
 * Converts each preferences snapshot into the stored job category and forwards it to the wrapped
 * collector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class JobCategoryFlowCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when no category has been stored, and emits on every snapshot even without a
        // change.
        collector.emit(value[UserPreferencesRepository.PreferencesKeys.jobCategory])
    }
}
