/*
 * Shows a dialog where the user picks one of four date display formats, each previewed with
 * today's date from PersianCalendar. When the view is built, the previews are filled in and the
 * stored format is loaded from the settings view model, which checks the matching radio button.
 * Taps on a radio button or on its row update currentDateType and keep one button checked. Done
 * saves that value through the view model, logs an analytics event, runs the optional callback and
 * dismisses.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.preferences.DateDisplayFormat
import ir.ralrenia.android.databinding.FragmentDateTypeBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DialogFragmentDateType(private var onSelectListener: (() -> Unit)? = null) : Hilt_DialogFragmentDateType() {


    private var _binding: FragmentDateTypeBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView or after
     * onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    private val viewmodel by viewModels<FragmentSettingViewmodel>()
    /**
     * Selection that Done saves; it stays FULL until the stored format is loaded or the user picks
     * another.
     */
    private var currentDateType: DateDisplayFormat = DateDisplayFormat.FULL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDateTypeBinding.inflate(inflater, container, false)
        setScreenName("dialog_Date_Type")
        // Outside taps don't close the dialog, so a choice only takes effect through Done.
        dialog?.setCanceledOnTouchOutside(false)

        setupDateDispaly()
        setupDateTypeSelection()
        setupDoneButton()

        return binding.root
    }

    private fun setupDateTypeSelection() {
        // Row taps set the format directly and check the row's radio; checking it fires
        // singleCheckListener, which unchecks the other three.
        val onClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.view_kamel -> {
                    binding.rdKamel.isChecked = true
                    currentDateType = DateDisplayFormat.FULL

                }
                R.id.view_mah -> {
                    binding.rdMah.isChecked = true
                    currentDateType = DateDisplayFormat.MONTH
                }
                R.id.view_adad -> {
                    binding.rdAdad.isChecked = true
                    currentDateType = DateDisplayFormat.NUMERIC_DATE
                }
                R.id.view_adad_1 -> {
                    binding.rdAdad1.isChecked = true
                    currentDateType = DateDisplayFormat.NUMERIC_DATE_DASH
                }
            }
        }

        // Keeps exactly one of the radio buttons checked; listeners are detached while updating to avoid recursion
        val singleCheckListener = object : CompoundButton.OnCheckedChangeListener {
            // Any change counts as selecting the changed radio, so this handler depends on
            // unchecking happening only while the listeners are detached.
            override fun onCheckedChanged(radio: CompoundButton, checked: Boolean) {
                binding.rdMah.setOnCheckedChangeListener(null)
                binding.rdAdad.setOnCheckedChangeListener(null)
                binding.rdKamel.setOnCheckedChangeListener(null)
                binding.rdAdad1.setOnCheckedChangeListener(null)

                binding.rdMah.isChecked = false
                binding.rdAdad.isChecked = false
                binding.rdKamel.isChecked = false
                binding.rdAdad1.isChecked = false
                // Tapping a radio directly or its surrounding view updates the value saved by Done.
                radio.isChecked = true
                // The same mapping as the row click listener, so both tap targets store the same
                // value for a given option.
                when (radio) {
                    binding.rdKamel -> currentDateType = DateDisplayFormat.FULL
                    binding.rdMah -> currentDateType = DateDisplayFormat.MONTH
                    binding.rdAdad -> currentDateType = DateDisplayFormat.NUMERIC_DATE
                    binding.rdAdad1 -> currentDateType = DateDisplayFormat.NUMERIC_DATE_DASH
                }

                // The listeners are put back only after all four states are set, so the unchecks
                // and the recheck above fire no nested callbacks.
                binding.rdMah.setOnCheckedChangeListener(this)
                binding.rdAdad.setOnCheckedChangeListener(this)
                binding.rdKamel.setOnCheckedChangeListener(this)
                binding.rdAdad1.setOnCheckedChangeListener(this)
            }
        }

        binding.rdKamel.setOnCheckedChangeListener(singleCheckListener)
        binding.rdMah.setOnCheckedChangeListener(singleCheckListener)
        binding.rdAdad.setOnCheckedChangeListener(singleCheckListener)
        binding.rdAdad1.setOnCheckedChangeListener(singleCheckListener)

        binding.viewKamel.setOnClickListener(onClickListener)
        binding.viewMah.setOnClickListener(onClickListener)
        binding.viewAdad1.setOnClickListener(onClickListener)
        binding.viewAdad.setOnClickListener(onClickListener)
    }

    private fun setupDoneButton() {
        binding.fabDone.setOnClickListener {
            // The value is saved before the callback runs, so the caller sees the new format when
            // it reacts.
            viewmodel.setDateViewType(currentDateType)
            trackDateTypeEvent()
            onSelectListener?.invoke()
            dismiss()
        }
    }

    private fun setupDateDispaly() {
        val persianCalendar = PersianCalendar()

        binding.txtDay.text = " ${persianCalendar.persianDay}"
        binding.txtDayName.text = persianCalendar.persianWeekDayName
        binding.txtMonthYear.text = "${persianCalendar.persianMonthName} ${persianCalendar.persianYear}"
        binding.txtMah.text = "${persianCalendar.persianDay} ${persianCalendar.persianMonthName} ${persianCalendar.persianYear}"
        binding.txtAdad.text = persianCalendar.persianShortDate
        // Same short date as the numeric preview, with every slash replaced by a dash.
        binding.txtAdad1.text = persianCalendar.persianShortDate.replace("/", "-")


        // The stored format is read in a coroutine; checking its radio goes through
        // singleCheckListener, which sets currentDateType to the same value again.
        lifecycleScope.launch {
            currentDateType = viewmodel.getDateViewType()

            when (currentDateType) {
                DateDisplayFormat.FULL -> {
                    binding.rdKamel.isChecked = true
                }
                DateDisplayFormat.MONTH -> {
                    binding.rdMah.isChecked = true
                }
                DateDisplayFormat.NUMERIC_DATE -> binding.rdAdad.isChecked = true
                DateDisplayFormat.NUMERIC_DATE_DASH -> binding.rdAdad1.isChecked = true
            }
        }
    }

    /**
     * Sends one analytics event per save, with category "Calendar", action "Model" and a label
     * naming the chosen format.
     */
    private fun trackDateTypeEvent() {
        when (currentDateType) {
            DateDisplayFormat.FULL -> EventHelper.trackEvent("Calendar", "Model", "Full_Date_names")
            DateDisplayFormat.MONTH -> EventHelper.trackEvent("Calendar", "Model", "Month_name")
            DateDisplayFormat.NUMERIC_DATE -> EventHelper.trackEvent("Calendar", "Model", "Number")
            DateDisplayFormat.NUMERIC_DATE_DASH -> EventHelper.trackEvent("Calendar", "Model", "Number_with_dash")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is destroyed while the fragment object can live on, so the binding is dropped
        // here and not kept referencing the old views.
        this._binding = null

    }
}
