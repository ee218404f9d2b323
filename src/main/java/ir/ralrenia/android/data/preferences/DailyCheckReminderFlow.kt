/*
 * Presents a Preferences flow as a Boolean flow. Each collection runs the upstream through a
 * DailyCheckReminderCollector, which maps every snapshot.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyCheckReminderFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(DailyCheckReminderCollector(collector))
    }
}
