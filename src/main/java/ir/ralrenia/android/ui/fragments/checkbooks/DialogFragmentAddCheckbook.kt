/*
 * A dialog for entering a new checkbook or editing an existing one. Pressing the confirm button or
 * the keyboard's done action reads the form into a Checkbook and validates it. It then asks
 * CheckbookViewModel to add or update the record. The view model's UI state is observed to show a
 * progress or retry dialog, and the dialog closes itself on success. Before showing it, the host
 * must call setOnDismissListener, and in edit mode also setCheckbook.
 */
package ir.ralrenia.android.ui.fragments.checkbooks

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.data.network.model.CheckbookResponse
import ir.ralrenia.android.databinding.FragmentDialogAddCheckbookBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.Alerts.AlertConnectToServer
import ir.ralrenia.android.ui.Alerts.AlertSelectBanks
import ir.ralrenia.android.ui.Animations.AnimationHelper
import ir.ralrenia.android.viewModel.CheckbookViewModel
import timber.log.Timber

/**
 * Also acts as the TextWatcher for the check count field, so it can cap what the user types there.
 */
@AndroidEntryPoint
class DialogFragmentAddCheckbook(private val isEdit: Boolean = false) : Hilt_DialogFragmentAddCheckbook(), TextWatcher {


    private var _binding: FragmentDialogAddCheckbookBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroy; onDestroy sets the backing
     * field back to null.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until a bank is picked in the selector or loaded by populateData; isInputsOK
     * refuses to save while it is null.
     */
    private var bankItem: BankModel? = null
    private var progressDialog: AlertConnectToServer? = null
    private lateinit var onDismissListener: DialogInterface.OnDismissListener
    private val viewModel by viewModels<CheckbookViewModel>()
    /**
     * Upper limit for the check count field, enforced in onTextChanged.
     */
    var max = 200;
    /**
     * Must be supplied through setCheckbook before the view is created in edit mode, because
     * populateData and updateDb read it.
     */
    private lateinit var checkbook: Checkbook

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a no-title style; it is set in onCreate because the dialog is built from it
        // after this point.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName("Dialog_Add_Checkbook")
        if (isEdit) {
            // Copies the constructor flag into the view model; every later branch checks
            // viewModel.isEdit rather than isEdit.
            viewModel.setEditMode()
        }

        _binding = FragmentDialogAddCheckbookBinding.inflate(layoutInflater, container, false)
        dialog?.setCanceledOnTouchOutside(false)
        binding.edtCountCheckbook.addTextChangedListener(this)
        binding.btnPos.setOnClickListener {
            updateDb()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.edtCountCheckbook.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateDb()
            }
            // Returning true marks every editor action on this field as handled, not only
            // IME_ACTION_DONE.
            return@setOnEditorActionListener true
        }
        initialBanks()
        if (viewModel.isEdit) {
            binding.txtTitle.text = getString(R.string.checkbook_edit); binding.btnPos.text =
            getString(R.string.checkbook_edit)
            val cantChange = View.OnClickListener {
                Helper.showToast(R.string.cant_change, activity as Context?)
            }
            // In edit mode the start number and count can't be focused, so they can't be typed
            // into; a click only shows a toast.
            binding.edtCheckNumberStart.isFocusable = false
            binding.edtCheckNumberStart.isClickable = false
            binding.edtCheckNumberStart.setOnClickListener(cantChange)
            binding.edtCountCheckbook.isFocusable = false
            binding.edtCountCheckbook.isClickable = false
            binding.edtCountCheckbook.setOnClickListener(cantChange)
            populateData()
        }
        initObservable()
        return binding.root
    }

    private fun populateData() {
        binding.edtTitle.setText(checkbook.title)
        binding.edtBankBranch.setText(checkbook.bankBranchName)
        binding.edtBankBranchCode.setText(checkbook.bankBranchCode)
        binding.edtCheckNumberStart.setText(checkbook.checkNumberStart.toString())
        // This field has the TextWatcher attached, so setting the stored count also passes it
        // through onTextChanged and its 200 cap.
        binding.edtCountCheckbook.setText(checkbook.checkCounts.toString())
        binding.edtAccountNumber.setText(checkbook.accountNumber)
        bankItem = viewModel.getBankById(checkbook.bank_id)
        binding.actBank.text = bankItem?.name ?: ""
    }

    private fun updateDb() {
        if (isInputsOK()) {
            val getDataFromUi = getGetDataFromUi()
            if (viewModel.isEdit) {
                // The form copy starts as a new Checkbook, so the stored id, uuid and archive
                // state are written back onto it. Without this, the update would lose them, and
                // the archive flag would be reset to the ACTIVE set in getGetDataFromUi.
                getDataFromUi.checkbookID = checkbook.checkbookID
                getDataFromUi.checkbookUuid=checkbook.checkbookUuid
                getDataFromUi.isArchive = checkbook.isArchive
                viewModel.updateCheckbook(getDataFromUi)
            } else {
                viewModel.addCheckbook(getDataFromUi)
            }
        }
    }

    /**
     * Builds a fresh Checkbook from the current field text and changes no state; isInputsOK and
     * updateDb each call it.
     */
    private fun getGetDataFromUi(): Checkbook {
        val title = binding.edtTitle.text.toString()
        var count = binding.edtCheckNumberStart.text.toString()
        var countCheckbook = binding.edtCountCheckbook.text.toString()
        // Empty numeric fields are treated as "0". Text that does not parse as an Int also
        // becomes 0.
        if (countCheckbook.isEmpty()) countCheckbook = "0"
        if (count.isEmpty()) count = "0"
        val bankBranch = binding.edtBankBranch.text.toString()
        val accountNumber = binding.edtAccountNumber.text.toString()
        val bankBranchCode = binding.edtBankBranchCode.text.toString()



        val checkbook = Checkbook()
        if (viewModel.isEdit) checkbook.checkbookID = this.checkbook.checkbookID
        checkbook.title = title
        checkbook.isArchive = Checkbook.ACTIVE
        checkbook.bankBranchName = bankBranch
        checkbook.bankBranchCode = bankBranchCode
        checkbook.accountNumber = accountNumber
        checkbook.checkNumberStart = count.toIntOrNull() ?: 0
        checkbook.checkCounts = countCheckbook.toIntOrNull() ?: 0
        // With no bank chosen, bank_id falls back to 1 and bank_uuid becomes null; isInputsOK
        // stops this case before anything is saved.
        checkbook.bank_id = bankItem?.bankID ?: 1
        checkbook.bank_uuid = bankItem?.bankUuid
        return checkbook
    }

    /**
     * Runs the checks in order and stops at the first failure, which shakes that field and shows
     * its message. For example, a start number of 5 passes the check for below 1 but fails the one
     * for below 10.
     */
    private fun isInputsOK(): Boolean {
        val book = getGetDataFromUi()

        /* ---------------- Title check ---------------- */
        if (book.title == null) {
            AnimationHelper().shake(binding.edtTitle)
            Helper.showToast(getString(R.string.wrong_title), activity)
            return false
        }
        if (book.title!!.length < 2) {
            AnimationHelper().shake(binding.edtTitle)
            Helper.showToast(getString(R.string.wrong_title_lentgh), activity)
            return false
        }

        /* ---------------- Bank check ---------------- */
        if (bankItem == null) {
            AnimationHelper().shake(binding.actBank)
            Helper.showToast(getString(R.string.less_bank), activity)
            return false
        }

        /* ---------------- Start number ---------------- */
        if (book.checkNumberStart < 1) {
            AnimationHelper().shake(binding.edtCheckNumberStart)
            Helper.showToast(getString(R.string.wrong_start_number), activity)
            return false
        }

        if (book.checkNumberStart < 10) {
            AnimationHelper().shake(binding.edtCheckNumberStart)
            Helper.showToast(getString(R.string.wrong_start_number_lentgh), activity)
            return false
        }

        /* ---------------- Checkbook count ---------------- */
        if (book.checkCounts == 0) {
            AnimationHelper().shake(binding.edtCountCheckbook)
            Helper.showToast(getString(R.string.wronh_checkbook), activity)
            return false
        }

        if (book.checkCounts < 10) {
            AnimationHelper().shake(binding.edtCountCheckbook)
            Helper.showToast(getString(R.string.less_checkbook_count), activity)
            return false
        }

        return true
    }


    /**
     * Creates the bank picker once per view. A selection stores the BankModel and shows its name.
     */
    private fun initialBanks() {

        val banks = AlertSelectBanks(requireContext())
        banks.setListener { item: Any? ->
            bankItem = item as BankModel
            binding.actBank.text = bankItem!!.name
        }
        binding.actBank.setOnClickListener {
            banks.showSpinerDialog()
            // After opening the picker, focus moves to the account number field and the soft
            // keyboard is toggled. Any exception from that is only printed.
            binding.edtAccountNumber.requestFocus()
            try {
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is lateinit, so setOnDismissListener has to be called before any dismissal.
        // The host is told first, then the framework's own dismiss handling runs.
        onDismissListener.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Parses the count text and clamps it. Typing "250" gives 250, which is above max, so the
     * field is replaced with "200". Text that doesn't parse, such as an empty field, leaves
     * digitsString at 1, so the text is written back unchanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var digitsString = 1
        try {
            digitsString = s.toString().toInt()
        } catch (e: NumberFormatException) {
            setEdtText(s.toString())
        }
        if (digitsString > max) {
            setEdtText("200")
        } else {
            setEdtText(s.toString())
        }
    }

    private fun setEdtText(s: String) {
        // The watcher is removed while text is set, because setText would otherwise call
        // onTextChanged again and recurse. The cursor is then moved to the end.
        binding.edtCountCheckbook.removeTextChangedListener(this)
        binding.edtCountCheckbook.setText(s)
        binding.edtCountCheckbook.setSelection(s.length)
        binding.edtCountCheckbook.addTextChangedListener(this)
    }

    fun setCheckbook(checkBook: Checkbook) {
        checkbook = checkBook
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    private fun showProgressDialog(
        title: String,
        description: String,
        bottomText: String?,
        clickAlertButton: (() -> Unit)?
    ) {
        // Only one progress or retry dialog is kept: any earlier one is dismissed before the new
        // one is shown.
        progressDialog?.dismiss()
        progressDialog = AlertConnectToServer(
            title = title,
            description = description,
            tryAgainText = bottomText,
            onClickTryButton = clickAlertButton
        ).also { it.show(requireActivity()) }
    }


    private fun initObservable() {
        // States arrive from the view model after addCheckbook or updateCheckbook. The observer is
        // bound to the fragment's own lifecycle.
        viewModel.uiAddCheckbookState.asLiveData().observe(this) { uiState ->
            Timber.d("updateDb uiState=$uiState")
            when (uiState) {

                is UIState.Error, is UIState.NoInternet -> {
                    // NoInternet has no exception of its own, so it is turned into an Error
                    // carrying the none_network text. This lets both cases share one retry dialog.
                    val error = uiState as? UIState.Error ?: UIState.Error(Exception(getString(R.string.none_network)))

                    showProgressDialog(
                        title = getString(R.string.server_wront_to_connect),
                        description = error.exception.message
                            ?: getString(R.string.server_wront_to_connect),
                        bottomText = getString(R.string.try_again)
                    ) {
                        // Retry runs updateDb again, which re-reads and re-validates the form
                        // before resending.
                        updateDb()
                    }
                    Helper.showToast("error->" + error.exception.message, requireActivity())
                }

                is UIState.First, UIState.ShowMessage -> {
                    // rien
                }

                is UIState.Loading -> {
                    showProgressDialog(
                        title = getString(R.string.connect_to_internet),
                        description = getString(R.string.wait),
                        bottomText = null,
                        clickAlertButton = null
                    )
                }

                is UIState.Success ->
                {
                    showMessageSusses()

                    progressDialog?.dismiss()
                    // On success, both the progress dialog and this dialog close; the dismissal
                    // reaches the host through onDismiss.
                    dismiss()
                }


                is UIState.ApiError<*> -> {
                    // The data is cast to the checkbook error response type, whose message goes in
                    // the toast and whose getErrorText goes in the retry dialog.
                    val apiError = uiState as UIState.ApiError<CheckbookResponse.CheckbookErrorResponse>
                    Helper.showToast(
                        apiError.data.message,
                        requireActivity()
                    )


                    showProgressDialog(
                        title = getString(R.string.server_wront_to_connect),
                        description = apiError.data.getErrorText(),
                        bottomText = getString(R.string.try_again),
                        clickAlertButton = {

                            updateDb()
                        }
                    )
                }
            }
        }
    }

    private fun showMessageSusses()
    {
        // The wording depends on whether the view model was put in edit mode.
        val text = if(viewModel.isEdit)
            getString(R.string.checkbook_updated_succesfully)
        else  getString(R.string.checkbook_added_succesfully)


        Helper.showToast(text,requireContext())
    }

}
