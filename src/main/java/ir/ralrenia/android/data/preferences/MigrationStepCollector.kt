/*
 * Turns the stored migration step name in each Preferences snapshot into a ScreenState constant
 * and emits it downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import ir.ralrenia.android.ui.migration.ImportBackupViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class MigrationStepCollector<T>(private val collector: FlowCollector<ScreenState?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key is read as START, which gives the same result as the fallback for
        // unrecognised names.
        val step = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.migrationStep] ?: "START"
        // Unknown stored values fall back to START
        collector.emit(step.let {
            try {
                ScreenState.valueOf(it)
            } catch (e: Exception) {
                ScreenState.START
            }
        })
    }
}
