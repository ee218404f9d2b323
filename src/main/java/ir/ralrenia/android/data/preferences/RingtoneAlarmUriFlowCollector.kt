/*
 * Emits the alarm ringtone URI saved under RINGTONE_ALARM for each Preferences snapshot.
 */
package ir.ralrenia.android.data.preferences

import android.media.RingtoneManager
import androidx.datastore.preferences.core.Preferences

class RingtoneAlarmUriFlowCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<String>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // With no stored tone, the system default alarm URI from RingtoneManager is emitted as a
        // string, so collectors always receive a non-null value.
        val uri = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.RINGTONE_ALARM]
            ?: RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_ALARM)
                .toString()
        collector.emit(uri)
    }
}
