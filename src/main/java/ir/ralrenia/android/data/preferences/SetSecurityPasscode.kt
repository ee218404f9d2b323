/*
 * Saves the given passcode string under its preferences key, replacing any previous passcode.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSecurityPasscode(passcode: String) {
    this[UserPreferencesRepository.PreferencesKeys.securityPasscode] = passcode
}
