package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * After an IOException, empty preferences are emitted so sync-time keys read as absent rather than
 * failing the flow.
 */
internal class LastCheckSyncTimeCatchHandler {

    // Read failures fall back to empty preferences; anything else is rethrown.
    suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e !is IOException) {
            throw e
        }
        collector.emit(emptyPreferences())
    }
}
