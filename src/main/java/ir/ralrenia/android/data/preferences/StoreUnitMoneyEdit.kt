/*
 * Returns a suspend edit block that saves the chosen money unit as its name string.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun storeUnitMoneyEdit(moneyUnit: MoneyUnit): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.unitMoney] = moneyUnit.name
}
