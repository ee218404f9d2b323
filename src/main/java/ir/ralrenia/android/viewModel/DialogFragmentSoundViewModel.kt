/*
 * Stores and reads the ringtone URIs chosen for alarms and reminders, passing each call straight
 * to the user preferences repository.
 */
package ir.ralrenia.android.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DialogFragmentSoundViewModel@Inject constructor(
    private val preferencesRepository: UserPreferencesRepository
):ViewModel(){

    /**
     * Saves run in viewModelScope on the IO dispatcher and return before the write finishes.
     */
    fun saveRingtoneReminderUri(uri: String){
        viewModelScope.launch(Dispatchers.IO) {
            preferencesRepository.saveRingtoneReminderUri(uri)
        }
    }
    fun saveRingtoneAlarmUri(uri: String){
        viewModelScope.launch(Dispatchers.IO) {
            preferencesRepository.saveRingtoneAlarmUri(uri)
        }
    }

    /**
     * Each getter suspends until its flow emits, then returns only that first value and stops
     * collecting.
     */
    suspend fun getRingtoneAlarm():String{
        return preferencesRepository.ringtoneAlarmUri.first()
    }
    suspend fun getRingtoneReminder():String{
        return preferencesRepository.ringtoneReminderUri.first()
    }


}
