/*
 * Shows a cheque due-date reminder as a window above the lock screen, plays an alarm sound and
 * posts a reminder notification. onCreate prepares lock-screen display, loads the cheque and its
 * bank from the local database using the id in the intent extras, then fills the views, starts the
 * sound, wires the buttons and creates a wake lock. The done and close buttons cancel the
 * notification, stop the sound and finish; the silent button and the volume keys only stop the
 * sound. onResume and onPause take and drop a partial wake lock, and onDestroy stops the sound and
 * cancels the notification. The companion flag, shared by every instance in the process, stops the
 * sound from being started again when the activity is recreated after a configuration change.
 */
package ir.ralrenia.android.ui.activities

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import android.os.PersistableBundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.ActivityReminderBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.Oreo
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.helper.View.MyImageLoader
import ir.ralrenia.android.helper.notification.AlarmNotification
import ir.ralrenia.android.viewModel.AlarmViewModel
import java.io.IOException
import java.util.TimeZone
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ActivityReminder : Hilt_ActivityReminder() {
    private var _binding: ActivityReminderBinding? = null
    /**
     * Valid only from inflation in onCreate until onDestroy clears the backing field; reading it
     * outside that span throws.
     */
    private val binding get() = _binding!!

    private var appDatabase: AppDatabase? = null

    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Stays null unless getData loads it; onCreate returns early in that case, so the methods that
     * use check!! run only after a successful load.
     */
    private var check: CheckModel? = null

    /**
     * May be null; initialsUi then shows the generic bank_ text, and the logo loader receives
     * null.
     */
    private var bankModel: BankModel? = null

    private var wakeLock: PowerManager.WakeLock? = null

    private val viewModel: AlarmViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("Reminder")
        handleToWhenDeviceLock()
        _binding = ActivityReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appDatabase = AppDatabase.getAppDatabase(this)
        getData(intent.extras)
        // Returning here skips the notification, the UI, the sound and the wake lock; onDestroy
        // later only stops the sound, because check is null.
        if (check == null) return
        // The notification is shown only when "NOTY_OFF" is absent or false.
        intent.extras?.let {
            // getBoolean gives false when the key is absent, so the notification is posted by
            // default.
            val notyOff = it.getBoolean("NOTY_OFF")
            if (!notyOff) AlarmNotification.showReminderAlarm(this, check!!.id, check!!.type)
        }

        setFinishOnTouchOutside(false)
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // On a fresh start the flag is true; after a configuration change it is false, so the
        // recreated activity stays silent.
        if (isNotRotated) playReminderSound()
        initialsUi()
        setOnClicks()
        initWakeLock()
    }

    private fun setOnClicks() {
        binding.imgDone.setColorFilter(Helper.getColor(this, R.color.md_theme_primary))
        binding.imgDone.setOnClickListener {
            EventHelper.trackEvent(
                "reminder",
                "reminder_press_done",
                "reminder_press_done"
            )
            cancelNotificationAndStopSound()
            finish()
        }
        binding.imgCancel.setOnClickListener {
            EventHelper.trackEvent(
                "reminder",
                "reminder_screen_press_close",
                "reminder_screen_press_close"
            )
            cancelNotificationAndStopSound()
            finish()
        }
        binding.imgSilent.setOnClickListener {
            EventHelper.trackEvent(
                "reminder",
                "reminder_screen_press_silent",
                "reminder_screen_press_silent"
            )
            stopSound()
        }
    }

    //region Initials
    private fun getData(extras: Bundle?) {
        // With no extras, or when the lookup fails, the activity finishes and opens the main
        // screen, leaving check null.
        if (extras != null) {
            // getInt gives 0 when the key is missing, and that id is still looked up.
            val id: Int = extras.getInt("intent.extra.check.id")
            try {
                // Any exception from either DAO call, including the check!! dereference, goes to
                // the catch branch and leaves the activity finishing.
                appDatabase!!.apply {
                    check = daoCheck().getCheck(id)
                    bankModel = daoBank().getBankById(check!!.bank_id)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Helper.showToast(R.string.something_is_wrong, this)
                finish()
                openMainActivity()
            }
        } else {
            finish()
            Helper.showToast(R.string.something_is_wrong, this)
            finish()
            openMainActivity()
        }
    }

    private fun initialsUi() {
        // A null amount sets the text to null, which shows as empty.
        binding.txtAmount.text = check?.amount?.let { toFormatNumber(it) }
        if (bankModel != null) binding.txtBank.text = bankModel!!.name
        else binding.txtBank.setText(R.string.bank_)
        MyImageLoader.loadBankLogo(bankModel, binding.imgBank, this)
        // Received cheques get the get_from prefix and others get pay_to; both yield "label name".
        if (check!!.type == CheckModel.TYPE_GET)
            binding.txtName.text = "${getString(R.string.get_from)} ${check!!.payTo}"
        else binding.txtName.text = String.format(
            "%s %s", getString(R.string.pay_to), check!!.payTo
        )
        binding.txtDesc.text = check!!.description
        // dueDate is read as epoch milliseconds, both here and in localEpochDay.
        val persianCalendar = PersianCalendar(check!!.dueDate.toLong())
        // Whole local days are compared, so a cheque due in another year is counted correctly.
        val todayDay = localEpochDay(System.currentTimeMillis())
        val checkDay = localEpochDay(check!!.dueDate.toLong())
        // Example: due date two local days after today gives delta 2, which adds the count suffix;
        // 0 selects the today text; a negative value selects the passed-date text.
        val delta = (checkDay - todayDay).toInt()
        if (delta > 0) binding.txtDate.text =
            persianCalendar.persianLongDate + " (" + delta + "روز دیگر) "
        else if (delta == 0) binding.txtDate.text =
            persianCalendar.persianLongDate + " (امروز) "
        else binding.txtDate.text =
            persianCalendar.persianLongDate + " ( تاریخ چک رد شده) "
        // Received cheques use the get colour and the receive title; every other type uses the pay
        // colour and payment title.
        if (check!!.type == CheckModel.TYPE_GET) {
            @ColorInt val c: Int = Helper.getColor(this, R.color.get)
            binding.txtAmount.setTextColor(c)
            binding.txtUnit.setTextColor(c)
            binding.imgAmount.setColorFilter(c)
            binding.txtTitle.text =
                getString(R.string.reminder) + getString(R.string.receive)
        } else {
            @ColorInt val c: Int = Helper.getColor(this, R.color.pay)
            binding.txtUnit.setTextColor(c)
            binding.txtAmount.setTextColor(c)
            binding.imgAmount.setColorFilter(c)
            binding.txtTitle.text =
                getString(R.string.reminder) + getString(R.string.payment)
        }
    }
    //endregion

    private fun cancelNotificationAndStopSound() {
        // Requires check to be non-null; the notification is keyed by the cheque id that was used
        // to post it.
        AlarmNotification.cancelNotification(
            applicationContext,
            check!!.id
        )
        stopSound()
    }

    override fun onDestroy() {
        stopSound()
        if (check != null) cancelNotificationAndStopSound()
        _binding = null
        // isFinishing is false when the system destroys the activity for recreation, so the flag
        // stays false and the new instance does not restart the sound.
        if (isFinishing) isNotRotated = true
        super.onDestroy()
    }

    private fun stopSound() {
        // Only stops playback; the player object is kept in the field.
        if (mMediaPlayer != null) mMediaPlayer!!.stop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The flag lives in the companion object; it stays false until this reminder finishes and
        // onDestroy sets it back for later reminders.
        isNotRotated = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // The volume keys silence the alarm and still reach super, so the volume changes as
            // usual.
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                stopSound()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun playReminderSound() {
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val address: String = viewModel.getRingtoneReminder()
            Timber.i("playReminderSound: address $address")
            mMediaPlayer = MediaPlayer()
            val uri = address.toUri()
            // If the stored ringtone cannot be set, the default notification sound is tried; if
            // that also fails with an IOException, the player is released and nulled, so the later
            // ?. calls do nothing.
            try {
                mMediaPlayer!!.apply {
                    setDataSource(
                        applicationContext,
                        uri
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    mMediaPlayer!!.apply {
                        setDataSource(
                            applicationContext,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        )
                    }
                } catch (e1: IOException) {
                    e1.printStackTrace()
                    mMediaPlayer?.release()
                    mMediaPlayer = null
                }
            }
            // USAGE_ALARM routes the sound through the alarm stream rather than the media stream.
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )
            mMediaPlayer?.isLooping = false
            // Keeps the CPU awake while playing; this needs the WAKE_LOCK permission.
            mMediaPlayer?.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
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

    /**
     * Shifts UTC millis by the zone offset in effect at that instant, including DST, before
     * dividing by 86,400,000. Example: with an offset of 12,600,000 ms, 86,000,000 becomes
     * 98,600,000, which is local day 1, while plain UTC gives day 0.
     */
    private fun localEpochDay(millis: Long): Long =
        (millis + TimeZone.getDefault().getOffset(millis)) / (24 * 60 * 60 * 1000L)

    private fun openMainActivity() {
        startActivity(Intent(this@ActivityReminder, ActivityMain::class.java))
    }

    private fun handleToWhenDeviceLock() {
        // API 27 and later use the activity methods and ask the keyguard to dismiss; older
        // versions set the matching window flags, plus keep-screen-on.
        if (Oreo.isOreoMR1()) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = this.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // The callback is null, so whether the dismissal succeeded is not observed.
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The lock is acquired only when it exists and is not held, with a 600,000 ms (10 minute)
        // timeout, so it lapses on its own even if onPause never runs.
        if (wakeLock?.isHeld != true)
            wakeLock?.acquire(10 * 60 * 1000L)
    }

    override fun onPause() {
        super.onPause()
        // The lock is released when it is held.
        if (wakeLock?.isHeld != false)
            wakeLock?.release()
    }

    private fun initWakeLock() {
        // Without the permission no lock is created, and onResume and onPause then do nothing with
        // it.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WAKE_LOCK
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val powerManager =
                this.getSystemService(POWER_SERVICE) as PowerManager?
            wakeLock = powerManager!!.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "RalreniaPro::Alarm"
            )
        } else {
            Timber.w("Permission WAKE_LOCK not allowed")
        }
    }

    /**
     * The empty body replaces the persistable overload, so nothing is written through it.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {}

    /**
     * As a companion property, the flag outlives each activity instance and is shared by all of
     * them in the process.
     */
    companion object {
        // cleared on configuration change so the reminder sound is not started again
        private var isNotRotated = true
    }
}
