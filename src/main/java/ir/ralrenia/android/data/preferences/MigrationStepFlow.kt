/*
 * Exposes a Preferences flow as a flow of ScreenState values. Each collection feeds the upstream
 * through a MigrationStepCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import ir.ralrenia.android.ui.migration.ImportBackupViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MigrationStepFlow(private val upstream: Flow<Preferences>) : Flow<ScreenState?> {
    override suspend fun collect(collector: FlowCollector<ScreenState?>) {
        upstream.collect(MigrationStepCollector(collector))
    }
}
