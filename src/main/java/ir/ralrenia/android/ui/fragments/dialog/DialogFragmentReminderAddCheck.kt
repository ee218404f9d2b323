/*
 * A dialog for choosing how often the add-check reminder fires (off, daily, weekly or monthly) and
 * at what time. When the view is created, a coroutine loads the stored period from the
 * activity-scoped view model, checks the matching radio button, and then wires the done button,
 * the row and radio listeners and the time label. Row clicks and radio changes both write the
 * choice into currentSelectPeriod. A picked time is saved at once. The period is saved only on
 * done, which also calls the view model's alarm setup, invokes the optional callback and
 * dismisses.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.preferences.ReminderAddCheckType
import ir.ralrenia.android.databinding.FragmentAddReminderBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.mycalendar.time.TimePickerDialog
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DialogFragmentReminderAddCheck(
    private var onSelectListener: (() -> Unit)? = null
) : Hilt_DialogFragmentReminderAddCheck() {

    private var _binding: FragmentAddReminderBinding? = null
    /**
     * Non-null accessor; it is valid only after onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this dialog shares the view model instance with that
     * activity.
     */
    private val viewmodel: FragmentSettingViewmodel by activityViewModels()

    /**
     * Text of the hour and minute. These stay null until initTime or the picker fills them, and
     * while null the picker opens at 20:00.
     */
    private var hourString: String? = null
    private var minuteString: String? = null
    /**
     * The period the done button persists. It reads OFF until the stored value has been loaded.
     */
    var currentSelectPeriod = ReminderAddCheckType.OFF

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddReminderBinding.inflate(inflater, container, false)
        setScreenName("dialog_reminder_to_add_check")
        // Outside taps do not cancel, so the choice is only committed through the done button.
        dialog?.setCanceledOnTouchOutside(false)
        // The stored selection is shown before the listeners are attached, so checking the radio
        // in showLastSelected does not run the radio listener. Done cannot be pressed before the
        // stored period is loaded, because its listener is not set yet.
        lifecycleScope.launch {
            currentSelectPeriod = viewmodel.getAddCheckReminder()
            showLastSelected(currentSelectPeriod)
            setupDoneButton()
            iniOnclickListener()
            initTime()
        }
        // The view returns before the coroutine finishes, so for a moment no radio button is
        // checked.
        return binding.root
    }

    private fun iniOnclickListener() {
        binding.viewOff.setOnClickListener(onClickListener())
        binding.viewDay.setOnClickListener(onClickListener())
        binding.viewMonth.setOnClickListener(onClickListener())
        binding.viewWeek.setOnClickListener(onClickListener())

        // Keeps only one radio button checked; listeners are detached while unchecking to avoid recursion
        val listener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Detaching first means the unchecking and re-checking below do not re-enter this
                // listener.
                binding.rdOff.setOnCheckedChangeListener(null)
                binding.rdMonth.setOnCheckedChangeListener(null)
                binding.rdWeek.setOnCheckedChangeListener(null)
                binding.rdDay.setOnCheckedChangeListener(null)

                binding.rdDay.isChecked = false
                binding.rdMonth.isChecked = false
                binding.rdOff.isChecked = false
                binding.rdWeek.isChecked = false

                // The tapped button was cleared along with the others, so it is checked again. For
                // example, tapping rdWeek while rdDay is checked ends with only rdWeek checked and
                // WEEKLY selected.
                buttonView.isChecked = true
                currentSelectPeriod = when (buttonView) {
                    binding.rdDay -> ReminderAddCheckType.DAILY
                    binding.rdWeek -> ReminderAddCheckType.WEEKLY
                    binding.rdMonth -> ReminderAddCheckType.MONTHLY
                    else -> ReminderAddCheckType.OFF
                }

                // Reattach the same listener to all four buttons so later taps are handled again.
                binding.rdOff.setOnCheckedChangeListener(this)
                binding.rdDay.setOnCheckedChangeListener(this)
                binding.rdMonth.setOnCheckedChangeListener(this)
                binding.rdWeek.setOnCheckedChangeListener(this)
            }

        }
        binding.rdOff.setOnCheckedChangeListener(listener)
        binding.rdDay.setOnCheckedChangeListener(listener)
        binding.rdMonth.setOnCheckedChangeListener(listener)
        binding.rdWeek.setOnCheckedChangeListener(listener)

        // Tapping the time label opens the picker.
        binding.txtTime.setOnClickListener { openTimePicker() }
    }

    private fun setupDoneButton() {
        binding.fabDone.setOnClickListener {
            // The period is stored and logged before the alarm call. A confirmation toast is shown
            // only for a period other than OFF.
            viewmodel.setAddCheckReminder(currentSelectPeriod)
            storeEvent(currentSelectPeriod)
            if (currentSelectPeriod != ReminderAddCheckType.OFF) {
                Helper.showToast(
                    Helper.getString(context, R.string.reminder_set),
                    context
                )
            }
            viewmodel.setAlarmAddCheck(requireContext())
            onSelectListener?.invoke()
            dismiss()
        }
    }

    private suspend fun initTime() {
        val pair = viewmodel.getAddCheckReminderTime()
        // toInt() drops leading zeros, so a stored 8 and 5 show as "8:5" here, while the picker
        // path shows "08:05".
        hourString = pair.first.toInt().toString()
        minuteString = pair.second.toInt().toString()
        binding.txtTime.text = String.format("%s:%s", hourString, minuteString)
    }

    private fun openTimePicker() {
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            hourString = if (hourOfDay < 10) "0$hourOfDay" else "" + hourOfDay
            minuteString = if (minute < 10) "0$minute" else "" + minute
            EventHelper.trackEvent("Time Alarm", "alarm Add check ", "$hourString:$minuteString")
            binding.txtTime.text = "$hourString:$minuteString"
            // The time is stored as soon as it is picked, whether or not done is pressed later.
            // Both strings were just assigned, so the fallback values are not reached here.
            viewmodel.storeReminderTime(hourString ?: "20", minuteString ?: "0")
        }
        // A 24-hour picker that opens at the current hour and minute, or at 20:00 when they are
        // unset.
        val tpd = TimePickerDialog.newInstance(listener, hourString?.toInt() ?: 20, minuteString?.toInt() ?: 0, true)
        tpd.show(parentFragmentManager, "time")
    }

    private fun showLastSelected(currentSelectPeriod: ReminderAddCheckType) {
        // This covers all four periods, so exactly one radio button is checked to match the stored
        // value.
        when (currentSelectPeriod) {
            ReminderAddCheckType.OFF -> binding.rdOff.isChecked = true
            ReminderAddCheckType.DAILY -> binding.rdDay.isChecked = true
            ReminderAddCheckType.WEEKLY -> binding.rdWeek.isChecked = true
            ReminderAddCheckType.MONTHLY -> binding.rdMonth.isChecked = true
        }
    }

    /**
     * Clicking a row checks its radio button and records the period; the radio listener also
     * records the period when a button is tapped directly, and keeps a single box checked.
     */
    private fun onClickListener(): View.OnClickListener {
        return View.OnClickListener { v: View ->
            if (v.id == R.id.viewOff) {
                binding.rdOff.isChecked = true
                currentSelectPeriod = ReminderAddCheckType.OFF
            } else if (v.id == R.id.viewDay) {
                binding.rdDay.isChecked = true
                currentSelectPeriod = ReminderAddCheckType.DAILY
            } else if (v.id == R.id.viewWeek) {
                binding.rdWeek.isChecked = true
                currentSelectPeriod = ReminderAddCheckType.WEEKLY
            } else if (v.id == R.id.viewMonth) {
                binding.rdMonth.isChecked = true
                currentSelectPeriod = ReminderAddCheckType.MONTHLY
            }
        }
    }

    /**
     * Sends one analytics event per save, with the period as a lowercase label.
     */
    private fun storeEvent(currentSelectPeriod: ReminderAddCheckType) {
        when (currentSelectPeriod) {
            ReminderAddCheckType.MONTHLY -> EventHelper.trackEvent("Reminder_add_check", "Add_check_type", "monthly")
            ReminderAddCheckType.WEEKLY -> EventHelper.trackEvent("Reminder_add_check", "Add_check_type", "weekly")
            ReminderAddCheckType.DAILY -> EventHelper.trackEvent("Reminder_add_check", "Add_check_type", "daily")
            ReminderAddCheckType.OFF -> EventHelper.trackEvent("Reminder_add_check", "Add_check_type", "off")
        }
    }

    /**
     * Only delegates to super. The binding reference is not released here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
