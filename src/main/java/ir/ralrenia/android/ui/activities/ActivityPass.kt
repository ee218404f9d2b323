/*
 * Shows a four-digit PIN pad whose job is set by the LOCK_ACTION extra: set a new PIN with a
 * second confirming entry, remove the stored PIN after checking it, or unlock by PIN or
 * fingerprint. Each digit press appends to password, marks one of four TextSwitcher slots and
 * sends control to the handler for the current action. The handlers act only once four digits are
 * present. PIN checks, storage and lock toggling go through ActivityPassViewmodel. A successful
 * unlock sets RESULT_OK and finishes after a short delay.
 */
package ir.ralrenia.android.ui.activities

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Typeface
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.biometric.BiometricPrompt.PromptInfo.Builder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import ir.ralrenia.android.R
import ir.ralrenia.android.databinding.ActivtyPassBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.Oreo
import ir.ralrenia.android.helper.fingerPrinter.FingerPrintListener
import ir.ralrenia.android.helper.fingerPrinter.FingerprintHandler
import ir.ralrenia.android.ui.Animations.AnimationHelper
import ir.ralrenia.android.viewModel.ActivityPassViewmodel

import java.util.concurrent.Executor

import kotlin.system.exitProcess

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class ActivityPass : Hilt_ActivityPass() {

    private var _binding: ActivtyPassBinding? = null
    /**
     * Throws if read before onCreate inflates the binding or after onDestroy sets _binding to
     * null.
     */
    private val binding get() = _binding!!

    /**
     * Holds the LOCK_ACTION extra and stays 0 when there are no extras; any value other than
     * ACTION_SET or ACTION_REMOVE makes digit presses go to actionCheckPass.
     */
    private var action = 0
    /**
     * Digits entered so far. Its length picks which slot setText marks, so "12" marks swh2.
     */
    private var password = ""
    private var star = ""

    /**
     * First four-digit entry in set mode; while empty, the next complete entry is treated as the
     * first one rather than the confirmation.
     */
    private var first = ""
    private var seccond = ""
    /**
     * Only the pre-P fingerprint path fills these; onDestroy drops them.
     */
    private var mKeyguardManager: KeyguardManager? = null
    private var mFingerprintManager: FingerprintManager? = null
    /**
     * Passed to FingerprintHandler.startAuth; this class never assigns it, so null is what gets
     * passed.
     */
    private var mCryptoObject: FingerprintManager.CryptoObject? = null
    private val viewmodel : ActivityPassViewmodel by viewModels()

    companion object {
        // Intent extra key read in handleExtras; ACTION_SET and ACTION_REMOVE are its two named
        // values, and every other value means unlock.
        const val LOCK_ACTION : String = "LOCK_ACTION"
        const val SHOW_LOCK : String = "ACTIVE_SECURITY"
        const val ACTION_SET = 1
        const val ACTION_REMOVE = 2
    }

    /**
     * Inflating the binding must come first, because setTextSwitcher, handleExtras and
     * setOnClickListener all read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ✅ Set the content view to binding.root
        _binding = ActivtyPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setScreenName("Password")

        setTextSwitcher()

        handleExtras()

        setOnClickListener()
    }

    /**
     * getInt returns 0 when LOCK_ACTION is absent from a non-null bundle, so that case starts
     * biometric unlock. With no extras at all, the title keeps its layout text and biometrics
     * start only when imgFinger is tapped.
     */
    private fun handleExtras() {
        val extras = intent.extras

        if (extras != null) {
            action = extras.getInt(ActivityPass.LOCK_ACTION)
            Timber.d("onCreate: action=$action")
            when (action) {
                ACTION_SET -> binding.edtTitle.text = resources.getString(R.string.select_pass)
                ACTION_REMOVE -> binding.edtTitle.text = resources.getString(R.string.for_remove_please_insert_pass)
                else -> {
                    // Any exception during biometric setup hides the fingerprint icon, which
                    // leaves the PIN pad as the only way in.
                    try {
                        handleBiometricAuthentication()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.imgFinger.visibility = View.INVISIBLE
                    }
                }
            }
        }

    }

    private fun setOnClickListener() {
        // An empty password resets all four slots. Otherwise the last digit is dropped and the
        // slot at the old length is reset: "123" becomes "12" and cleanText(3) resets swh3.
        binding.imgClear.setOnClickListener(View.OnClickListener {

            val length = password.length.toShort()
            if (length < 1) {
                cleanText(5)
                return@OnClickListener
            }
            if (star != "" || star.isEmpty()) {
                password = password.substring(0, length - 1)
                Timber.d("last digit removed")
                Timber.d("" + password.length)
                cleanText(password.length + 1)
            }

        })

        // One listener serves all ten digit buttons and finds the digit from the view id. Every
        // press re-runs the handler, and each handler ignores input until the length reaches four.
        val listener = View.OnClickListener { view ->
            val number = getButtonNumber(view)
            password += number
            setText(password.length)
            when (action) {
                ACTION_SET -> actionSetPass()
                ACTION_REMOVE -> actionRemove()
                else -> actionCheckPass()
            }
        }
        binding.btn0.setOnClickListener(listener)
        binding.btn1.setOnClickListener(listener)
        binding.btn2.setOnClickListener(listener)
        binding.btn3.setOnClickListener(listener)
        binding.btn4.setOnClickListener(listener)
        binding.btn5.setOnClickListener(listener)
        binding.btn6.setOnClickListener(listener)
        binding.btn7.setOnClickListener(listener)
        binding.btn8.setOnClickListener(listener)
        binding.btn9.setOnClickListener(listener)

        binding.imgFinger.setOnClickListener {
            handleBiometricAuthentication()
        }
    }

    /**
     * Runs in lifecycleScope, so the check is cancelled if the activity is destroyed. A wrong PIN
     * clears password and all slots and shakes the title, so the next digit starts again at slot
     * one.
     */
    private fun actionCheckPass() {
        lifecycleScope.launch {
            if (password.length != 4) return@launch

            val isPasswordTrue = viewmodel.isPasswordTrue(password)
            if (isPasswordTrue) {
                Timber.d("done")
                showMain()
            } else {
                Timber.d("false pass")
                password = ""
                star = ""
                cleanText(5)
                val helper = AnimationHelper()
                helper.shake(binding.edtTitle)
            }
        }
    }

    /**
     * Two phases. Entering 1234 stores it in first and asks for a repeat. Entering 1243 next
     * clears only seccond and password, so first is kept and just the confirmation is asked for
     * again. Entering 1234 instead stores the code, enables the lock and finishes without setting
     * a result.
     */
    private fun actionSetPass() {
        if (password.length == 4) {
            if (first.isEmpty()) {
                first = password
                Timber.d("first entered")
                password = ""
                star = ""
                cleanText(5)
                binding.edtTitle.text = resources.getString(R.string.repeat_pass)
                val helper = AnimationHelper()
                helper.bounce(binding.edtTitle)
            } else {
                seccond = password
                Timber.d("Second entered")
                if (first == seccond) {
                    viewmodel.storeSecurityCode(password)
                    viewmodel.enableSecurityLock()
                    Helper.showToast(resources.getString(R.string.pass_save), this@ActivityPass)
                    finish()
                } else {
                    password = ""
                    seccond = ""
                    star = ""
                    cleanText(5)
                    // The not_equal text assigned a few lines below replaces repeat_pass, so
                    // not_equal is what stays on screen.
                    binding.edtTitle.text = resources.getString(R.string.repeat_pass)
                    val helper = AnimationHelper()
                    helper.shake(binding.edtTitle)
                    Helper.showToast(getString(R.string.do_again), this@ActivityPass)
                    binding.edtTitle.text = getString(R.string.not_equal)
                }
            }
        }
    }

    /**
     * A correct PIN clears the stored code and disables the lock before finishing. A wrong one
     * vibrates for 250 ms, resets the slots and shakes the title.
     */
    private fun actionRemove() {

        lifecycleScope.launch {
            if (password.length != 4) return@launch
            val isPasswordTrue = viewmodel.isPasswordTrue(password)
            if (isPasswordTrue) {
                viewmodel.resetPassword()
                viewmodel.disableSecurityLock()
                Helper.showToast(getString(R.string.lock_off), this@ActivityPass)
                finish()
            } else {
                Timber.d("flase pass")
                password = ""
                star = ""
                vibrate(250)
                cleanText(5)
                val helper = AnimationHelper()
                helper.shake(binding.edtTitle)
            }
        }
    }

	/**
	 * The main-thread executor makes the callbacks run on the UI thread, where showMain touches
	 * the activity. Errors and single failed attempts are only logged, and retries are left to the
	 * prompt. The negative button text is set because BiometricPrompt requires it when
	 * device-credential fallback is not allowed.
	 */
	@SuppressLint("ImplicitSamInstance")
    private fun initBiometricAuthentication() {
        
        val executor: Executor = ContextCompat.getMainExecutor(this)

        val authenticationCallback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    Timber.w("onError: errorCode=%s errString=%s", errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    showMain()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Timber.w("onAuthenticationFailed")
                }
            }

        val biometricPrompt: BiometricPrompt = BiometricPrompt(this, executor, authenticationCallback)

        val promptInfo: PromptInfo = Builder()
            .setTitle(getString(R.string.biometric_authentication))
            .setSubtitle(getString(R.string.place_your_finger_on_the_fingerprint_sensor))
            .setNegativeButtonText(getString(R.string.cancel_auth_biometric))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Uses BiometricPrompt from API 28 (P) up and the FingerprintManager helper below that,
     * provided Oreo.isMarshmallow() returns true; otherwise it hides the icon. handleExtras
     * catches the declared exception, but the imgFinger click handler does not.
     */
    @Throws(Exception::class)
    private fun handleBiometricAuthentication() {
        if (Oreo.isMarshmallow()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                initBiometricAuthentication()
            } else {
                iniFingerprintInPrePAndroid()
            }
        } else {
            binding.imgFinger.visibility = View.INVISIBLE
        }
    }

    /**
     * Wires FingerprintHandler callbacks. Success unlocks, a failed read vibrates and shows a
     * toast, an error hides the icon, and help text is only logged.
     */
    private fun iniFingerprintInPrePAndroid() {

        val fingerPrintListener: FingerPrintListener = object : FingerPrintListener {
            override fun onSuccess() {
                showMain()
            }

            override fun onFailed() {

                failedBiometric()
            }

            override fun onError(errorString: CharSequence) {
                Timber.d("onError: errorString=%s", errorString)

                binding.imgFinger.visibility = View.INVISIBLE
            }

            override fun onHelp(helpString: CharSequence) {
                Timber.d("onHelp: helpString=%s", helpString)
            }
        }

        mKeyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        mFingerprintManager = getSystemService(FINGERPRINT_SERVICE) as FingerprintManager

        // The icon is shown first, and any failing check below hides it again.
        binding.imgFinger.visibility = View.VISIBLE
        // Without sensor hardware the method records an analytics event and returns before any
        // authentication starts.
        if (!mFingerprintManager!!.isHardwareDetected) {
            binding.imgFinger.visibility = View.INVISIBLE
            EventHelper.trackEvent("Security", "have_not_finger_print", "have_not_finger_print")
            return
        } else {
            EventHelper.trackEvent("Security", "have_finger_print", "have_finger_print")
        }

        if (!mFingerprintManager!!.isHardwareDetected and !mFingerprintManager!!.hasEnrolledFingerprints()) {
            binding.imgFinger.visibility = View.INVISIBLE
        }
        // Authentication starts only when the keyguard is secure; otherwise the icon is hidden and
        // nothing listens for fingers.
        if (!mKeyguardManager!!.isKeyguardSecure) {
            binding.imgFinger.visibility = View.INVISIBLE
        } else {
            val helper = FingerprintHandler(this)
            helper.startAuth(mFingerprintManager!!, mCryptoObject)
            helper.setFingerPrintListener(fingerPrintListener)
        }
    }

    /**
     * Uses the application context for the toast, so it does not depend on this activity's window.
     */
    private fun failedBiometric() {
        vibrate(250)
        Helper.showToast(resources.getString(R.string.doAgain), applicationContext)
    }

    /**
     * PIN and both biometric paths all end here. The result is set first, then the method waits
     * 500 ms, vibrates for 100 ms and finishes; the wait is cancelled if the activity is destroyed
     * first.
     */
    private fun showMain() {
        setResult(RESULT_OK)
        lifecycleScope.launch {
            delay(500)
            vibrate(100)
            finish()
        }
    }

    /**
     * Duration is in milliseconds and is widened to Long for the Vibrator call.
     */
    private fun vibrate(vibrate: Int) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(vibrate.toLong())
    }

    /**
     * Maps a button id to its digit; any unmatched id yields "0".
     */
    private fun getButtonNumber(view: View) : String {
        var number ="0"
        when (view.id) {
            R.id.btn0 -> number = "0"
            R.id.btn1 -> number = "1"
            R.id.btn2 -> number = "2"
            R.id.btn3 -> number = "3"
            R.id.btn4 -> number = "4"
            R.id.btn5 -> number = "5"
            R.id.btn6 -> number = "6"
            R.id.btn7 -> number = "7"
            R.id.btn8 -> number = "8"
            R.id.btn9 -> number = "9"
        }
        return number
    }

    /**
     * Marks the slot whose index equals length; 0 or values above 4 change nothing.
     */
    private fun setText(length: Int) {

        when (length) {
            1 -> binding.swh1.setText("*")
            2 -> binding.swh2.setText("*")
            3 -> binding.swh3.setText("*")
            4 -> binding.swh4.setText("*")
        }

    }

    /**
     * Values 1 to 4 reset one slot, and 5 is used as a code for resetting all four; other values
     * do nothing.
     */
    private fun cleanText(length: Int) {
        when (length) {
            1 -> binding.swh1.setText("-")
            2 -> binding.swh2.setText("-")
            3 -> binding.swh3.setText("-")
            4 -> binding.swh4.setText("-")
            5 -> {
                binding.swh1.setText("-")
                binding.swh2.setText("-")
                binding.swh3.setText("-")
                binding.swh4.setText("-")
            }
        }
    }

    /**
     * The factory must be set before any setText call, since a TextSwitcher needs factory-built
     * child views to show text. Each TextView loads the Roboto typeface from assets when it is
     * created, and all four switchers share the same pair of animation objects.
     */
    private fun setTextSwitcher() {
        val mFactory = ViewSwitcher.ViewFactory {
            // create new textView and set the properties like clolr, size etc
            val myText = TextView(
                applicationContext
            )
            myText.gravity = Gravity.CENTER
            val typeface1 = Typeface.createFromAsset(
                assets,
                "Roboto-Regular.ttf"
            )
            myText.typeface = typeface1
            myText.setTextAppearance(android.R.style.TextAppearance_Large)
            myText.setTextColor(Helper.getColor(applicationContext, R.color.md_theme_primary))
            myText
        }

        // Set the ViewFactory of the TextSwitcher that will create TextView object when asked
        binding.swh1.setFactory(mFactory)
        binding.swh2.setFactory(mFactory)
        binding.swh3.setFactory(mFactory)
        binding.swh4.setFactory(mFactory)

        binding.swh1.setText("-")
        binding.swh2.setText("-")
        binding.swh3.setText("-")
        binding.swh4.setText("-")
        // Declare the in and out animations and initialize them
        val in1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        val out = AnimationUtils.loadAnimation(this, R.anim.slide_out_up)

        // set the animation type of textSwitcher
        binding.swh1.inAnimation = in1
        binding.swh1.outAnimation = out
        binding.swh2.inAnimation = in1
        binding.swh2.outAnimation = out
        binding.swh3.inAnimation = in1
        binding.swh3.outAnimation = out
        binding.swh4.inAnimation = in1
        binding.swh4.outAnimation = out
    }

    /**
     * In set mode back works normally. In every other mode it opens the home screen, finishes and
     * ends the process with exitProcess(0), so back cannot skip past the lock screen.
     */
    override fun onBackPressed() {
        if (action == ACTION_SET) {
            super.onBackPressed()
        } else {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(startMain)
            finish()
            exitProcess(0)
            super.onBackPressed()
        }
    }

     /**
      * Drops the service references and the binding so they are not kept beyond the activity's
      * life; binding must not be read after this point.
      */
     override fun onDestroy() {
        super.onDestroy()
        if (mFingerprintManager != null) {
            mFingerprintManager = null
        }
        if (mKeyguardManager != null) {
            mKeyguardManager = null
        }
        if (mCryptoObject != null) {
            mCryptoObject = null
        }
         _binding = null // Important for memory management
    }

}
