/*
 * Returns a preferences edit block that saves the given reminder type's name as a string.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun addReminderEdit(reminderType: ReminderAddCheckType): suspend (MutablePreferences) -> Unit =
    {
        it[UserPreferencesRepository.PreferencesKeys.addReminder] = reminderType.name
    }
