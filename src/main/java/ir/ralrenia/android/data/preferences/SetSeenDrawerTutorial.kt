/*
 * Marks the drawer tutorial as seen; this function only ever sets the flag to true.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSeenDrawerTutorial() {
    this[UserPreferencesRepository.PreferencesKeys.hasSeenDrawerTutorial] = true
}
