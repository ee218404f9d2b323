/*
 * Stores the alarm ringtone URI string, replacing any value saved before it.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveRingtoneAlarmUri(preferences: MutablePreferences, uri: String) {
    preferences[UserPreferencesRepository.PreferencesKeys.RINGTONE_ALARM] = uri
}
