/*
 * Turns each stored Preferences snapshot into the alarm ringtone URI string by collecting it
 * through RingtoneAlarmUriFlowCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class RingtoneAlarmUriFlow(private val flow: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        flow.collect(RingtoneAlarmUriFlowCollector(collector))
    }
}
