/*
 * Converts each preferences snapshot into the stored bank and checkbook sync time and hands it
 * downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastBankAndCheckbookSyncTimeFlowCollector(private val collector: FlowCollector<Long?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null until a time has been written, so consumers must handle the case where no
        // sync has happened yet.
        collector.emit(value[UserPreferencesRepository.PreferencesKeys.lastBankAncCheckbookSyncTime])
    }

}
