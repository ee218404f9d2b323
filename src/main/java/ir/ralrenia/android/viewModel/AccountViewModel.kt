/*
 * Runs the phone-number login step. isValid checks the input and reports the first problem through
 * a callback. callOtpApi then requests a one-time code and publishes Loading, followed by the
 * repository's result, on uiState. setFirstState puts the flow back to First. The remaining
 * methods open an external terms page and ask the repository to store a Firebase token, and
 * neither touches uiState.
 */
package ir.ralrenia.android.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.ralrenia.android.data.network.model.OTPModel
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.AccountRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository
): ViewModel() {

    /**
     * Starts at First; only this class writes to it, while observers read the read-only uiState
     * view.
     */
    private val _uiState: MutableStateFlow<UIState<OTPModel>> = MutableStateFlow(UIState.First)
    val uiState: StateFlow<UIState<OTPModel>> = _uiState

    fun callOtpApi(phoneNumber: String){
        // Set before the coroutine launches, so observers see Loading before the request starts;
        // the repository's returned UIState then replaces it unchanged.
        _uiState.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountRepository.createOtpApi(phoneNumber)
            _uiState.value = result
        }
    }

    fun isValid(phoneNumber: String,
                isTermOfUseCheck: Boolean,
                onShowErrorMessage: (message: String) -> Unit): Boolean {
        // Checks run in order and stop at the first failure, so the callback fires at most once
        // per call and the terms flag is only examined after the number passes.
        if (phoneNumber.isEmpty()) {
            onShowErrorMessage("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a")
            return false
        }

        if (!isValidIranianSimCard(phoneNumber)) {
            onShowErrorMessage("\u0634\u0645\u0627\u0631\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a")
            return false
        }

        if (phoneNumber.length < 10){
            onShowErrorMessage("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062d\u062f\u0627\u0642\u0644 \u0628\u0627\u06cc\u062f \u06f1\u06f0 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f")
            return false
        }
        if (!isTermOfUseCheck){
            onShowErrorMessage("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0631\u0645\u200c\u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u06cc\u062f \u067e\u0630\u06cc\u0631\u0641\u062a\u0647 \u0634\u0648\u062f!")
            return false
        }
        return true
    }

    // Accepts 09XXXXXXXXX with an optional 98 or +98 prefix
    private fun isValidIranianSimCard(number: String): Boolean {
        // The whole string must match, so "09123456789", "989123456789" and "+989123456789" pass,
        // while "9123456789" fails for lacking the leading 0.
        val regex = Regex("^(?:\\+?98)?09\\d{9}\$")
        return regex.matches(number)
    }

    fun openTermOfUse(context: Context) {
        val myUrl = "https://vendor.example/privacy/"
        val webpage: Uri = Uri.parse(myUrl)
        // ACTION_VIEW lets the system choose an app for the address, and the intent is started
        // with the caller's context as given.
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        context.startActivity(intent)
    }

    fun generateFirebaseToken() {
        viewModelScope.launch {
            accountRepository.storeFirebaseToken()
        }
    }

    fun setFirstState(){
        // Returns the flow to its initial state, so later collectors see First rather than the
        // last result.
        _uiState.update { UIState.First }
    }

}
