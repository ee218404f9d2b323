/*
 * Returns a suspend edit block that writes the given timestamp into the lastCheckAddedTimestamp
 * preference when run.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun storeLastCheckTimestampEdit(
    timestamp: Long
): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.lastCheckAddedTimestamp] = timestamp
}
