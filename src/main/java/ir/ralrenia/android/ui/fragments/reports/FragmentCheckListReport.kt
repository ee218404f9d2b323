/*
 * Shows one filtered list of checks, picked by status and type, with its count and total sum, and
 * reports those figures to EventHelper. onCreateView builds the list view, starts initialList,
 * asks the view model for the filtered list and then starts two collectors. While the fragment is
 * started, the list collector feeds the adapter and updates the empty message, count text, colors
 * and count events, and the sum collector writes the formatted total and amount events. Item
 * clicks and popup menu choices end in onSelectCommand with an id and the check. PENDING status
 * uses the active dialog and menu, and every other status uses the passive ones.
 */
package ir.ralrenia.android.ui.fragments.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.FragmentCheckListReportsBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.toFormatNumber
import ir.ralrenia.android.ui.Adapter.AdapterCheckMain
import ir.ralrenia.android.ui.fragments.BaseFragment
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentPassiveCheck
import ir.ralrenia.android.ui.fragments.dialog.MyDialogFragment
import ir.ralrenia.android.viewModel.CheckListViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * With PENDING status, a checkType of 1 selects the "get" color, screen name and empty text, and
 * any other value selects the "pay" ones. onSelectCommand receives either a menu item id from a
 * popup or whatever id a check dialog reports, together with the check.
 */
@AndroidEntryPoint
class FragmentCheckListReport(private val checkStatus: CheckModel.Status = CheckModel.Status.PENDING,
                              private val checkType: Int = 1,
                              private var onSelectCommand: (id: Int, check: CheckModel) -> Unit) :
    Hilt_FragmentCheckListReport() {

    /**
     * Set only between onCreateView and onDestroyView, and the binding getter throws a
     * NullPointerException outside that window, so code that touches views must run only while the
     * view exists.
     */
    private var _binding: FragmentCheckListReportsBinding? = null
    private val binding get() = _binding!!
    /**
     * Nullable because it is built inside a coroutine in initialList and cleared in onDestroyView.
     */
    private var adapter: AdapterCheckMain? = null
    private val viewModel: CheckListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckListReportsBinding.inflate(layoutInflater, container, false)

        binding.lst.layoutManager = LinearLayoutManager(requireContext())

        setRecyclerViewDetectScroller(binding.lst)

        initialList()
        // The filter is read from FragmentReportMain.userSelectedFilter once, when the view is
        // created, so a later change there takes effect only on the next view creation.
        viewModel.getListOfCheckWithFilter(checkType = checkType, checkStatus = checkStatus, FragmentReportMain.userSelectedFilter)
        observableData()

        return binding.root
    }

    private fun observableData() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and starts again on each start, so
            // the list and its views are refreshed after the fragment returns to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listOfCheck.collect { checkAndBanks ->
                    Timber.d("checkList= observe checkType=$checkType checkStatus=$checkStatus")
                    // The safe call skips the update while adapter is still null. That happens
                    // until initialList's coroutine assigns it (which then submits the latest
                    // list), and again after onDestroyView clears it.
                    adapter?.submitList(checkAndBanks)
                    // An empty list shows the no-data view, and any other list hides it again.
                    showViewThereIsnotAnyCheck(isCheckListEmpty = checkAndBanks.isEmpty())
                    // The count shown is the number of items in the emitted list, for example 0
                    // for an empty result.
                    setTextTotalAmount(checkAndBanks.size)
                    storeEvents(checkAndBanks.size)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sumOfChecks.collect { checkSum ->
                    Timber.d("FragmentCheckListReport=$checkSum")
                    // The sum arrives from a separate flow, so the total text can update
                    // independently of the list and count.
                    binding.totalAmount.text = checkSum.toFormatNumber()
                    // The value passed is the sum from sumOfChecks, turned into a Double, not a
                    // number of checks.
                    storeEventsAmount(checkCount = checkSum.toDouble())
                }
            }
        }

    }

    /**
     * Example: RETURNED paints totalAmount and txtUnit with R.color.back. GUARANTEED and
     * INVALIDATED hit the empty else branch, so their colors stay as the layout set them.
     */
    private fun setTextTotalAmount(countOfChecks: Int) {
        binding.totalCheck.text = getString(R.string.total_,countOfChecks)
        when (checkStatus) {
            CheckModel.Status.PENDING -> {
                if (checkType == 1) {
                    binding.totalAmount.setTextColor(
                        Helper.getColor(
                            requireContext(),
                            R.color.get
                        )
                    )
                    binding.txtUnit.setTextColor(
                        Helper.getColor(
                            requireContext(),
                            R.color.get
                        )
                    )
                } else {
                    binding.totalAmount.setTextColor(
                        Helper.getColor(
                            requireContext(),
                            R.color.pay
                        )
                    )
                    binding.txtUnit.setTextColor(
                        Helper.getColor(
                            requireContext(),
                            R.color.pay
                        )
                    )
                }
            }
            CheckModel.Status.RETURNED -> {
                binding.totalAmount.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.back
                    )
                )
                binding.txtUnit.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.back
                    )
                )
            }
            CheckModel.Status.PASSED -> {
                binding.totalAmount.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.pass
                    )
                )
                binding.txtUnit.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.pass
                    )
                )
            }
            CheckModel.Status.EXPEND -> {
                binding.totalAmount.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.expend
                    )
                )
                binding.txtUnit.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.expend
                    )
                )
            }
            CheckModel.Status.REFUND -> {
                binding.totalAmount.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.refund
                    )
                )
                binding.txtUnit.setTextColor(
                    Helper.getColor(
                        requireContext(),
                        R.color.refund
                    )
                )
            }
            else -> {}
        }
    }

    private fun initialList() {
        // Once the adapter is assigned it submits listOfCheck.value, so a list emitted before the
        // adapter existed (and skipped by the collector) is still shown.
        lifecycleScope.launch {
            setScreenEvent()
            // The date view type from the view model is handed to the adapter when it is built. A
            // later change there reaches this list only when the adapter is created again.
            adapter = AdapterCheckMain(requireContext(),
                viewModel.getDateViewType(),
                onClickOnItem = {
                    openDialogCheck(it)
                },
                onClickOnMenuItem = { item, view ->
                    openMenu(item,view)
                },
                checkStatus = checkStatus
            )
            binding.lst.adapter = adapter
            adapter?.submitList(viewModel.listOfCheck.value)
        }

    }

    /**
     * The name is "report_" plus a status label. Example: PENDING with checkType 2 gives
     * "report_pay", and RETURNED gives "report_back". The when has no else branch, so a new Status
     * value must be added here before this compiles.
     */
    private fun setScreenEvent() {
        setScreenName(
            "report_${
                when (checkStatus) {
                    CheckModel.Status.PENDING -> {
                        if (checkType == 1) "get" else "pay"
                    }
                    CheckModel.Status.RETURNED -> "back"
                    CheckModel.Status.PASSED -> "pass"
                    CheckModel.Status.EXPEND -> "expend"
                    CheckModel.Status.REFUND -> "refund"
                    CheckModel.Status.GUARANTEED -> "guaranteed"
                    CheckModel.Status.INVALIDATED -> "invalidated"
                }
            }"
        )
    }

    private fun showViewThereIsnotAnyCheck(isCheckListEmpty: Boolean) {
        if (isCheckListEmpty) {
            binding.txtNoData.visibility = View.VISIBLE
            // PENDING and RETURNED use their resource text alone. PASSED, EXPEND, REFUND,
            // GUARANTEED and INVALIDATED append a fixed suffix to theirs. The chosen text is then
            // inserted into the there_is_not_any_check_in_this_filter format.
            val string =
                when (checkStatus) {
                    CheckModel.Status.PENDING -> {
                        if (checkType == 1) {
                            getString(R.string.geti)
                        } else {
                            getString(R.string.payi)
                        }
                    }

                    CheckModel.Status.RETURNED -> {
                        getString(R.string.back)
                    }
                    CheckModel.Status.PASSED -> {
                        getString(R.string.pass) + " ای"
                    }
                    CheckModel.Status.EXPEND -> {
                        getString(R.string.expendi) + " ای"
                    }
                    CheckModel.Status.REFUND -> {
                        getString(R.string.Refundi) + " ای"
                    }
                    CheckModel.Status.GUARANTEED -> {
                        getString(R.string.guaranteed) + " ای"
                    }
                    CheckModel.Status.INVALIDATED -> {
                        getString(R.string.invalidated) + " ای"
                    }
                    else -> {
                        "چکی"
                    }
                }
            this.binding.textWhenViewIsEmpty.text =
                getString(R.string.there_is_not_any_check_in_this_filter, string)
        } else {
            this.binding.txtNoData.visibility = View.GONE
        }
    }
    private fun openDialogCheck(
        checkAndBank: CheckModel.CheckAndBank
    ) {
        // Both dialogs receive only the check id and pass their results straight on to
        // onSelectCommand.
        val dialog: MyDialogFragment = when (checkStatus) {
            CheckModel.Status.PENDING -> {
                DialogFragmentCheck(
                    onSelectCommand = { id, check ->
                        onSelectCommand(id, check)
                    },
                    checkAndBank.check.id
                )
            }
            else -> {
                DialogFragmentPassiveCheck(
                    onUpdateCheck = { id, check ->
                        onSelectCommand(id, check)
                    },
                    checkAndBank.check.id
                )
            }
        }

        // The dialog goes on the parent fragment manager under a fixed tag.
        dialog.show(parentFragmentManager, "DialogShowCheck")
    }
    private fun openMenu(checkAndBank: CheckModel.CheckAndBank, view: View) {
        // Menu choice follows the list's status, not the check's own fields. PENDING gets the
        // active menu and every other status the passive one.
        if (checkStatus == CheckModel.Status.PENDING) {
            openMenuActive(view, checkAndBank.check)
        } else {
            openMenuPassive(view, checkAndBank.check)
        }

    }
    private fun openMenuActive(view: View, check: CheckModel) {
        val menu = PopupMenu(context, view)
        menu.menuInflater.inflate(R.menu.menu_check_option, menu.menu)

        // A TYPE_GET check hides the refund action, and any other type hides the expend action, so
        // only the action that fits the check's direction is offered.
        if (check.type == CheckModel.TYPE_GET) {
            menu.menu.findItem(R.id.action_refund).isVisible = false
        } else {
            menu.menu.findItem(R.id.action_expend).isVisible = false
        }

        // Returning true marks the click as handled. The menu item id is forwarded unchanged, so
        // the receiver of onSelectCommand must recognise these menu ids.
        menu.setOnMenuItemClickListener {
            onSelectCommand(it.itemId, check)
            true
        }
        menu.show()
    }

    private fun openMenuPassive(view: View, check: CheckModel) {
        val menu = PopupMenu(context, view)
        menu.menuInflater.inflate(R.menu.menu_list_item_passive, menu.menu)
        // A TYPE_GET check hides action_toPay and any other type hides action_toGet, leaving only
        // the conversion to the opposite direction.
        if (check.type == CheckModel.TYPE_GET) {
            menu.menu.findItem(R.id.action_toPay).isVisible = false
        } else {
            menu.menu.findItem(R.id.action_toGet).isVisible = false
        }

        menu.setOnMenuItemClickListener {
            onSelectCommand(it.itemId, check)
            true
        }
        menu.show()
    }


    /**
     * Clearing both references drops the views, and later list emissions then skip the adapter
     * update through its safe call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adapter = null
    }



    /**
     * Active (PENDING) counts are stored per checkType, and archived counts per status.
     */
    private fun storeEvents(count:Int) {
        if (CheckModel.Status.PENDING == checkStatus) {
            EventHelper.storeProfileCountActiveChecks(checkType, count)
        } else {
            EventHelper.storeProfileCountArchiveChecks(checkStatus, count)
        }

    }

    /**
     * Amounts are stored only for archived statuses. A PENDING list reports its count but never
     * its sum.
     */
    private fun storeEventsAmount(checkCount: Double) {
        if (CheckModel.Status.PENDING != checkStatus) {
            EventHelper.storeProfileAmountArchiveChecks(checkStatus, checkCount)
        }

    }

}
