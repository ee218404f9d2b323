/*
 * Recovers from an IOException in the upstream Preferences flow by emitting empty Preferences, so
 * keys read as absent; anything else is rethrown.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.fullNameCatch(
    exception: Throwable
) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        throw exception
    }
}
