/*
 * Shows one stored check in a dialog and passes the user's actions on it back to the caller. When
 * the view is created, the fragment asks CheckViewModel to load the check by checkId. It then
 * collects the view model's checkAndBank flow while the view is started and fills the layout from
 * each emission through populateData. The loaded value is kept in the lateinit checkAndBank, which
 * every click handler reads, so each handler returns early until the first non-null emission
 * arrives. Menu choices and switch taps go to onSelectCommand with a resource id and the check,
 * and dialling goes through a confirmation alert.
 */
package ir.ralrenia.android.ui.fragments.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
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
import ir.ralrenia.android.databinding.FragmentCheckDetailsBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.TimeUtil
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.viewModel.CheckViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * If onSelectCommand is null, menu choices and switch taps only change the local UI. checkId picks
 * which record the view model loads.
 */
@AndroidEntryPoint
class DialogFragmentCheck(
    private val onSelectCommand: ((respondCode: Int, data: CheckModel) -> Unit)? = null,
    private val checkId: Int,
) : Hilt_DialogFragmentCheck() {

    private var _binding: FragmentCheckDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if the binding is used
     * outside that window.
     */
    private val binding get() = _binding!!
    val viewModel: CheckViewModel by viewModels()
    /**
     * Holds the last non-null value from the view model's flow and is assigned only in
     * observeData.
     */
    lateinit var checkAndBank: CheckModel.CheckAndBank


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckDetailsBinding.inflate(inflater, container, false)
        dialog!!.setCanceledOnTouchOutside(true)
        setScreenName("dialog_check_details_active")
        setOnClickListener()
        // The load is requested before collection starts, and its result reaches the screen
        // through the collector in observeData.
        viewModel.getCurrentCheck(checkId)
        observeData()
        return binding.root
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return to that state, so the screen is refilled after coming back to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkAndBank.collect { checkFind ->
                    Timber.i("checkFind=${checkFind}")
                    // A null emission keeps the previous value. populateData still runs, so it
                    // redraws that value, or does nothing if nothing has loaded yet.
                    checkFind?.let {
                        checkAndBank = it
                    }
                    populateData()
                }
            }
        }
    }

    fun populateData() {
        if (::checkAndBank.isInitialized) {

            binding.txtName.text = checkAndBank.check.payTo
            Timber.i("id:${checkAndBank.check.id}")
            if (checkAndBank.check.type == CheckModel.TYPE_GET) {
                binding.txtName.setBackgroundColor(Helper.getColor(context, R.color.get))
            } else {
                binding.txtName.setBackgroundColor(Helper.getColor(context, R.color.pay))
            }
            binding.txtDateSave.text = PersianCalendar(checkAndBank.check.saveDate.toLong()).persianShortDate
            val calendar = Helper.CalendarInstance(checkAndBank.check.dueDate.toLong())
            binding.txtDatePay.text = calendar.persianLongDate
            var time = checkAndBank.check.alarmTime
            // An alarm time stored exactly as "00:0" is shown as deactivated in grey. Any other
            // value is formatted by TimeUtil and shown in the primary color.
            if (time == "00:0") {
                binding.txtTime.text = resources.getString(R.string.deActive)
                binding.txtTime.setTextColor(Helper.getColor(context, R.color.md_grey_600))
            } else {
                binding.txtTime.setTextColor(Helper.getColor(context, R.color.md_theme_primary))
                time = TimeUtil().userFriendlyTime(time)
                binding.txtTime.text = time
            }
            // A reminder of zero days shows as deactivated. Any other count, for example 3, is put
            // into the format string as 3.
            if (checkAndBank.check.reminderDay != 0) {
                binding.txtReminde.text = String.format("%d روز قبل", checkAndBank.check.reminderDay)
                binding.txtReminde.setTextColor(Helper.getColor(context, R.color.text))
            } else {
                binding.txtReminde.text = resources.getString(R.string.deActive)
                binding.txtReminde.setTextColor(Helper.getColor(context, R.color.md_grey_600))
            }
            // Only numbers above 1 are shown as they are. A value of 1, 0 or below displays "0",
            // so 1 shows "0" while 2 shows "2".
            if (checkAndBank.check.checkNumber > 1) {
                binding.txtCheckNumber.text = checkAndBank.check.checkNumber.toString()
            } else {
                binding.txtCheckNumber.text = "0"
            }
            binding.txtDesc.text = checkAndBank.check.description
            binding.txtBank.text = checkAndBank.bank.name
            binding.txtAmount.text = checkAndBank.check.amount.toFormatNumber()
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
            // Setting isChecked here also fires the checked-change listener, which writes the same
            // value back and relabels the switch. It does not fire the click listener, so loading
            // never sends action_register.
            binding.swhIsRegister.isChecked = checkAndBank.check.isRegister
            handleIsRegisterCheck(checkAndBank.check.isRegister)
        }
    }

    private fun setOnClickListener() {
        binding.imgCall.setOnClickListener {
            // Clicks can arrive before the check has loaded; they are ignored until then.
            if (!::checkAndBank.isInitialized) return@setOnClickListener
            if (checkAndBank.check.phoneNumber != null && checkAndBank.check.phoneNumber!!.isNotEmpty()) {
                openDialogToCall()
            } else
                Helper.showToast(
                    R.string.there_is_not_number,
                    requireContext()
                )
        }

        binding.imgEdt.setOnClickListener {
            if (!::checkAndBank.isInitialized) return@setOnClickListener
            val menu = PopupMenu(context, binding.imgEdt)
            menu.menuInflater.inflate(R.menu.menu_check_option, menu.menu)
            // Only one of the two entries stays visible: TYPE_GET checks hide action_refund, and
            // every other type hides action_expend.
            if (checkAndBank.check.type == CheckModel.TYPE_GET) {
                menu.menu.findItem(R.id.action_refund).isVisible = false
            } else {
                menu.menu.findItem(R.id.action_expend).isVisible = false
            }

            menu.setOnMenuItemClickListener { item: MenuItem ->
                onSelectCommand?.invoke(item.itemId, checkAndBank.check)
                true
            }
            menu.show()
        }

        // The click listener runs after the switch has toggled, so isChecked already holds the new
        // state. That state is written into the check before the check is sent with
        // action_register.
        binding.swhIsRegister.setOnClickListener {
            if (!::checkAndBank.isInitialized) return@setOnClickListener
            onSelectCommand?.invoke(
                R.id.action_register,
                checkAndBank.check.apply { isRegister = binding.swhIsRegister.isChecked })
        }

        // Runs for user taps and for the programmatic change in populateData alike, keeping the
        // check's flag and the switch label in step.
        binding.swhIsRegister.setOnCheckedChangeListener { compoundButton, b ->
            if (!::checkAndBank.isInitialized) return@setOnCheckedChangeListener
            checkAndBank.check.apply { isRegister = b }
            handleIsRegisterCheck(b)
        }
    }

    private fun openDialogToCall() {

        val alert = DialogFragmentAlert()
        alert.setDesc(" آیا می خواهید با  ${checkAndBank.check.payTo} تماس برقرار کنید ؟")
            .setPosText(getString(R.string.yes))
            .setTitleVisibility(View.GONE)
            .setNegText(getString(R.string.no))
            .setListener(object : DialogFragmentAlert.ClickListener {

                override fun onClickPositive(view: View) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    val dialIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${checkAndBank.check.phoneNumber}")
                    )
                    startActivity(dialIntent)
                }

                override fun onClickNegative(view: View) {
                }

                override fun onClickNever(view: View) {
                }
            })

        // Showing the alert on the child fragment manager ties it to this dialog's lifecycle.
        alert.show(childFragmentManager, "callinDialog")


    }

    /**
     * Picks one of four labels from two things: whether the check type is TYPE_GET, and the switch
     * state.
     */
    private fun handleIsRegisterCheck(isChecked: Boolean) {
        if (checkAndBank.check.type == CheckModel.TYPE_GET) {
            if (isChecked)
                binding.swhIsRegister.text = getString(R.string.register_check_get_done)
            else
                binding.swhIsRegister.text = getString(R.string.register_check_get_note_done)

        } else {
            if (isChecked)
                binding.swhIsRegister.text = getString(R.string.register_check_pay_done)
            else
                binding.swhIsRegister.text = getString(R.string.register_check_pay_not_done)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; any later use of binding
        // throws.
        _binding = null
    }

}
