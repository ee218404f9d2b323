/*
 * Wraps a source flow so that its collectors receive only non-empty work info lists.
 */
package ir.ralrenia.android.repository

import androidx.work.WorkInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredWorkInfoFlow(
    private val source: Flow<List<WorkInfo>>
) : Flow<List<WorkInfo>> {
    override suspend fun collect(collector: FlowCollector<List<WorkInfo>>) {
        // Each collect call starts a new collection of the source through a fresh filtering
        // collector.
        source.collect(FilteredWorkInfoCollector(collector))
    }
}
