/*
 * Reads the daily check reminder flag from each received Preferences snapshot and passes it
 * downstream, emitting false when the key is unset.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DailyCheckReminderCollector<T>(private val collector: FlowCollector<Boolean?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val dailyCheckReminder = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.dailyCheckReminder] ?: false
        collector.emit(dailyCheckReminder)
    }
}
