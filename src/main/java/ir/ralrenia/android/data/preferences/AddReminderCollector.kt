/*
 * Maps each Preferences snapshot to a ReminderAddCheckType read from the addReminder key and
 * forwards it to the wrapped collector.
 */
package ir.ralrenia.android.data.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class AddReminderCollector(
    private val collector: FlowCollector<ReminderAddCheckType>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val status = value[UserPreferencesRepository.PreferencesKeys.addReminder]
        // A missing key means OFF; a stored name matching no constant makes enumValueOf throw
        // IllegalArgumentException.
        val addAccess = enumValueOf<ReminderAddCheckType>(status ?: "OFF")
        collector.emit(addAccess)
    }

}
