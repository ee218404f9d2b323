/*
 * Turns an IOException from an upstream Preferences flow into one empty Preferences emission, so
 * reads find no keys; other errors are rethrown.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.accessTokenFlowCatch(
    exception: Throwable
) {
    if (exception is IOException) {
        emit(emptyPreferences())
    } else {
        throw exception
    }
}
