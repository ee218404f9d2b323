/*
 * Writes the given flag for asking for an app rating, true or false, into the preferences.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

suspend fun setAskForAppRating(preferences: MutablePreferences, shouldAsk: Boolean) {
    preferences[UserPreferencesRepository.PreferencesKeys.askForAppRating] = shouldAsk
}
