/*
 * Removes the stored profile, contact, token, sync-time and security-lock entries from a
 * MutablePreferences; inside a DataStore edit block these removals commit as one update.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removing a key that is absent changes nothing, so repeat calls are harmless; chartPref,
 * addReminder and checkAddReminderTime are not touched and survive.
 */
internal fun MutablePreferences.cleanUserDataEdit() {
    this.remove(UserPreferencesRepository.PreferencesKeys.fullName)
    this.remove(UserPreferencesRepository.PreferencesKeys.profileUrl)
    this.remove(UserPreferencesRepository.PreferencesKeys.profileUrlId)
    this.remove(UserPreferencesRepository.PreferencesKeys.profileUrlExpiredDate)
    this.remove(UserPreferencesRepository.PreferencesKeys.jobCategory)
    this.remove(UserPreferencesRepository.PreferencesKeys.phoneNumber)
    this.remove(UserPreferencesRepository.PreferencesKeys.accessToken)
    this.remove(UserPreferencesRepository.PreferencesKeys.lastBankAncCheckbookSyncTime)
    this.remove(UserPreferencesRepository.PreferencesKeys.lastCheckSyncTime)
    this.remove(UserPreferencesRepository.PreferencesKeys.securityPasscode)
    this.remove(UserPreferencesRepository.PreferencesKeys.securityLockEnabled)
}
