/*
 * Manages the app's passcode lock on top of UserPreferencesRepository. Setters launch writes in
 * viewModelScope and return at once. The suspend checks read the current stored value with
 * first(), so they must be called from a coroutine.
 */
package ir.ralrenia.android.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.ralrenia.android.data.preferences.UserPreferencesRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ActivityPassViewmodel  @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel(){

    suspend fun isPasswordTrue(password: String): Boolean{
        // Reads only the first emitted passcode and compares it to the entry by exact string
        // equality.
        return userPreferencesRepository.getSecurityPasscode().first() == password
    }

    fun enableSecurityLock() {
        viewModelScope.launch {
            userPreferencesRepository.setSecurityLockEnabled(true)
        }
    }

    fun storeSecurityCode(password: String) {
        viewModelScope.launch {
            userPreferencesRepository.setSecurityPasscode(password)
        }
    }

    // Restores the default passcode
    fun resetPassword() {
        viewModelScope.launch {
            // Overwrites any stored passcode with a fixed literal and leaves the lock-enabled flag
            // unchanged.
            userPreferencesRepository.setSecurityPasscode("0000")
        }
    }

    fun disableSecurityLock() {
        viewModelScope.launch {
            userPreferencesRepository.setSecurityLockEnabled(false)
        }
    }

    suspend fun isSecurityLockEnabled() = userPreferencesRepository.isSecurityLockEnabled().first()
}
