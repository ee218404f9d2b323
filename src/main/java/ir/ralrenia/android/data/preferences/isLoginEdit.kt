/*
 * Returns a preferences edit block that saves the login flag.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences
import timber.log.Timber

internal fun isLoginEdit(isLogin: Boolean): suspend (MutablePreferences) -> Unit =
    {
        Timber.w("Store user is login isLogin=$isLogin")
        it[UserPreferencesRepository.PreferencesKeys.isLogin] = isLogin
    }
