/*
 * Exposes the stored job category as a flow of nullable strings read from preferences snapshots.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JobCategoryFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collect call subscribes to the source again and maps each snapshot to the
        // category.
        source.collect(JobCategoryFlowCollector(collector))
    }
}
