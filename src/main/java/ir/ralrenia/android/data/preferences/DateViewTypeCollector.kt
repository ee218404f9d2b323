/*
 * Converts the stored date view type string in each Preferences snapshot into a DateDisplayFormat
 * and emits it downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DateViewTypeCollector<T>(private val collector: FlowCollector<DateDisplayFormat?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key becomes the string FULL, so it resolves to the same constant as an
        // unrecognised stored value.
        val dateViewType = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.dateViewType] ?: "FULL"
        // Unknown stored values fall back to FULL
        collector.emit(dateViewType.let {
            try {
                DateDisplayFormat.valueOf(it)
            } catch (e: Exception) {
                DateDisplayFormat.FULL
            }
        })
    }
}
