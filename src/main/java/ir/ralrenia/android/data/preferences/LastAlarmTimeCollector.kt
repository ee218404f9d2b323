/*
 * Takes the last alarm time string from each Preferences snapshot and emits it downstream,
 * substituting "9:30" when no value has been stored.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastAlarmTimeCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val lastAlarmTime = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.LAST_ALARM_TIME_SET] ?: "9:30"
        collector.emit(lastAlarmTime)
    }
}
