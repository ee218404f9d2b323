/*
 * Returns a suspend edit block that records a migration screen state so the migration step can be
 * stored.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import ir.ralrenia.android.ui.migration.ImportBackupViewModel

/**
 * The state's name string is stored, not the object, so readers must map the text back to a
 * ScreenState.
 */
fun storeMigrationStepEdit(state: ImportBackupViewModel.ScreenState): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.migrationStep] = state.name
}
