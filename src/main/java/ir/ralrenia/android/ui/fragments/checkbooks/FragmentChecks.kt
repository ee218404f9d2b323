/*
 * The constructor supplies a checkbook with its bank and a command callback, and checkBookAndBank
 * is the state every action reads. onCreateView sets up the menu and the observers and starts
 * following the checkbook row. Each emitted row replaces checkBookAndBank, so later menu actions
 * and new-leaf forms use the latest values. onResume reloads the leaves into checkLiveData, and
 * each load builds a fresh adapter. Archive and remove go through the view model, and their
 * UIState streams drive a single progress dialog; success pops this screen.
 */
package ir.ralrenia.android.ui.fragments.checkbooks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.data.local.model.toBundle
import ir.ralrenia.android.data.network.model.CheckbookResponse
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.databinding.FragmentChecksBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.Adapter.AdapterSelectChecks
import ir.ralrenia.android.ui.Alerts.AlertConnectToServer
import ir.ralrenia.android.ui.activities.ActivityAdd
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentPassiveCheck
import ir.ralrenia.android.ui.fragments.dialog.MyDialogFragment
import ir.ralrenia.android.viewModel.CheckbookViewModel
import kotlinx.coroutines.launch

/**
 * The leaves of one checkbook, one row per check number. A written leaf opens its check; a blank
 * one opens the check form filled with this checkbook, its bank and the leaf's number. The menu
 * edits, archives or removes the checkbook.
 */
@AndroidEntryPoint
class FragmentChecks(
    private var checkBookAndBank: CheckbookAndBank,
    private var onSelectCommand: (command: Int, any: CheckModel) -> Unit
) : Hilt_FragmentChecks() {

    private var _binding: FragmentChecksBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: CheckbookViewModel by viewModels()
    private var txtTitle: AppCompatTextView? = null
    /**
     * This flag is read only when the menu is created, so setShowArchiveButton has to run before
     * that.
     */
    private var isShowArchiveButton = true
    /**
     * At most one connection dialog is held; showProgressDialog dismisses the old one before it
     * keeps a new one.
     */
    private var progressDialog: AlertConnectToServer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName("Checks_of_checkbook")
        _binding = FragmentChecksBinding.inflate(inflater, container, false)
        binding.rcChecks.layoutManager = LinearLayoutManager(requireContext())
        // This title comes from the constructor's checkbook; the selectedCheckbook collector
        // overwrites it once the row arrives.
        txtTitle?.text = checkBookAndBank.checkbook.title

        handleMenu()
        observeData()
        // Follows the checkbook row, so an edit made in the dialog shows here at once.
        viewModel.findCheckBook(checkBookAndBank.checkbook.checkbookID)
        return binding.root
    }

    /**
     * Reloaded on every resume, so a check written from a blank leaf appears on return.
     */
    override fun onResume() {
        super.onResume()
        txtTitle?.text = checkBookAndBank.checkbook.title
        // The leaves are loaded for the current checkBookAndBank, which may already be the row
        // replaced by an edit.
        viewModel.getChecksOfCheckBook(checkBookAndBank)
    }

    private fun observeData() {
        // Every emission swaps in a new adapter. The tap handler uses only the leaf and ignores
        // the second argument.
        viewModel.checkLiveData.observe(viewLifecycleOwner) { checks ->
            binding.rcChecks.adapter =
                AdapterSelectChecks(checkBookAndBank.checkbook, checks, requireContext()) { leaf, _ ->
                    onSelectLeaf(leaf)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run only while the view is at least STARTED; they are cancelled on
            // stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.selectedCheckbook.collect { selected ->
                        if (selected != null) {
                            checkBookAndBank = selected
                            txtTitle?.text = selected.checkbook.title
                        }
                    }
                }
                launch {
                    // This stream reports the archive request, so its retry archives again.
                    viewModel.uiAddCheckbookState.collect { state ->
                        handleServerState(state, R.string.checkbook_save_to_archived) { archiveCheckbook() }
                    }
                }
                launch {
                    viewModel.uiStateRemove.collect { state ->
                        handleServerState(state, R.string.checkbooke_removed) { removeCheckbook() }
                    }
                }
            }
        }
    }

    private fun onSelectLeaf(leaf: CheckModel.CheckAndBank) {
        val check = leaf.check
        // A leaf whose amount is exactly 0.0 counts as blank; any other amount means a check was
        // written on it.
        if (check.amount != 0.0) {
            // Only pending checks open the editable dialog, as in the report lists.
            val dialog: MyDialogFragment = if (check.status == CheckModel.Status.PENDING) {
                DialogFragmentCheck({ id, model -> onSelectCommand(id, model) }, check.id)
            } else {
                DialogFragmentPassiveCheck({ id, model -> onSelectCommand(id, model) }, check.id)
            }
            dialog.show(parentFragmentManager, "DialogShowCheck")
        } else {
            // The blank leaf becomes a new pay check that carries its number and the current
            // checkbook and bank IDs. For example, leaf 12 opens the form with number 12 already
            // filled.
            val newCheck = CheckModel(
                type = CheckModel.TYPE_PAY,
                checkNumber = check.checkNumber,
                checkbook_id = checkBookAndBank.checkbook.checkbookID,
                checkbook_uuid = checkBookAndBank.checkbook.checkbookUuid,
                bank_id = checkBookAndBank.bank.bankID,
                bank_uuid = checkBookAndBank.bank.bankUuid
            )
            startActivity(
                Intent(requireContext(), ActivityAdd::class.java)
                    .putExtra(ActivityAdd.EXTRA_ACTION, ActivityAdd.ACTION_NEW)
                    .putExtras(newCheck.toBundle())
            )
        }
    }

    private fun handleMenu() {
        // The menu is added to the activity's menu host. It is tied to the view lifecycle at
        // RESUMED, so its items are present only while this screen is resumed and are removed with
        // the view.
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_checkbook, menu)
                menu.findItem(R.id.action_archived)?.isVisible = isShowArchiveButton
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_edit -> editCheckbook()
                    R.id.action_archived -> showConfirm(R.string.checkbook_to_archive) { archiveCheckbook() }
                    R.id.action_remove -> showConfirm(R.string.remove_checkbook_desc) { removeCheckbook() }
                    else -> return false
                }
                // Returning true marks the three handled items as consumed; any other item returns
                // false and is left to other providers.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun editCheckbook() {
        // The dialog edits the current row; the saved change comes back through selectedCheckbook.
        val dialog = DialogFragmentAddCheckbook(isEdit = true)
        dialog.setCheckbook(checkBookAndBank.checkbook)
        dialog.setOnDismissListener { }
        dialog.show(childFragmentManager, "editCheckbook")
    }

    private fun archiveCheckbook() {
        viewModel.archiveCheckBook(checkBookAndBank.checkbook)
    }

    private fun removeCheckbook() {
        viewModel.removeCheckbook(checkBookAndBank.checkbook)
    }

    /**
     * Only the positive button runs the action; the negative and never buttons do nothing.
     */
    private fun showConfirm(descId: Int, onConfirm: () -> Unit) {
        DialogFragmentAlert()
            .setTitle(checkBookAndBank.checkbook.title)
            .setDesc(getString(descId))
            .setPosText(getString(R.string.yes))
            .setNegText(getString(R.string.no))
            .setListener(object : DialogFragmentAlert.ClickListener {
                override fun onClickPositive(view: View) {
                    onConfirm()
                }

                override fun onClickNegative(view: View) {}
                override fun onClickNever(view: View) {}
            })
            .show(childFragmentManager, "confirmCheckbook")
    }

    /**
     * Archive and remove end on the checkbooks list, so a success leaves this screen.
     */
    private fun handleServerState(state: UIState<Any>, successMessage: Int, retry: () -> Unit) {
        // First and ShowMessage are ignored. Loading shows a dialog with no retry button. Error,
        // NoInternet and ApiError show a dialog whose button runs the given retry.
        when (state) {
            UIState.First, UIState.ShowMessage -> {}
            UIState.Loading -> showProgressDialog(
                getString(R.string.connect_to_internet), getString(R.string.wait), null, null
            )
            is UIState.Success -> {
                progressDialog?.dismiss()
                Helper.showToast(successMessage, requireContext())
                // Success returns to the previous screen on the parent back stack.
                parentFragmentManager.popBackStack()
            }
            is UIState.Error -> showProgressDialog(
                getString(R.string.server_wront_to_connect),
                state.exception.message ?: getString(R.string.server_wront_to_connect),
                getString(R.string.try_again), retry
            )
            UIState.NoInternet -> showProgressDialog(
                getString(R.string.server_wront_to_connect),
                getString(R.string.server_wront_to_connect),
                getString(R.string.try_again), retry
            )
            is UIState.ApiError<*> -> {
                // The description comes from the error body: a CheckbookErrorResponse gives its
                // error text, an ErrorResponse gives all of its messages, and any other payload
                // gives the generic server string.
                val message = when (val data = state.data) {
                    is CheckbookResponse.CheckbookErrorResponse -> data.getErrorText()
                    is ErrorResponse -> data.getAllErrorMessages()
                    else -> getString(R.string.server_wront_to_connect)
                }
                showProgressDialog(
                    getString(R.string.server_wront_to_connect), message, getString(R.string.try_again), retry
                )
            }
        }
    }

    private fun showProgressDialog(
        title: String,
        description: String,
        tryAgainText: String?,
        onClickTryButton: (() -> Unit)?
    ) {
        // The old dialog is dismissed first: when Loading is followed by Error, the waiting dialog
        // is replaced by the retry dialog instead of stacking under it.
        progressDialog?.dismiss()
        // The button closes the dialog and then runs the retry if there is one; the Loading dialog
        // passes null, so its button only closes.
        progressDialog = AlertConnectToServer(title, description, tryAgainText, false) {
            progressDialog?.dismiss()
            onClickTryButton?.invoke()
        }.apply { show(requireActivity()) }
    }

    fun setTitleTextView(txtTitle: AppCompatTextView?): FragmentChecks {
        this.txtTitle = txtTitle
        return this
    }

    /**
     * This returns the fragment for chaining; it takes effect only if called before the menu is
     * created.
     */
    fun setShowArchiveButton(isShow: Boolean): FragmentChecks {
        isShowArchiveButton = isShow
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed here so it does not outlive the view it reports for.
        progressDialog?.dismiss()
        _binding = null
    }
}
