/*
 * Exposes the stored migration uploaded file id as a flow of nullable ints read from preferences.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MigrationUploadedFileIdFlow(private val source: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Each collection subscribes to the source again and maps every snapshot through the file
        // id collector.
        source.collect(MigrationUploadedFileIdFlowCollector(collector))
    }
}
