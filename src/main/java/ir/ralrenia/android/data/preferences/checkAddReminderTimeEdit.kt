/*
 * Returns a preferences edit block that stores the time text exactly as given, unparsed.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun checkAddReminderTimeEdit(timeString: String): suspend (MutablePreferences) -> Unit =
    {
        it[UserPreferencesRepository.PreferencesKeys.checkAddReminderTime] = timeString
    }
