/*
 * Adapts a Preferences flow into a cold flow of ReminderAddCheckType; each collect subscribes
 * upstream once, and an AddReminderCollector converts every emission without caching.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddReminderFlow(
    private val upstream: Flow<Preferences>
) : Flow<ReminderAddCheckType> {

    override suspend fun collect(
        collector: FlowCollector<ReminderAddCheckType>
    ) {
        upstream.collect(
            AddReminderCollector(
                collector = collector
            )
        )
    }
}
