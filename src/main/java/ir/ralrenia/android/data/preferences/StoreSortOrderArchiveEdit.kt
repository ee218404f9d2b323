/*
 * Returns a suspend edit block that saves the archive list's order and sort choice together.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Both keys are written in the same edit block, so they are applied as one update.
 */
fun storeSortOrderArchiveEdit(
    order: Order,
    sort: Sort
): suspend (MutablePreferences) -> Unit = {
    it[UserPreferencesRepository.PreferencesKeys.sortOrderTypeArchiveList] = order.name
    it[UserPreferencesRepository.PreferencesKeys.sortOrderArchiveList] = sort.name
}
