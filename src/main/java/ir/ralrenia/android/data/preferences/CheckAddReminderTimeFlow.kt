/*
 * Wraps a Preferences flow as a flow of (hour, minute) pairs; each collect runs the upstream
 * collection with a CheckAddReminderTimeCollector parsing every emission.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckAddReminderTimeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Pair<Int, Int>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<Int, Int>>
    ) {
        upstream.collect(
            CheckAddReminderTimeCollector(
                collector = collector
            )
        )
    }
}
