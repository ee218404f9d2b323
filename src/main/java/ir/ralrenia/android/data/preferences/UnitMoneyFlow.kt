/*
 * Presents a Preferences flow as a MoneyUnit flow, subscribing upstream on each collect and
 * routing every snapshot through UnitMoneyFlowCollector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitMoneyFlow(
    private val upstream: Flow<Preferences>,
) : Flow<MoneyUnit> {
    override suspend fun collect(collector: FlowCollector<MoneyUnit>) {
        return upstream.collect(UnitMoneyFlowCollector(collector))
    }
}
