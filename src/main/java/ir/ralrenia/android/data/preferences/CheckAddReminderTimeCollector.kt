/*
 * Parses the stored reminder-check time into an (hour, minute) pair for every Preferences snapshot
 * and emits that pair downstream.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CheckAddReminderTimeCollector(
    private val collector: FlowCollector<Pair<Int, Int>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Stored as "hour:minute"; anything missing or malformed falls back to 20:00.
        val status =
            value[UserPreferencesRepository.PreferencesKeys.checkAddReminderTime].let { state ->
                state?.split(":")?.takeIf { it.size == 2 }.let { list ->
                    list?.first()?.toIntOrNull().let { hour ->
                        list?.last()?.toIntOrNull().let { minute ->
                            if (hour != null && minute != null) {
                                // Example: "8:30" splits into ["8", "30"] and yields 8 to 30; the
                                // numbers are not range-checked, so "25:99" passes as 25 to 99.
                                hour to minute
                            } else {
                                // Also reached when the split does not give exactly two parts:
                                // "8:30:00" gives three, takeIf returns null, both parts read as
                                // null.
                                20 to 0
                            }
                        }
                    }
                } ?: (20 to 0)
            }
        collector.emit(status)
    }
}
