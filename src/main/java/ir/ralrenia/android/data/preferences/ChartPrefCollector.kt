/*
 * Maps each Preferences snapshot to a ChartPref taken from the chartPref key and passes it to the
 * wrapped collector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ChartPrefCollector(
    private val collector: FlowCollector<ChartPref>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val status = value[UserPreferencesRepository.PreferencesKeys.chartPref]
        // No stored value gives PIE; a stored name that matches no ChartPref constant makes
        // enumValueOf throw.
        val addAccess = enumValueOf<ChartPref>(status ?: "PIE")
        collector.emit(addAccess)
    }

}
