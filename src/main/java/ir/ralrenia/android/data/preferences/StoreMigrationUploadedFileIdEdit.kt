/*
 * Returns a suspend edit block that saves the uploaded migration file id as an Int preference.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun storeMigrationUploadedFileIdEdit(migrationUploadedFileId: Int): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.migrationUploadedFileId] = migrationUploadedFileId
}
