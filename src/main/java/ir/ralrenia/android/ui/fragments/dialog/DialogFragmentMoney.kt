/*
 * Shows a dialog where the user picks one of three money units (OFF, IRT or IRR) and saves the
 * choice through FragmentSettingViewmodel. The pending choice lives in currentUnit. Three things
 * set it: the stored unit loaded in a coroutine, taps on a row layout, and checks on a radio
 * button. One shared listener keeps the radio buttons exclusive by hand. The done button saves
 * currentUnit, logs an event, runs the optional callback and dismisses the dialog.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.preferences.MoneyUnit
import ir.ralrenia.android.databinding.DialogFragmentMoneyBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.viewModel.FragmentSettingViewmodel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DialogFragmentMoney(private var onSelectListener: (() -> Unit)? = null) :
    Hilt_DialogFragmentMoney() {

    private var _binding: DialogFragmentMoneyBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val viewmodel: FragmentSettingViewmodel by viewModels()
    /**
     * Starts as OFF and keeps that value until the launched load assigns the stored unit or the
     * user picks one.
     */
    private var currentUnit: MoneyUnit = MoneyUnit.OFF

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentMoneyBinding.inflate(inflater, container, false)
        setScreenName("Select_Unit_of_money")
        dialog?.setCanceledOnTouchOutside(false)

        // The stored unit is read in a coroutine, so showSelected checks the matching radio button
        // only once getUnitMoney returns.
        lifecycleScope.launch {
            currentUnit = viewmodel.getUnitMoney()
            showSelected()
        }

        setupFabDone()
        setupOnClick()

        return binding.root

    }

    private fun setupOnClick() {

        // Taps on the row layouts set currentUnit; tapping the radio button itself sets it
        // through checkListener.
        val onLayoutClick = View.OnClickListener {
            when (it.id) {
                R.id.viewNone -> {
                    // Checking the button here also fires checkListener, which unchecks the other
                    // two buttons.
                    binding.rdNo.isChecked = true
                    currentUnit = MoneyUnit.OFF
                }
                R.id.viewToman -> {
                    binding.rdToman.isChecked = true
                    currentUnit = MoneyUnit.IRT
                }
                R.id.viewRial -> {
                    binding.rdRial.isChecked = true
                    currentUnit = MoneyUnit.IRR
                }
            }
        }

        // keeps the three radio buttons mutually exclusive
        val checkListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // The listeners are detached so the isChecked writes below don't call this method
                // again, then reattached at the end. For example, checking rdRial clears all three
                // buttons, checks rdRial again and sets currentUnit to IRR.
                binding.rdNo.setOnCheckedChangeListener(null)
                binding.rdRial.setOnCheckedChangeListener(null)
                binding.rdToman.setOnCheckedChangeListener(null)

                binding.rdNo.isChecked = false
                binding.rdRial.isChecked = false
                binding.rdToman.isChecked = false

                buttonView.isChecked = true
                // Any button other than these three leaves currentUnit unchanged.
                currentUnit = when (buttonView) {
                    binding.rdNo -> MoneyUnit.OFF
                    binding.rdToman -> MoneyUnit.IRT
                    binding.rdRial -> MoneyUnit.IRR
                    else -> currentUnit
                }

                binding.rdNo.setOnCheckedChangeListener(this)
                binding.rdRial.setOnCheckedChangeListener(this)
                binding.rdToman.setOnCheckedChangeListener(this)
            }
        }
        binding.rdNo.setOnCheckedChangeListener(checkListener)
        binding.rdRial.setOnCheckedChangeListener(checkListener)
        binding.rdToman.setOnCheckedChangeListener(checkListener)

        binding.viewNone.setOnClickListener(onLayoutClick)
        binding.viewRial.setOnClickListener(onLayoutClick)
        binding.viewToman.setOnClickListener(onLayoutClick)
    }

    private fun setupFabDone() {
        binding.fabDone.setOnClickListener {
            // Whatever currentUnit holds at the tap is saved, even if the user changed nothing.
            viewmodel.setMoneyUnit(currentUnit)
            EventHelper.trackEvent("Unit_Money","unit_money_selected",currentUnit.unitName)

            onSelectListener?.invoke()
            dismiss()
        }
    }

    private fun showSelected() {
        when (currentUnit) {
            MoneyUnit.OFF -> {
                binding.rdNo.isChecked = true
            }
            MoneyUnit.IRR -> {
                binding.rdRial.isChecked = true
            }

            MoneyUnit.IRT -> {
                binding.rdToman.isChecked = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, reading binding throws, so no handler may touch views once the fragment is
        // destroyed.
        _binding = null
    }
}
