/*
 * Returns a preferences edit block that saves the messaging token.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun firebaseTokenEdit(firebaseToken: String?): suspend (MutablePreferences) -> Unit =
    {
        it[UserPreferencesRepository.PreferencesKeys.firebaseToken] = firebaseToken ?: ""
    }
