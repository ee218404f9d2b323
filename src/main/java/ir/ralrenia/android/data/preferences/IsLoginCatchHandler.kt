package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Because emptyPreferences is emitted on IOException, every key then reads as its default
 * downstream.
 */
internal class IsLoginCatchHandler {

    // Read failures fall back to empty preferences; anything else is rethrown.
    suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e !is IOException) {
            throw e
        }
        collector.emit(emptyPreferences())
    }
}
