/*
 * Returns a suspend edit block that saves the main list's order and sort choice as their name
 * strings.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

fun storeSortOrderMainEdit(
    order: Order,
    sort: Sort
): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.sortOrderTypeMainList] = order.name
    it[UserPreferencesRepository.PreferencesKeys.sortOrderMain] = sort.name
}
