/*
 * Sets the daily check reminder flag to true in the given mutable preferences.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun saveDailyCheckReminder(preferences: MutablePreferences) {
    preferences[UserPreferencesRepository.PreferencesKeys.dailyCheckReminder] = true
}
