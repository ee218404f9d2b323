/*
 * Wraps a Preferences flow so that collecting it runs the upstream through a
 * DateViewTypeCollector, giving one DateDisplayFormat per snapshot.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DateViewTypeFlow(private val upstream: Flow<Preferences>) : Flow<DateDisplayFormat?> {
    override suspend fun collect(collector: FlowCollector<DateDisplayFormat?>) {
        upstream.collect(DateViewTypeCollector(collector))
    }
}
