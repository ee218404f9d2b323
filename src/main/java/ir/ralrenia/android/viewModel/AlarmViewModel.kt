/*
 * Stores and reads the reminder and alarm ringtone URIs through UserPreferencesRepository. Saves
 * are launched on Dispatchers.IO in viewModelScope and return at once, so a read started right
 * after may not yet see the new value. The getters suspend until each preference flow emits and
 * return only its first value.
 */
package ir.ralrenia.android.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AlarmViewModel @Inject constructor(private val preferencesRepository: UserPreferencesRepository) :
    ViewModel() {

    fun saveRingtoneReminderUri(uri: String) {
        viewModelScope.launch(Dispatchers.IO) {
            preferencesRepository.saveRingtoneReminderUri(uri)
        }
    }

    fun saveRingtoneAlarmUri(uri: String) {
        viewModelScope.launch(Dispatchers.IO) {
            preferencesRepository.saveRingtoneAlarmUri(uri)
        }
    }

    suspend fun getRingtoneAlarm(): String {
        return preferencesRepository.ringtoneAlarmUri.first()
    }

    suspend fun getRingtoneReminder(): String {
        return preferencesRepository.ringtoneReminderUri.first()
    }
}
