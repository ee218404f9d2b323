/*
 * Stores the reminder ringtone URI string, replacing any value held under that key.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveRingtoneReminderUri(preferences: MutablePreferences, uri: String) {
    preferences[UserPreferencesRepository.PreferencesKeys.RINGTONE_REMINDER] = uri
}
