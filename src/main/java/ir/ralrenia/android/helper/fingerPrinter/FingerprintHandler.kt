/*
 * startAuth starts a scan on the given FingerprintManager with this object as its callback, and
 * each callback below is passed on to the listener. Results that arrive before
 * setFingerPrintListener is called, or with no listener set, are dropped by the null-safe calls.
 */
package ir.ralrenia.android.helper.fingerPrinter

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal

import androidx.annotation.RequiresApi

import timber.log.Timber

/**
 * FingerprintManager callback for devices below Android 9; it forwards each result to the
 * listener set with setFingerPrintListener.
 */
@Suppress("DEPRECATION")
@RequiresApi(Build.VERSION_CODES.M)
class FingerprintHandler(private val context: Context) : FingerprintManager.AuthenticationCallback() {

    private var fingerPrintListener: FingerPrintListener? = null

    fun setFingerPrintListener(fingerPrintListener: FingerPrintListener) {
        this.fingerPrintListener = fingerPrintListener
    }

    fun startAuth(manager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject?) {
        // The signal is kept only in this local, so nothing in this class can cancel the scan once
        // it has started.
        val cancellationSignal = CancellationSignal()
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // Only the numeric id is logged; the readable message goes on to the listener.
        Timber.d("onAuthenticationError: $errMsgId")
        fingerPrintListener?.onError(errString)
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        fingerPrintListener?.onHelp(helpString)
    }

    /**
     * A finger that is not recognised lands here and leaves the scan running; lasting problems
     * arrive through onAuthenticationError instead.
     */
    override fun onAuthenticationFailed() {
        fingerPrintListener?.onFailed()
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        fingerPrintListener?.onSuccess()
    }
}
