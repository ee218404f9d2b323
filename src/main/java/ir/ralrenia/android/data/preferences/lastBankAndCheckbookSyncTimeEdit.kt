/*
 * Returns a preferences edit block that stores the last bank and checkbook sync time.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun lastBankAndCheckbookSyncTimeEdit(lastBankAndCheckbookSyncTime: Long): suspend (MutablePreferences) -> Unit =
    {
        it[UserPreferencesRepository.PreferencesKeys.lastBankAncCheckbookSyncTime] = lastBankAndCheckbookSyncTime
    }
