/*
 * Returns a suspend edit block that saves an access token, stored with a "Bearer " prefix.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun storeTokensEdit(
    newAccessToken: String
): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.accessToken] = "Bearer $newAccessToken"
}
