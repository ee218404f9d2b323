/*
 * Builds the settings screen: it inflates a view binding, fills in the status rows and connects
 * each row to a dialog, a bottom sheet or a system settings screen. The summaries for date format,
 * money unit and check reminder are read from the view model inside a coroutine. Each editing
 * dialog gets a callback that redraws these summaries. The battery-optimization and exact-alarm
 * rows are checked again in onResume, so they show changes made in system settings.
 * setTitleTextView must be called before the view is created, because onCreateView writes the
 * title at that point.
 */
package ir.ralrenia.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import ir.ralrenia.android.R
import ir.ralrenia.android.data.preferences.DateDisplayFormat
import ir.ralrenia.android.data.preferences.MoneyUnit
import ir.ralrenia.android.data.preferences.ReminderAddCheckType
import ir.ralrenia.android.databinding.FragmentSettingBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.ui.account.AccountFragment
import ir.ralrenia.android.ui.activities.ActivityMain
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentDateType
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentMoney
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentReminderAddCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSecurity
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSound
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class FragmentSettings : Hilt_FragmentSettings() {
    /**
     * Holds the inflated layout; binding unwraps it with !!, so reading binding while _binding is
     * null throws.
     */
    private var _binding: FragmentSettingBinding? = null
    private val binding get() = _binding!!
    /**
     * Title view supplied by the host through setTitleTextView; while it is null, no title is
     * written.
     */
    private var txtTitle: AppCompatTextView? = null
    private val viewmodel by viewModels<FragmentSettingViewmodel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist first, because every helper called below reads binding.
        _binding = FragmentSettingBinding.inflate(inflater, container, false)

        setScreenName("Settings")
        txtTitle?.setText(R.string.action_settings)

        // The summaries fill in later, since showSpText only launches a delayed coroutine.
        showSpText()
        setOnClickListeners()

        initBatteryOptimizing()

        checkCanScheduleExactAlarms()
        return binding.root
    }

    /**
     * On Android 12 (API S) and above, it asks Helper whether exact alarms can be scheduled. A
     * granted result shows green granted text; otherwise it shows red deactivated text and the
     * alarm-off icon. Below S the whole row is hidden.
     */
    private fun checkCanScheduleExactAlarms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Timber.w("can set alarm=${Helper.canScheduleExactAlarms(requireContext())}")
            if (Helper.canScheduleExactAlarms(requireContext())) {
                binding.txtCanAlarm.setText(R.string.reminder_grant)
                binding.txtCanAlarm.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.md_green_500
                    )
                )

                binding.imgCanSetAlarm.setImageResource(R.drawable.ic_access_alarms_black_24dp)

            } else {
                binding.txtCanAlarm.setText(R.string.reminder_deactive)
                binding.txtCanAlarm.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.md_red_500
                    )
                )

                binding.imgCanSetAlarm.setImageResource(R.drawable.ic_access_alarms_black_24dp)

                binding.imgCanSetAlarm.setImageResource(R.drawable.ic_alarm_off_black_24dp)
            }
        } else {
            binding.viewCanSchedule.visibility = View.GONE
        }
    }

    /**
     * Dialogs that change a stored setting get a callback that calls showSpText, so the summary
     * rows show the new value after the dialog saves it.
     */
    private fun setOnClickListeners() {
        binding.viewSecurity.setOnClickListener {
            DialogFragmentSecurity()
                .show(childFragmentManager, "dialogFragmentSecurity")
        }
        binding.viewBackUp.setOnClickListener {
            FragmentBackup()
                .show(childFragmentManager, "dialogFragmentBackup")
        }

        binding.viewCalendar.setOnClickListener {
            DialogFragmentDateType {
                showSpText()
            }.show(childFragmentManager, "DialogFragmentDateType")
        }

        binding.viewSound.setOnClickListener {
            DialogFragmentSound().show(childFragmentManager, "dialog")
        }

        // This dialog and the money dialog are shown on parentFragmentManager; the other dialogs
        // use childFragmentManager.
        binding.addReminder.setOnClickListener {
            DialogFragmentReminderAddCheck {
                showSpText()
            }.show(parentFragmentManager, "DialogFragmentReminderAddCheck")
        }

        binding.unitMoney.setOnClickListener {
            DialogFragmentMoney {
                showSpText()
            }.show(parentFragmentManager, "selectUnitMoney")
        }

        binding.viewBanks.setOnClickListener {
            // The banks screen is a FragmentCompose opened by route through ActivityMain, and this
            // fragment's title view is handed on to it.
            ActivityMain.showFragment(FragmentCompose(Destination.BanksScreen.route).setTitleTextView(txtTitle), "banks")
        }

        // Sends the user to the alarm permission screen; onResume then redraws the row with the
        // new result.
        binding.viewCanSchedule.setOnClickListener {
            Helper.openAlarmManager(requireActivity())
        }

        binding.viewDevices.setOnClickListener {
            Helper.showToast(
                "این ویژگی به زودی در نسخه‌های بعدی منتشر خواهد شد.",
                requireContext()
            )
        }

        binding.viewTransactionHistory.setOnClickListener {
            val bottomSheetCompose =
                FragmentComposeBottomSheet(Destination.TransactionHistoryScreen.route)
            bottomSheetCompose.show(childFragmentManager, "transaction")
        }

        binding.viewAccount.setOnClickListener {
            AccountFragment().show(childFragmentManager, "show_account")
        }
    }

    /**
     * When the app's package is still under battery optimization, the row turns red and its click
     * runs Helper's grant intent. Otherwise the row turns green and its click opens the system's
     * battery-optimization settings list. This runs on create and on every resume, and each run
     * replaces the click listener.
     */
    private fun initBatteryOptimizing() {
        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations("ir.ralrenia.android")) {
            binding.txtAlarm.setText(R.string.batrry_optim_disabe)
            binding.txtAlarm.setTextColor(Helper.getColor(requireContext(), R.color.md_red_500))
            binding.viewAlarm.setOnClickListener {
                binding.viewAlarm.visibility = View.VISIBLE
                Helper.openIntentGrantBatteryPermission(requireActivity())
            }
        } else {
            binding.txtAlarm.setText(R.string.batrry_optim_enable)
            binding.txtAlarm.setTextColor(Helper.getColor(requireContext(), R.color.md_green_500))
            binding.viewAlarm.setOnClickListener {
                binding.viewAlarm.visibility = View.VISIBLE
                val intent = Intent()
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                // NEW_TASK lets the settings screen start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Waits 500 ms, then refreshes the three summaries one after another. Because the coroutine
     * runs on lifecycleScope, it is cancelled when the fragment's lifecycle is destroyed.
     */
    private fun showSpText() {
        lifecycleScope.launch {
            delay(500)
            showDateDisplayType()
            showUnitMoney()
            showAddCheckReminder()
        }
    }

    /**
     * Maps the stored unit to a label: OFF gives none_unit, IRT gives toman and IRR gives rial.
     * The when covers every enum value, so no else branch is needed.
     */
    suspend fun showUnitMoney() {
        val unit = when (viewmodel.getUnitMoney()) {
            MoneyUnit.OFF -> R.string.none_unit
            MoneyUnit.IRT -> R.string.toman
            MoneyUnit.IRR -> R.string.rial
        }
        binding.txtUnit.setText(getString(unit))
    }

    /**
     * Maps the reminder frequency to its label. OFF, DAILY, WEEKLY and MONTHLY each have their own
     * string.
     */
    private suspend fun showAddCheckReminder() {
        val value = when (viewmodel.getAddCheckReminder()) {
            ReminderAddCheckType.OFF -> R.string.off
            ReminderAddCheckType.DAILY -> R.string.daily
            ReminderAddCheckType.WEEKLY -> R.string.weekly
            ReminderAddCheckType.MONTHLY -> R.string.monthly
        }
        binding.txtReminder.setText(getString(value))
    }

    /**
     * Shows today's Persian date in the selected format as a preview. FULL uses the long form and
     * MONTH joins day, month name and year with spaces. NUMERIC_DATE uses the short form, and
     * NUMERIC_DATE_DASH turns each slash in it into a dash, so "a/b/c" becomes "a-b-c".
     */
    private suspend fun showDateDisplayType() {
        val pc = PersianCalendar()
        val value = when (viewmodel.getDateViewType()) {
            DateDisplayFormat.FULL -> pc.persianLongDate
            // String.format uses the default locale, so the digits follow the device locale.
            DateDisplayFormat.MONTH -> pc.run { String.format("%d %s %d", persianDay, persianMonthName, persianYear) }
            DateDisplayFormat.NUMERIC_DATE -> pc.persianShortDate
            DateDisplayFormat.NUMERIC_DATE_DASH -> pc.persianShortDate.replace("/".toRegex(), "-")
        }
        binding.txtShowCalendar.text = value
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    fun setTitleTextView(txtTitle: AppCompatTextView?): FragmentSettings {
        this.txtTitle = txtTitle
        return this
    }

    /**
     * Both checks run again because the user may come back from a system settings screen after
     * changing a permission there.
     */
    override fun onResume() {
        super.onResume()
        initBatteryOptimizing()
        checkCanScheduleExactAlarms()
    }

    /**
     * Clears the binding reference so the layout is no longer held after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
