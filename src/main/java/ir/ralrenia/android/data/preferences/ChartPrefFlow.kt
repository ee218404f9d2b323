/*
 * Exposes a Preferences flow as a cold flow of ChartPref; every collect starts a fresh upstream
 * collection through a ChartPrefCollector that does the mapping.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChartPrefFlow(
    private val upstream: Flow<Preferences>
) : Flow<ChartPref> {

    override suspend fun collect(collector: FlowCollector<ChartPref>) {
        upstream.collect(
            ChartPrefCollector(
                collector = collector
            )
        )
    }
}
