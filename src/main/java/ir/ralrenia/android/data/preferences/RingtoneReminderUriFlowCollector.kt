/*
 * Emits the reminder ringtone URI saved under RINGTONE_REMINDER for each Preferences snapshot.
 */
package ir.ralrenia.android.data.preferences

import android.media.RingtoneManager
import androidx.datastore.preferences.core.Preferences

class RingtoneReminderUriFlowCollector<T>(private val collector: kotlinx.coroutines.flow.FlowCollector<String>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // With no stored tone, the default notification sound rather than the alarm sound is used,
        // emitted as a string so collectors always get a value.
        val uri = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.RINGTONE_REMINDER]
            ?: RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                .toString()
        collector.emit(uri)
    }
}
