/*
 * Stores a date display format in preferences under the name of its enum constant.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDateViewType(viewType: DateDisplayFormat) {
    this[UserPreferencesRepository.PreferencesKeys.dateViewType] = viewType.name
}
