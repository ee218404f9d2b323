/*
 * Drives OTP verification with a 60-second resend countdown, automatic code capture through the
 * SMS Retriever API, and the verify and resend network calls. Construction starts both the
 * countdown and the SMS listener. A matching SMS fills the otp state and at once calls
 * callVerifyPhoneNumber with the number given to setPhoneNumber, so setPhoneNumber must run before
 * a message arrives. callRegenerateOtp restarts the countdown and the listener before requesting a
 * new code. startSmsRetriever and onCleared share the registered flag and the broadcastReceiver
 * field to decide whether a receiver must be unregistered.
 */
package ir.ralrenia.android.viewModel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import dagger.hilt.android.qualifiers.ApplicationContext

import ir.ralrenia.android.data.network.model.OTPModel
import ir.ralrenia.android.data.network.model.RegisterAndLoginModel
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.AccountRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

private const val MAX_OTP_LENGTH = 6
/**
 * Number of seconds the resend countdown starts from; startTimer subtracts one per second.
 */
private const val TIMER = 60

class VerificationOtpViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val accountRepository: AccountRepository
) : ViewModel() {

    private val _uiVerifyOtpState = MutableStateFlow<UIState<RegisterAndLoginModel>>(UIState.First)
    val uiVerifyOtpState = _uiVerifyOtpState.asStateFlow()

    private val _uiRegenerateOtpState = MutableStateFlow<UIState<OTPModel>>(UIState.First)
    val uiRegenerateOtpState = _uiRegenerateOtpState.asStateFlow()

    private val _timerValue = mutableStateOf(TIMER)
    val timerValue: State<Int> = _timerValue

    /**
     * True while the countdown runs, set to false when it reaches zero and back to true by
     * resetTimer.
     */
    private val _isTimeToSend = mutableStateOf(true)
    val isTimeToSend: State<Boolean> = _isTimeToSend

    /**
     * Holds the receiver built by the latest startSmsRetriever call; registered turns true only in
     * the retriever's success listener, just before this receiver is registered.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    private var _phoneNumber: String? = null

    private var registered = false

    /**
     * _otp is declared below this block, but it is only written from a later broadcast, after
     * construction has finished.
     */
    init {
        startTimer()
        startSmsRetriever()
    }

    private val _otp = mutableStateOf("")
    val otp: State<String> = _otp

    fun callVerifyPhoneNumber(phoneNumber: String, otp: String) {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once;
        // the coroutine then replaces it with the repository's result.
        _uiVerifyOtpState.value = UIState.Loading
        viewModelScope.launch {
            _uiVerifyOtpState.value =
                accountRepository.verificationPhoneNumber(phoneNumber = phoneNumber, otp = otp)
        }
    }

    fun callRegenerateOtp(phoneNumber: String) {
        _uiRegenerateOtpState.value = UIState.Loading
        // The resend state goes to Loading before the request; the verification state returns
        // to its initial value until a new code is submitted.
        _uiVerifyOtpState.value = UIState.First
        resetTimer()
        startSmsRetriever()
        viewModelScope.launch(Dispatchers.IO) {
            _uiRegenerateOtpState.value = accountRepository.createOtpApi(phoneNumber)
        }
    }

    /**
     * Counts down once per second in viewModelScope until zero. For example, starting from 60 it
     * reaches 0 after about 60 seconds, and isTimeToSend then becomes false. If the value is
     * already 0, nothing is launched.
     */
    private fun startTimer() {
        viewModelScope.launch {
            if (_timerValue.value > 0) {
                do {
                    delay(1000)
                    _timerValue.value--
                    if (_timerValue.value == 0) {
                        _isTimeToSend.value = false
                    }
                } while (_timerValue.value > 0)
            }
        }
    }

    fun resetTimer() {
        // The value must be restored before startTimer, because startTimer does nothing when the
        // value is 0.
        _timerValue.value = TIMER
        _isTimeToSend.value = true
        startTimer()
    }


    fun startSmsRetriever() {
        // Unregister the previously registered receiver, if any
        if (registered && broadcastReceiver != null) {
            try {
                broadcastReceiver?.let { receiver ->
                    applicationContext.unregisterReceiver(receiver)
                }
                registered = false
                Timber.w("Previous BroadcastReceiver unregistered")
            } catch (e: Exception) {
                Timber.e("Error unregistering previous BroadcastReceiver: ${e.message}")
            }
        }

        // Reacts only to SMS_RETRIEVED broadcasts. On SUCCESS it extracts a code, on TIMEOUT it
        // restarts listening, and any other status is ignored.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status

                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                            // Matches the six digits after a case-sensitive "code:" and optional
                            // whitespace. For example, "Your code: 482913" yields 482913.
                            Regex("code:\\s*(\\d{6})").find(message)?.let { match ->
                                val code = match.groupValues[1]
                                if (code.length == 6) {
                                    setOtp(code)
                                    // Submits the code without user action; the non-null assertion
                                    // requires setPhoneNumber to have supplied a number.
                                    callVerifyPhoneNumber(_phoneNumber!!, code)
                                    Timber.i("OTP received")
                                }
                            }
                        }

                        CommonStatusCodes.TIMEOUT -> {
                            Timber.e("SMS retrieval timed out")
                            // Restart listener
                            startSmsRetriever()
                        }
                    }
                }
            }
        }

        // Stored before retrieval starts, so that the success listener registers this exact
        // instance.
        broadcastReceiver = receiver

        // Start SMS retrieval
        try {
            SmsRetriever.getClient(applicationContext)
                .startSmsRetriever()
                .addOnSuccessListener {
                    registered = true
                    // Register the receiver with flags
                    ContextCompat.registerReceiver(
                        applicationContext,
                        broadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                    Timber.v("BroadcastReceiver registered")
                }
                .addOnFailureListener { exception ->
                    Timber.e("Failed to start SMS Retriever: ${exception.message}")
                }
        } catch (e: Exception) {
            Timber.e("Error starting SMS Retriever: ${e.message}")
        }
    }

    fun setOtp(newValue: String) {
        _otp.value = newValue

    }

    override fun onCleared() {
        // Unregisters only a receiver that the success listener actually registered; a receiver
        // that was created but never registered is left alone.
        if (registered && broadcastReceiver != null) {
            try {
                broadcastReceiver?.let { receiver ->
                    applicationContext.unregisterReceiver(receiver)
                }
                Timber.d("BroadcastReceiver unregistered")
            } catch (e: Exception) {
                Timber.e("Error unregistering BroadcastReceiver: ${e.message}")
            }
        }
        super.onCleared()
    }

    /**
     * Stores the number that automatic verification submits when an SMS code is captured.
     */
    fun setPhoneNumber(phoneNumber: String?) {
        _phoneNumber = phoneNumber
    }
}
