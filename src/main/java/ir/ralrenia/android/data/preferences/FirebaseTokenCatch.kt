/*
 * Replaces an IOException from the upstream Preferences flow with one empty Preferences emission,
 * so lookups return null; other exceptions propagate.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.firebaseTokenCatch(
    exception: Throwable
) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        throw exception
    }
}
