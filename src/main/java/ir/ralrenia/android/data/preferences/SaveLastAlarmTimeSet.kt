/*
 * Stores the given time string under the last alarm time key, replacing any earlier value.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveLastAlarmTimeSet(preferences: MutablePreferences, time: String) {
    preferences[UserPreferencesRepository.PreferencesKeys.LAST_ALARM_TIME_SET] = time
}
