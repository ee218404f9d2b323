/*
 * Sits between a flow and its collector, forwarding work info lists downstream in the order they
 * arrive.
 */
package ir.ralrenia.android.repository

import androidx.work.WorkInfo

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-empty work info lists
class FilteredWorkInfoCollector(
    private val downstream: FlowCollector<List<WorkInfo>>
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        // An empty list is dropped here and is never emitted downstream.
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
