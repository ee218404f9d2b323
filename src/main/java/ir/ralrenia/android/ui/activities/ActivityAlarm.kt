/*
 * Shows a full-screen alarm for a single check record and lets the user act on it. onCreate opens
 * the window over the lock screen, loads the check and its bank by id from the intent extras, and
 * stops early if that load failed. Otherwise it posts the alarm notification, prepares the wake
 * lock, wires the buttons, fills the views and may start the alarm sound. The sound player, the
 * wake lock and the loaded check are shared by every handler: each action button stops the sound,
 * and each status dialog writes the new status to the database, cancels the notification and
 * finishes.
 */
package ir.ralrenia.android.ui.activities

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.ActivityAlarmBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.Oreo
import ir.ralrenia.android.helper.View.MyImageLoader
import ir.ralrenia.android.helper.notification.AlarmNotification
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCounterParty
import ir.ralrenia.android.viewModel.AlarmViewModel
import java.io.IOException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Annotated for Hilt so the viewModels() delegate below can build AlarmViewModel with its injected
 * dependencies.
 */
@AndroidEntryPoint
class ActivityAlarm : Hilt_ActivityAlarm() {

    companion object {
        // Cleared after a configuration change so the alarm sound is not restarted
        private var isNotRotated = true
    }

    /**
     * Valid only between inflation in onCreate and onDestroy, which sets _binding to null; reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!
    private var _binding: ActivityAlarmBinding? = null
    /**
     * Both models are filled by getData. check stays null when the extra is missing or the lookup
     * throws, and bankModel may be null even when check is set.
     */
    private var bankModel: BankModel? = null
    private var check: CheckModel? = null
    private val viewModel: AlarmViewModel by viewModels()
    /**
     * Created in playAlarmSound. stopSound stops, releases and nulls it, so calling stopSound a
     * second time does nothing.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Stays null when WAKE_LOCK is not granted, and the safe calls in onResume and onPause then
     * skip it.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var appDatabase: AppDatabase? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("Alarm")
        // Runs before setContentView so the window can appear over the keyguard and turn the
        // screen on.
        handleToWhenDeviceLock()
        _binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFinishOnTouchOutside(false)
        // Gives the window full width and a height that wraps its content.
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Must be set before getData, which uses it with !!.
        appDatabase = AppDatabase.getAppDatabase(this)
        getData(intent.extras)
        // getData has already opened the main screen and called finish when it could not load the
        // check, so the setup below, including the check!! in setOnClicks, never runs with a null
        // check.
        if (check == null) return
        intent.extras?.let {
            // A missing NOTY_OFF key reads as false, so the notification is posted unless the
            // caller asks for it to be suppressed.
            val notificOff = it.getBoolean("NOTY_OFF")
            check?.let { chek ->
                if (!notificOff) {
                    AlarmNotification.showAlarmNotification(this, chek.id, chek.type)
                }
            }
        }
        initWakeLock()
        setOnClicks()
        initialsUI()
        // The companion flag outlives this instance, so a fresh launch sets it again before it is
        // read; a recreated screen keeps the value left by the configuration change.
        if (savedInstanceState == null) {
            isNotRotated = true
        }
        // Example: a fresh launch sets the flag to true and the sound plays. A screen recreated
        // with saved state after onConfigurationChanged set the flag to false stays silent.
        if (isNotRotated) {
            playAlarmSound()
        }
    }

    /**
     * Silence only stops the sound and keeps the screen open. Cancel stops the sound and closes
     * the screen. Call stops the sound whether or not a number exists.
     */
    private fun setOnClicks() {
        binding.imgSilent.setOnClickListener {
            EventHelper.trackEvent(
                "alarm", "alarm_screen_press_silent",
                "alarm_screen_press_silent"
            )
            stopSound()
        }
        binding.imgCancel.setOnClickListener {
            EventHelper.trackEvent(
                "alarm", "alarm_screen_press_close",
                "alarm_screen_press_close"
            )
            stopSound()
            finish()
        }
        binding.imgCall.setOnClickListener {
            if (check?.phoneNumber.isNullOrEmpty()) {
                Helper.showToast(R.string.there_is_not_number, applicationContext)
            } else {
                openDialogToCall(check!!)
            }
            stopSound()
        }
        // The type of the check picks the second action: TYPE_GET offers expend through a
        // counterparty picker, and any other type offers refund. The !! relies on the early return
        // in onCreate.
        if (check!!.type == CheckModel.TYPE_GET) {
            binding.txtToExpendRefund.text = Helper.getString(this, R.string.expend)
            binding.txtToExpendRefund.setOnClickListener { openDialogExpandCheck() }
        } else {
            binding.txtToExpendRefund.text = Helper.getString(this, R.string.Refund)
            binding.txtToExpendRefund.setOnClickListener { openDialogRefund() }
        }
        binding.txtToBack.setOnClickListener { openDialogBack() }
        binding.txtToPass.setOnClickListener { openDialogPass() }
    }

    /**
     * Both DAO calls run directly on the calling thread. Any exception is sent to Crashlytics and
     * handled like a missing id: a toast is shown, the main screen is opened and this screen
     * finishes.
     */
    private fun getData(extras: Bundle?) {
        if (extras != null && extras.containsKey("intent.extra.check.id")) {
            val checkId = extras.getInt("intent.extra.check.id")
            try {
                check = appDatabase!!.daoCheck().getCheck(checkId)
                // The bank is looked up by the bank_id of the check. A null result is allowed and
                // makes initialsUI show a placeholder name.
                bankModel = appDatabase!!.daoBank().getBankById(check!!.bank_id)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Helper.showToast(R.string.something_is_wrong, this)
                openMainActivity()
                finish()
            }
        } else {
            Helper.showToast(R.string.something_is_wrong, this)
            openMainActivity()
            finish()
        }
    }

    /**
     * Fills the views from check and bankModel. An amount of exactly 0.0 leaves txtAmount with its
     * layout text, and the colors follow the same type split as the title, using R.color.get for
     * TYPE_GET and R.color.pay otherwise.
     */
    private fun initialsUI() {

        check?.let {
            if (it.amount != 0.0) {
                binding.txtAmount.text = toFormatNumber(it.amount)
            }
            if (bankModel != null) {
                binding.txtBank.text = bankModel!!.name
            } else {
                binding.txtBank.setText(R.string.bank_)
            }
            MyImageLoader.loadBankLogo(bankModel, binding.imgBank, this)
            if (it.type == CheckModel.TYPE_GET) {
                binding.txtName.text = getString(R.string.get_from) + " " + it.payTo
                binding.txtTitle.text = getString(R.string.alarm) + " " + getString(R.string.receive)
            } else {
                binding.txtName.text = getString(R.string.pay_to) + " " + it.payTo
                binding.txtTitle.text = getString(R.string.alarm) + " " + getString(R.string.payment)
            }

            binding.txtDesc.text = it.description
            // dueDate is widened to Long and shown through the persianLongDate of a
            // Helper.CalendarInstance built from it.
            binding.txtDate.text =
                Helper.CalendarInstance(it.dueDate.toLong()).persianLongDate
            if (it.type == CheckModel.TYPE_GET) {
                binding.lnlToolbar.setBackgroundColor(Helper.getColor(this, R.color.get))
                binding.txtAmount.setTextColor(Helper.getColor(this, R.color.get))
                binding.txtUnit.setTextColor(Helper.getColor(this, R.color.get))
                binding.imgAmount.setColorFilter(Helper.getColor(this, R.color.get))
            } else {
                binding.lnlToolbar.setBackgroundColor(Helper.getColor(this, R.color.pay))
                binding.txtAmount.setTextColor(Helper.getColor(this, R.color.pay))
                binding.txtUnit.setTextColor(Helper.getColor(this, R.color.pay))
                binding.imgAmount.setColorFilter(Helper.getColor(this, R.color.pay))
            }
        }
        if (check == null) {
            getData(intent.extras)
            initialsUI()
        }


    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {

    }

    /**
     * Used by the status dialogs before they finish, so the notification for this check goes away
     * together with the sound.
     */
    private fun closeNotificationAndStopSound() {
        if (check != null) {
            AlarmNotification.cancelNotification(applicationContext, check!!.id)
        }
        stopSound()
    }


    /**
     * The sound is stopped and the notification cancelled here as well, so both end however the
     * screen closes, including through Cancel or the system.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSound()
        _binding = null
        if (check != null) {
            AlarmNotification.cancelNotification(applicationContext, check!!.id)
        }
    }

    /**
     * The null checks make the method idempotent, which matters because it is called from clicks,
     * key presses, dialogs and onDestroy.
     */
    private fun stopSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
        }
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    /**
     * Android calls this only for configuration changes the activity declares that it handles; for
     * other changes it recreates the activity instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isNotRotated = false
    }

    /**
     * Volume keys silence the alarm. super still receives the event, so the volume also changes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            stopSound()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on lifecycleScope, so the ringtone lookup in the view model happens before the player
     * is built. The fallback chain is the stored ringtone URI, then the system default alarm URI,
     * then no sound at all. Playback happens once because looping is off.
     */
    private fun playAlarmSound() {

        lifecycleScope.launch {
            val defaultAlarmSound = viewModel.getRingtoneAlarm()

            mMediaPlayer = MediaPlayer()
            val uri = Uri.parse(defaultAlarmSound)
            try {
                mMediaPlayer?.setDataSource(applicationContext, uri)

            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    // If the stored URI cannot be used, the system default alarm sound is tried.
                    // When that also throws IOException, the player is released and nulled, and
                    // every later ?. call is skipped.
                    mMediaPlayer?.setDataSource(
                        applicationContext,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    )
                } catch (e1: IOException) {
                    e1.printStackTrace()
                    mMediaPlayer?.release()
                    mMediaPlayer = null
                }
            }
            // USAGE_ALARM routes playback through the alarm stream, so the alarm volume applies.
            // It is set before prepare.
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )
            mMediaPlayer?.isLooping = false

            try {
                // A partial wake mode keeps the CPU running during playback. A failure here is
                // only logged, so the sound can still play without it.
                mMediaPlayer?.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // A failed prepare is logged and the player released, so start is skipped
                // afterwards.
                mMediaPlayer?.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
                mMediaPlayer?.release()
                mMediaPlayer = null
            }

            mMediaPlayer?.start()
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(applicationContext, ActivityMain::class.java))
    }

    /**
     * When Oreo.isOreoMR1() is true, the activity-level lock-screen methods are used. Otherwise
     * the equivalent window flags are set, which also keep the screen on.
     */
    private fun handleToWhenDeviceLock() {
        if (Oreo.isOreoMR1()) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // With a null callback the result of the dismiss request is not observed. On a secure
            // lock screen the user is asked to unlock.
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

    }

    /**
     * The prompt text includes payTo. ACTION_DIAL only opens the dialer with the number filled in
     * and does not place the call. The negative and never choices do nothing here.
     */
    private fun openDialogToCall(check: CheckModel) {
        val alert = DialogFragmentAlert()
        alert.setDesc(" آیا می خواهید با  " + check.payTo + " تماس برقرار کنید ؟")
            .setPosText(getString(R.string.yes)).setTitleVisibility(View.GONE)
            .setNegText(getString(R.string.no))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    val intent = Intent(
                        Intent.ACTION_DIAL, Uri.parse(
                            "tel:" + check.phoneNumber
                        )
                    )
                    startActivity(intent)
                }

                override fun onClickNegative(view: View) {

                }

                override fun onClickNever(view: View) {

                }
            })
        alert.show(this@ActivityAlarm.supportFragmentManager, "callinDialog")
    }

    /**
     * On confirmation, the check is marked PASSED and saved synchronously. If check is null, the
     * update is skipped, but the toast, cleanup and finish still happen. Only this action also
     * plays Helper.playSound.
     */
    private fun openDialogPass() {
        EventHelper.trackEvent(
            "alarm", "alarm_screen_press_to_pass_status",
            "alarm_screen_press_to_pass_status"
        )
        val alert = DialogFragmentAlert()
        alert.setTitleVisibility(View.GONE).setDesc(getString(R.string.dialog_toPass_desc))
            .setPosText(getString(R.string.dialog_toPass_title))
            .setNegText(getString(R.string.no))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    if (check != null) {
                        check!!.status = CheckModel.Status.PASSED
                        appDatabase!!.daoCheck().update(check!!)
                    }
                    Helper.showToast(getString(R.string.check_passed), this@ActivityAlarm)
                    closeNotificationAndStopSound()
                    Helper.sendCheckCounter(applicationContext)
                    Helper.playSound(applicationContext)
                    finish()
                }

                override fun onClickNegative(view: View) {

                }

                override fun onClickNever(view: View) {

                }
            })
        alert.show(supportFragmentManager, "dilalog")
    }

    /**
     * Same flow as the pass dialog, but the status is set to RETURNED and sendCheckCounter runs
     * before the notification and sound are cleared.
     */
    private fun openDialogBack() {
        EventHelper.trackEvent(
            "alarm", "alarm_screen_press_to_back_status",
            "alarm_screen_press_to_back_status"
        )
        val alert = DialogFragmentAlert()
        alert.setDesc(getString(R.string.dialog_toBack_desc)).setTitleVisibility(View.GONE)
            .setPosText(getString(R.string.dialog_toBack_title))
            .setNegText(getString(R.string.no))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    if (check != null) {
                        check!!.status = CheckModel.Status.RETURNED
                        appDatabase!!.daoCheck().update(check!!)
                    }
                    Helper.showToast(getString(R.string.check_save_back), this@ActivityAlarm)
                    Helper.sendCheckCounter(applicationContext)
                    closeNotificationAndStopSound()
                    finish()
                }

                override fun onClickNegative(view: View) {

                }

                override fun onClickNever(view: View) {

                }
            })
        alert.show(supportFragmentManager, "dilalog")
    }

    /**
     * Same flow, but the status is set to REFUND. It is reached only for checks that are not of
     * type TYPE_GET.
     */
    private fun openDialogRefund() {
        EventHelper.trackEvent(
            "alarm", "alarm_screen_press_refund",
            "alarm_screen_press_refund"
        )
        val alert = DialogFragmentAlert()
        alert.setTitleVisibility(View.GONE).setDesc(getString(R.string.dialog_toRefund_desc))
            .setPosText(getString(R.string.dialog_toRefund))
            .setNegText(getString(R.string.no))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    if (check != null) {
                        check!!.status = CheckModel.Status.REFUND
                        appDatabase!!.daoCheck().update(check!!)
                    }
                    Helper.showToast(
                        Helper.getString(applicationContext, R.string.check_save_refund),
                        this@ActivityAlarm
                    )
                    closeNotificationAndStopSound()
                    Helper.sendCheckCounter(applicationContext)
                    finish()

                }

                override fun onClickNegative(view: View) {

                }

                override fun onClickNever(view: View) {

                }
            })
        alert.show(supportFragmentManager, "dilalog")
    }

    /**
     * Only onSelectName completes the action; the positive and negative callbacks do nothing. The
     * selected name, which may be null, becomes the counterparty, and the status is set to EXPEND
     * in the same update.
     */
    private fun openDialogExpandCheck() {
        EventHelper.trackEvent(
            "alarm", "alarm_screen_press_expend",
            "alarm_screen_press_expend"
        )
        val alert = DialogFragmentCounterParty()
        alert.setTitleVisibility(View.GONE)
            .setListener(object : DialogFragmentCounterParty.ClickListener {

                override fun onClickPositive(view: View) {

                }

                override fun onClickNegative(view: View) {

                }

                override fun onSelectName(selectedName: String?) {
                    if (check != null) {
                        check!!.counterparty = selectedName
                        check!!.status = CheckModel.Status.EXPEND

                        appDatabase!!.daoCheck().update(check!!)

                    }
                    Helper.showToast(
                        Helper.getString(this@ActivityAlarm, R.string.check_save_expend),
                        this@ActivityAlarm
                    )
                    Helper.sendCheckCounter(applicationContext)
                    closeNotificationAndStopSound()
                    finish()
                }

            })
        alert.show(supportFragmentManager, "dilalog")
    }

    /**
     * The isHeld check keeps acquires from stacking on a reference-counted lock. The timeout is 10
     * × 60 × 1000 = 600000 ms, after which the system releases the lock on its own.
     */
    override fun onResume() {
        super.onResume()
        if (wakeLock?.isHeld != true) {
            wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        }
    }

    /**
     * Releasing on pause means the CPU is kept awake only while this screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    /**
     * The lock is created only when WAKE_LOCK is granted; otherwise a warning is logged and
     * wakeLock stays null.
     */
    private fun initWakeLock() {
        val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RalreniaPro::Alarm")
        } else {
            Timber.w("Permission WAKE_LOCK not allowed")
        }
    }

}
