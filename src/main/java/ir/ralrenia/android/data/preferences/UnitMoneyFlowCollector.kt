/*
 * Maps each Preferences snapshot's unitMoney string to the MoneyUnit constant of that name, so a
 * stored "OFF" emits MoneyUnit.OFF.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UnitMoneyFlowCollector<T>(private val collector: FlowCollector<MoneyUnit>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A stored name matching no MoneyUnit constant makes valueOf throw
        // IllegalArgumentException, ending collection.
        val unitName = (value as Preferences)[UserPreferencesRepository.PreferencesKeys.unitMoney]
        // A missing setting maps to the OFF unit.
        collector.emit(MoneyUnit.valueOf(unitName ?: "OFF"))
    }
}
