package ir.ralrenia.android.helper.fingerPrinter

/**
 * Results of a fingerprint scan started by FingerprintHandler.
 */
interface FingerPrintListener {
    fun onSuccess()
    fun onFailed()
    /**
     * As with the platform callbacks, onError ends a scan, while onFailed and onHelp do not.
     */
    fun onError(errorString: CharSequence)
    fun onHelp(helpString: CharSequence)
}
