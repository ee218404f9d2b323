/*
 * Converts each preferences snapshot into the stored migration uploaded file id and hands it
 * downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MigrationUploadedFileIdFlowCollector(private val collector: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when no id has been stored, and emits for every snapshot even when the id is
        // unchanged.
        collector.emit(value[UserPreferencesRepository.PreferencesKeys.migrationUploadedFileId])
    }
}
