/*
 * Returns a preferences edit block that records the selected chart option by its name.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun chartSelectedEdit(chartPref: ChartPref): suspend (MutablePreferences) -> Unit =
    {
        it[UserPreferencesRepository.PreferencesKeys.chartPref] = chartPref.name
    }
