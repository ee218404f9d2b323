/*
 * Presents a Preferences flow as a nullable String flow, subscribing upstream on each collect and
 * routing every snapshot through SecurityPasscodeFlowCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecurityPasscodeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        return upstream.collect(SecurityPasscodeFlowCollector(collector))
    }
}
