/*
 * Writes the security-lock on/off flag into the mutable preferences, overwriting any earlier
 * value.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSecurityLockEnabled(isEnabled: Boolean) {
    this[UserPreferencesRepository.PreferencesKeys.securityLockEnabled] = isEnabled
}
