/*
 * Lets the user choose separate sounds for reminders and for alarms through the system ringtone
 * picker, and shows the titles of the sounds currently stored. A tap on either row sets
 * isSelectReminderSound and then launches the picker. The result callback reads that flag to
 * decide which view-model setter gets the URI, so the flag must be set before every launch. After
 * a save, both title labels are re-read from the view model after a short delay.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.databinding.FragmentSoundBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.viewModel.DialogFragmentSoundViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class DialogFragmentSound : Hilt_DialogFragmentSound() {

    private val viewModel : DialogFragmentSoundViewModel by viewModels()
    private var _binding: FragmentSoundBinding? = null
    private val binding get() = _binding!!
    private var isSelectReminderSound: Boolean = false
    private lateinit var ringtonePickerLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSoundBinding.inflate(inflater, container, false)
        setScreenName("dialog_select_sound")
        dialog?.setCanceledOnTouchOutside(true)
        setAlarmText()
        // The launcher is registered here, before onClickListeners wires the taps that call
        // pickRingtone, so the lateinit field is set before any launch can happen.
        initRingtonePicker()
        onClickListeners()
        return binding.root
    }

    private fun onClickListeners() {
        binding.imgDone.setOnClickListener {
            dismiss()
        }

        binding.lilReminder.setOnClickListener {
            isSelectReminderSound = true
            pickRingtone()
        }

        binding.lilAlarm.setOnClickListener {
            isSelectReminderSound = false
            pickRingtone()
        }
    }

    private fun initRingtonePicker() {
        ringtonePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Android 13 and later use the typed getParcelableExtra overload, while older
                // releases only have the untyped one. A missing intent or extra leaves uri null.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra(
                        RingtoneManager.EXTRA_RINGTONE_PICKED_URI,
                        Uri::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableExtra<Uri>(
                        RingtoneManager.EXTRA_RINGTONE_PICKED_URI
                    )
                }
                handleRingtoneSelection(uri)
            }
        }
    }

    /**
     * Used only when the picker returns no URI: a reminder falls back to the default notification
     * sound, and an alarm falls back to the default alarm sound.
     */
    private fun getDefaultRingtoneUri(): Uri {
        return if (isSelectReminderSound) {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)!!
        } else {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)!!
        }
    }

    private fun handleRingtoneSelection(uri: Uri?) {
        val ringtoneUri = uri ?: getDefaultRingtoneUri()
        // The same toast is shown for both kinds of sound.
        Helper.showToast(resources.getString(R.string.select_alarm), activity)
        if (isSelectReminderSound) {
            Timber.d("Reminder Uri= $ringtoneUri")
            viewModel.saveRingtoneReminderUri(ringtoneUri.toString())
        } else {
            Timber.d("Alarm Uri= $ringtoneUri")
            viewModel.saveRingtoneAlarmUri(ringtoneUri.toString())
        }
        try {
            setAlarmText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAlarmText() {
        lifecycleScope.launch {
            // Give the saved ringtone URIs a moment to be persisted before reading them back
            delay(500)
            // getRingtone yields null for a URI it cannot resolve, and then the ?. chain sets the
            // label text to null, which leaves it empty.
            binding.txtAlramSound.text =
                RingtoneManager.getRingtone(context, Uri.parse(viewModel.getRingtoneAlarm()))?.getTitle(context)
            binding.txtRemiderSound.text =
                RingtoneManager.getRingtone(context, Uri.parse(viewModel.getRingtoneReminder()))?.getTitle(context)
        }

    }

    private fun pickRingtone() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            // TYPE_ALL makes the picker list ringtone, notification and alarm sounds together,
            // whichever row was tapped.
            putExtra(
                RingtoneManager.EXTRA_RINGTONE_TYPE,
                RingtoneManager.TYPE_ALL
            )
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, resources.getString(R.string.alarm_select))
            // A null existing URI opens the picker with no current sound marked.
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, null as Parcelable?)
        }
        ringtonePickerLauncher.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding once the fragment is destroyed. Reading binding after this
        // throws.
        _binding = null
    }
}
