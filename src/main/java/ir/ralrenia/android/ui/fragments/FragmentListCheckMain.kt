/*
 * Shows the checks of one status in a list, backed by CheckListViewModel. onCreateView builds the
 * binding, RecyclerView, chips and adapter, then asks the view model for active checks (PENDING,
 * filtered by checkType) or archived checks (any other status, starting with ALL). It then
 * collects listOfCheck while the view is at least STARTED. Each emitted list goes to the adapter,
 * toggles the empty-state text and is recorded through EventHelper. Row taps and row menus report
 * a command id and the check back through onSelectCommand. The binding and adapter exist only
 * between onCreateView and onDestroyView.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.FragmentListChecksBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.View.WrapContentLinearLayoutManager
import ir.ralrenia.android.ui.Adapter.AdapterCheckMain
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentPassiveCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort
import ir.ralrenia.android.viewModel.CheckListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Callers pass the status and, for PENDING lists, the direction (PAY or GET) through the
 * constructor; onSelectCommand receives every dialog command and popup item id, and startSync runs
 * on pull-to-refresh only when it is set.
 */
@AndroidEntryPoint
class FragmentListCheckMain
    (
    val checkStatus: CheckModel.Status = CheckModel.Status.PENDING,
    val checkType: Int = GET,
    private var onSelectCommand : (id: Int,check: CheckModel) -> Unit,
    var startSync: (() -> Unit)? = null
    ) : Hilt_FragmentListCheckMain() {


    // Non-null only between onCreateView and onDestroyView; reading binding outside that window
    // throws, so code that may run after the view is gone reads _binding instead.
    private var _binding: FragmentListChecksBinding? = null
    private val binding:FragmentListChecksBinding
        get() = _binding!!
    // viewModels() scopes the view model to this fragment, so each instance keeps and loads its
    // own list.
    private val viewModel: CheckListViewModel by viewModels()
    // Built in initialList and set back to null in onDestroyView, so callers must allow for null.
    var adapter: AdapterCheckMain? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The root is inflated without a parent container and handed back as this fragment's view.
        _binding = FragmentListChecksBinding.inflate(layoutInflater)
        val layoutManager = WrapContentLinearLayoutManager(context,RecyclerView.VERTICAL,false)

        binding.lst.layoutManager=layoutManager

        setRecyclerViewDetectScroller(binding.lst)

        // For archive statuses initChips already requests an ALL list through its simulated click,
        // so a load can start before the branch below runs.
        initChips()
        initialList()

        // PENDING with checkType GET loads active checks of type GET for the main sort page; a
        // status such as PASSED loads archived checks of every type (ALL = 11) for the archive
        // sort page.
        if(checkStatus == CheckModel.Status.PENDING)
            viewModel.getListOfChecks(checkType,DialogFragmentSort.SortPage.MAIN)
        else
            viewModel.getListOfArchiveCheckAndBank(checkStatus, ALL,DialogFragmentSort.SortPage.ARCHIVE)

        observableData()
        initPullRefreshLayout()

        Timber.i("onCreateView: ")
        return binding.root
    }

    private fun observableData() {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed, and
        // repeatOnLifecycle restarts it each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listOfCheck.collect{ checkList ->
                    Timber.d("checkList= observe checkType=${checkType} checkStatus=${checkStatus}")
                    // The adapter is assigned inside a launched coroutine, so it can still be null
                    // here; initialList then submits the latest list once it sets the adapter.
                    adapter?.submitList(checkList)
                    showViewThereIsNotAnyCheck(checkList)
                    storeEvents(checkList.size)
                }
            }
        }
    }

    // Active lists record a count per check type and archive lists a count per status; for
    // example, an empty PASSED list stores 0 for PASSED.
    fun storeEvents(checkCount: Int) {
        if (CheckModel.Status.PENDING == checkStatus) {
            EventHelper.storeProfileCountActiveChecks(checkType, checkCount)
        } else {
            EventHelper.storeProfileCountArchiveChecks(checkStatus, checkCount)
        }
    }

    private fun initChips() {
        // PENDING hides the chips because its type is fixed by the constructor; every archive
        // status shows All, Get and Pay chips that reload the list for that type.
        when(checkStatus){
            CheckModel.Status.PENDING -> binding.chips.visibility=View.GONE
            CheckModel.Status.PASSED,
            CheckModel.Status.RETURNED,
            CheckModel.Status.REFUND,
            CheckModel.Status.EXPEND,
            CheckModel.Status.GUARANTEED,
            CheckModel.Status.INVALIDATED ->{
                binding.chips.visibility=View.VISIBLE
                // One listener serves all three chips: it reloads the list, colours the chosen
                // label primary and the other two grey, then swaps the backgrounds to match.
                val onClickListener = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.txtChipsAll -> {
                            initialList(ALL)
                            binding.txtChipsAll.setTextColor(Helper.getColor(context,R.color.md_theme_primary))
                            binding. txtChipsGet.setTextColor(Helper.getColor(context,R.color.md_grey_700))
                            binding. txtChipsPay.setTextColor(Helper.getColor(context,R.color.md_grey_700))
                            setChipsBackground(ChipSelect.CHIP_SELECT_ALL)
                        }
                        R.id.txtChipsGet -> {
                            initialList(GET)
                            binding.txtChipsGet.setTextColor(Helper.getColor(context,R.color.md_theme_primary))
                            binding. txtChipsPay.setTextColor(Helper.getColor(context,R.color.md_grey_700))
                            binding.txtChipsAll.setTextColor(Helper.getColor(context,R.color.md_grey_700))
                            setChipsBackground(ChipSelect.CHIP_SELECT_GET)
                        }
                        R.id.txtChipsPay ->{                            initialList(PAY)
                            binding.txtChipsPay.setTextColor(Helper.getColor(context,R.color.md_theme_primary))
                            binding.txtChipsGet.setTextColor(Helper.getColor(context,R.color.md_grey_700))
                            binding.txtChipsAll.setTextColor(Helper.getColor(context,R.color.md_grey_700))
                            setChipsBackground(ChipSelect.CHIP_SELECT_PAY)
                        }
                    }
                }

                binding.txtChipsAll.setOnClickListener (onClickListener)
                binding.txtChipsGet.setOnClickListener (onClickListener)
                binding.txtChipsPay.setOnClickListener (onClickListener)

                // Calling onClick directly selects All at startup without a user tap, so an
                // archive list opens unfiltered with All highlighted.
                onClickListener.onClick(binding.txtChipsAll)
            }
        }
    }

    // Exactly one chip gets the selected drawable and the other two the plain one.
    private fun setChipsBackground(type: ChipSelect) {
        when(type){
            ChipSelect.CHIP_SELECT_ALL ->{
                binding.txtChipsAll.background = ContextCompat.getDrawable(requireContext(), R.drawable.chips_back_selected)
                binding.txtChipsGet.background = ContextCompat.getDrawable(requireContext(), R.drawable.chips_back)
                binding.txtChipsPay.background= ContextCompat.getDrawable(requireContext(), R.drawable.chips_back)
            }
            ChipSelect.CHIP_SELECT_PAY ->{
                binding.txtChipsAll.background = ContextCompat.getDrawable(requireContext(), R.drawable.chips_back)
                binding.txtChipsGet.background = ContextCompat.getDrawable(requireContext(), R.drawable.chips_back)
                binding.txtChipsPay.background= ContextCompat.getDrawable(requireContext(), R.drawable.chips_back_selected)
            }
            ChipSelect.CHIP_SELECT_GET ->{
                binding.txtChipsAll.background = ContextCompat.getDrawable(requireContext(), R.drawable.chips_back)
                binding.txtChipsGet.background = ContextCompat.getDrawable(requireContext(), R.drawable.chips_back_selected)
                binding.txtChipsPay.background= ContextCompat.getDrawable(requireContext(), R.drawable.chips_back)
            }
        }
    }

    private fun initialList() {
        viewLifecycleOwner.lifecycleScope.launch {
            setScreenEvent()
            // Row clicks open the detail dialog and the row's menu callback opens a popup anchored
            // to the given view.
            adapter =  AdapterCheckMain(
                requireContext(),
                 viewModel.getDateViewType(),
                checkStatus,
                { itemId -> openDialogCheck(itemId)},
                { checkId, view -> openMenu(checkId,view) }
            )
            binding.lst.adapter = adapter
            adapter?.submitList(viewModel.listOfCheck.value)
        }
    }

    // The screen name follows the status; for PENDING, PAY gives Screen_Main_PAY and every other
    // type, GET included, gives Screen_Main_GET.
    private fun setScreenEvent() {
        when(checkStatus){
            CheckModel.Status.EXPEND -> setScreenName("Screen_Archive_EXPEND")
            CheckModel.Status.PASSED -> setScreenName("Screen_Archive_PASS")
            CheckModel.Status.GUARANTEED -> setScreenName("Screen_Archive_GUARANTEED")
            CheckModel.Status.INVALIDATED -> setScreenName("Screen_Archive_INVALIDATED")
            CheckModel.Status.REFUND -> setScreenName("Screen_Archive_REFUND")
            CheckModel.Status.RETURNED -> setScreenName("Screen_Archive_BACK")
            CheckModel.Status.PENDING -> {
                if(checkType == PAY){
                    setScreenName("Screen_Main_PAY")
                }else{
                    setScreenName("Screen_Main_GET")
                }
            }
        }

    }

    // Used only by the chips, so it always runs the archive query with this fragment's status and
    // the chosen type: PAY, GET or ALL.
    private fun initialList(checkType: Int) {
        viewModel.getListOfArchiveCheckAndBank(checkStatus, checkType,DialogFragmentSort.SortPage.ARCHIVE)
    }




    // For an empty PENDING list the empty text is shown with its layout default; for archive
    // statuses a status-specific phrase is put into there_is_not_any_archive_check, with
    // GUARANTEED and INVALIDATED taking the else phrase.
    fun showViewThereIsNotAnyCheck(checks : List<CheckModel.CheckAndBank>){
        if(checks.isNotEmpty()){
            binding.txtNoData.visibility  = View.GONE
        }else {
            binding.txtNoData.visibility  = View.VISIBLE
            var state = ""
            if(checkStatus != CheckModel.Status.PENDING){
                state = when(checkStatus){
                    CheckModel.Status.PASSED -> "\u067e\u0627\u0633 \u0634\u062f\u0647\u200c\u0627\u06cc"
                    CheckModel.Status.RETURNED -> "\u0628\u0631\u06af\u0634\u062a\u06cc"
                    CheckModel.Status.REFUND -> "\u0645\u0633\u062a\u0631\u062f \u0634\u062f\u0647\u200c\u0627\u06cc"
                    CheckModel.Status.EXPEND -> "\u062e\u0631\u062c \u0634\u062f\u0647\u200c\u0627\u06cc"
                    else -> "\u0686\u06a9\u06cc"
                }
                binding.textWhenViewIsEmpty.text =
                    getString(R.string.there_is_not_any_archive_check, state)
            }
        }
    }

    // Dropping the adapter and binding keeps this fragment from holding the destroyed view
    // hierarchy while it stays alive, for example on the back stack.
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        _binding = null
    }


    // Active checks open DialogFragmentCheck and archived ones DialogFragmentPassiveCheck; both
    // receive the check id and pass their commands straight to onSelectCommand.
    private fun openDialogCheck(checkAndBank: CheckModel.CheckAndBank) {
        val dialog = when (checkStatus) {
            CheckModel.Status.PENDING -> DialogFragmentCheck({ i, check ->  onSelectCommand.invoke(i,check) } ,  checkAndBank.check.id)
            else -> DialogFragmentPassiveCheck({ i, check ->  onSelectCommand.invoke(i,check) } , checkAndBank.check.id)
        }
        dialog.show(parentFragmentManager, "DialogShowCheck")
    }


    // The menu chosen depends on this fragment's status, while the items hidden inside it depend
    // on the check's own type.
    private fun openMenu(checkAndBank: CheckModel.CheckAndBank, view: View) {
        if(checkStatus == CheckModel.Status.PENDING)
            openMenuActive(view,checkAndBank.check)
        else
            openMenuPassive(view,checkAndBank.check)
    }

    // A check of type GET loses action_refund and any other type loses action_expend; the clicked
    // item id goes to onSelectCommand, and returning true marks the click as handled.
    private fun openMenuActive(view: View,check: CheckModel) {
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.menu_check_option, popup.menu)

        if (check.type == GET) {
            popup.menu.findItem(R.id.action_refund).setVisible(false)
        } else {
            popup.menu.findItem(R.id.action_expend).setVisible(false)
        }

        popup.setOnMenuItemClickListener { item ->
            onSelectCommand.invoke(item.itemId,check)
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    // A check of type GET loses action_toPay and any other type loses action_toGet, with the same
    // forwarding to onSelectCommand.
    private fun openMenuPassive(v: View ,check: CheckModel) {
        val popup = PopupMenu(context, v)
        popup.menuInflater.inflate(R.menu.menu_list_item_passive, popup.menu)
        if(check.type == GET){
            popup.menu.findItem(R.id.action_toPay).setVisible(false)
        }else{
            popup.menu.findItem(R.id.action_toGet).setVisible(false)
        }

        popup.setOnMenuItemClickListener { item ->
            onSelectCommand.invoke(item.itemId,check)
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    // The refresh runs startSync when set and clears the spinner after a fixed 500 ms wait. It
    // uses the fragment's lifecycleScope rather than the view's, so the coroutine can outlive the
    // view.
    private fun initPullRefreshLayout() {

        binding.swipeRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch{
                startSync?.invoke()

                //todo: when sync finished, stop refresh not with dealy
                delay(500)

                // the view may have been destroyed during the delay
                _binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }
    // PAY and GET are compared with check.type and passed to the view model as a type filter.
    companion object {
        const val PAY = 0
        const val GET = 1

        //deal with user in archive pages
        const val ALL = 11
    }

    // Names the selected chip so that setChipsBackground can pick each chip's drawable.
    enum class ChipSelect{
        CHIP_SELECT_ALL,
        CHIP_SELECT_PAY,
        CHIP_SELECT_GET
    }

}
