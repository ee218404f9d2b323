/*
 * Shows the details of one check in a dialog. It loads the check by id through CheckViewModel and
 * redraws every field each time the view model's checkAndBank flow emits. onCreateView inflates
 * the binding, wires the edit button, requests the check and then starts collecting. The latest
 * collected value is kept in checkAndBank, which the popup menu and the switch label both read.
 * Choosing a menu entry passes the item id and the current check to the caller's onUpdateCheck
 * callback.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.FragmentPassiveCheckDetailsBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.viewModel.CheckViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DialogFragmentPassiveCheck(private val onUpdateCheck: ((Int, CheckModel) -> Unit)? = null, private val checkId: Int) : Hilt_DialogFragmentPassiveCheck() {
    private var _binding: FragmentPassiveCheckDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the first emission, so every reader guards with a null check or a default.
     */
    private var checkAndBank: CheckModel.CheckAndBank? = null

    private val viewModel: CheckViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPassiveCheckDetailsBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        setScreenName("dialog_check_detail_passive")
        initOnclickListeners()
        // The load is only requested here. Its result reaches the views solely through the
        // collector started in observeData.
        viewModel.getCurrentCheck(checkId)
        observeData()
        return binding.root
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again on
            // return, so populateData runs again for whatever the flow then emits.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkAndBank.collect {
                    // Stored before populateData runs because populateData and
                    // handleIsRegisterCheck read this field rather than a parameter.
                    checkAndBank = it
                    populateData()
                }
            }
        }
    }

    private fun initOnclickListeners() {
        binding.imgEdt.setOnClickListener {

            val popup = PopupMenu(context, binding.imgEdt)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.menu_list_item_passive, popup.menu)

            // Before any data arrives the type defaults to TYPE_GET, so the pay action is the one
            // hidden.
            val type = checkAndBank?.check?.type ?: CheckModel.TYPE_GET

            // Exactly one direction action stays visible. A get check hides action_toPay, and any
            // other type hides action_toGet.
            if (type == CheckModel.TYPE_GET) {
                popup.menu.findItem(R.id.action_toPay).isVisible = false
            } else {
                popup.menu.findItem(R.id.action_toGet).isVisible = false
            }

            // Returns true, consuming the click, even when the callback or the data is missing.
            popup.setOnMenuItemClickListener { item: MenuItem ->
                onUpdateCheck?.let { updateCheck ->
                    checkAndBank?.let { checkAndBank ->
                        updateCheck.invoke(item.itemId, checkAndBank.check)
                    }
                }
                true
            }
            popup.show()
        }
    }

    private fun populateData() {

        checkAndBank?.let { checkAndBank ->
            binding.txtName.text = checkAndBank.check.payTo
            // TYPE_GET is coloured with the get colour, and every other type with the pay colour.
            if (checkAndBank.check.type == CheckModel.TYPE_GET) {
                binding.txtName.setBackgroundColor(Helper.getColor(context, R.color.get))
            } else {
                binding.txtName.setBackgroundColor(Helper.getColor(context, R.color.pay))
            }
            // The stored dates are numbers widened to Long; the save date uses the short Persian
            // form and the due date the long form.
            binding.txtDateSave.text = PersianCalendar(checkAndBank.check.saveDate.toLong()).persianShortDate
            val calendar = Helper.CalendarInstance(checkAndBank.check.dueDate.toLong())
            binding.txtDatePay.text = calendar.persianLongDate
            // The counterparty row is only ever made visible, never hidden here. A later emission
            // with another status leaves it showing.
            if (checkAndBank.check.status == CheckModel.Status.EXPEND) {
                binding.viewCounterParty.visibility = View.VISIBLE
                if (!checkAndBank.check.counterparty.isNullOrBlank()) {
                    binding.txtCheckCounterparty.text = checkAndBank.check.counterparty
                } else {
                    binding.txtCheckCounterparty.text = getString(R.string.blank)
                }
            }
            binding.txtDesc.text = checkAndBank.check.description
            binding.txtBank.text = checkAndBank.bank.name
            binding.txtCheckNumber.text = checkAndBank.check.checkNumber.toString()
            binding.txtAmount.text = checkAndBank.check.amount.toFormatNumber()
            // A null or blank value shows the R.string.blank placeholder instead, the same rule
            // used for the counterparty and the national code.
            if (!checkAndBank.check.sayadiNumber.isNullOrBlank()) {
                binding.txtSayadiNumber.text = checkAndBank.check.sayadiNumber
            } else {
                binding.txtSayadiNumber.text = getString(R.string.blank)
            }
            if (!checkAndBank.check.nationalCode.isNullOrBlank()) {
                binding.txtNationalCode.text = checkAndBank.check.nationalCode
            } else {
                binding.txtNationalCode.text = getString(R.string.blank)
            }
            // No change listener is set on the switch, so its label is refreshed by the explicit
            // call that follows.
            binding.swhIsRegister.isChecked = checkAndBank.check.isRegister
            handleIsRegisterCheck(checkAndBank.check.isRegister)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }

    /**
     * Picks one of four labels from the check type and the checked flag. For example, a pay-type
     * check with checked false gets register_check_pay_not_done. It does nothing while
     * checkAndBank is null.
     */
    private fun handleIsRegisterCheck(checked: Boolean) {
        checkAndBank?.let {
            if (it.check.type == CheckModel.TYPE_GET) {
                if (checked) {
                    binding.swhIsRegister.text = getString(R.string.register_check_get_done)
                } else {
                    binding.swhIsRegister.text = getString(R.string.register_check_get_note_done)
                }
            } else {
                if (checked) {
                    binding.swhIsRegister.text = getString(R.string.register_check_pay_done)
                } else {
                    binding.swhIsRegister.text = getString(R.string.register_check_pay_not_done)
                }
            }
        }
    }
}
