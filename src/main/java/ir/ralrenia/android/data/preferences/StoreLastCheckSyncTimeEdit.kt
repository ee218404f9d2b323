/*
 * Returns a suspend edit block that writes the given sync time into the lastCheckSyncTime
 * preference when run.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun storeLastCheckSyncTimeEdit(
    syncTime: Long
): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.lastCheckSyncTime] = syncTime
}
