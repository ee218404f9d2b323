/*
 * Shows a tabbed report screen: a ViewPager2 holds one check-list page for each flag set in the
 * shared companion filter, and an export-list page always comes last. The floating button's action
 * depends on the selected page. On a list page it opens the filter dialog. On the last page it
 * checks free storage and then opens the create-report dialog. Both paths end by rebuilding the
 * pager through setupViewPager. Child pages report scrolling through OnScrollListener, which hides
 * the button and shows it again later. ListOfChecks runs one database query for each enabled flag
 * when it is constructed.
 */
package ir.ralrenia.android.ui.fragments.reports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.local.DatabaseHelper
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.toSqliteQuery
import ir.ralrenia.android.databinding.FragmentExportBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.MyArrayList
import ir.ralrenia.android.R
import ir.ralrenia.android.ui.Adapter.AdapterViewPager
import ir.ralrenia.android.ui.fragments.MyFragment
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor's callback is not used directly; it is handed to every check-list page built in
 * setupViewPager.
 */
@AndroidEntryPoint
class FragmentReportMain(
    private var onSelectCommand: (Int, CheckModel) -> Unit
) : Hilt_FragmentReportMain(), MyFragment.OnScrollListener {

    private var _binding: FragmentExportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var currentPage: Int = 0
    /**
     * True only while the last pager page (the export list) is selected; it switches the button
     * between filter and export actions.
     */
    private var isShowExport = false



    /**
     * Makes the help item visible in a menu that is already inflated; no menu is inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(R.id.action_help_icon).isVisible = true
    }

    /**
     * Opens the help dialog for the help item, but still returns the superclass result for every
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help_icon) {
            DialogFragmentShowHelp(getString(R.string.uri_report))
                .setTitle(getString(R.string.uri_report_title))
                .show(parentFragmentManager, "help")
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        _binding = FragmentExportBinding.inflate(inflater, container, false)

        setScreenName("Export")


        // The first colour is for unselected tabs and the second for the selected tab.
        binding.tabs.setTabTextColors(ir.ralrenia.android.helper.Helper.getColor(
            context,
            R.color.dark_white
        ), ir.ralrenia.android.helper.Helper.getColor(context, R.color.md_white_1000))

        binding.fabExport.setOnClickListener {
            if (!isShowExport){
                // show Filter
                DialogFragmentFilter().apply {
                    // The dialog starts from the current shared filter. On confirm it replaces
                    // that filter and rebuilds the pager, so tabs are added or dropped to match
                    // the new flags. The it!! throws if the dialog reports null.
                    Timber.i("filter to show dialog =" + userSelectedFilter.toSqliteQuery())
                    filter = userSelectedFilter
                    onFilterSet = {
                        userSelectedFilter = it!!
                        Timber.i("filter new =" + userSelectedFilter.toSqliteQuery())
                        setupViewPager()
                    }
                }.show(parentFragmentManager, "filter")
            }

            else{
                // When storage is short, hasFreeSpace shows its own alert and the create dialog is
                // skipped.
                if (hasFreeSpace()){
                    DialogFragmentCreateReport().apply {
                        setFilter(userSelectedFilter, this@FragmentReportMain.requireContext())
                        // Once the file is created, the pager is rebuilt so the export-list page
                        // is recreated with the new state.
                        onCreateFileDone = {
                            ir.ralrenia.android.helper.Helper.showToast(this@FragmentReportMain.resources.getString(R.string.save_report), this@FragmentReportMain.activity)
                            setupViewPager()
                        }
                    }.show(parentFragmentManager, "showCreateReport")
                }
            }

        }


        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                // The export page is always added last, so it sits at index itemCount - 1. For
                // example, with four flags on there are five pages and position 4 selects export.
                // With no adapter the target is -1, so isShowExport stays false.
                isShowExport = position == (binding.viewpager.adapter?.itemCount ?: 0) - 1
                if (isShowExport) {
                    binding.fabExport.setImageResource(R.drawable.ic_action_export)
                } else {
                    binding.fabExport.setImageResource(R.drawable.ic_filter)
                }
            }
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

        // Builds the first set of tabs from the companion filter, which starts with every flag on.
        setupViewPager()

        handleEdgePadding()
        return binding.root
    }

    /**
     * A new adapter is built on each call, so tabs always reflect the current filter. Tab order is
     * expend, refund, pass, back, get, pay, then export, and onPageSelected depends on export
     * being last.
     */
    private fun setupViewPager() {
        val viewPagerAdapter = AdapterViewPager(parentFragmentManager, lifecycle)
        viewPagerAdapter.cleanList()

        if (userSelectedFilter.isExpend) viewPagerAdapter.addFrag(FragmentCheckListReport(CheckModel.Status.EXPEND, onSelectCommand = onSelectCommand).setOnScrollListener(this),
            resources.getString(R.string.expendi)
        )

        if (userSelectedFilter.isRefund) viewPagerAdapter.addFrag(FragmentCheckListReport(CheckModel.Status.REFUND, onSelectCommand = onSelectCommand).setOnScrollListener(this),
            resources.getString(R.string.Refundi)
        )

        if (userSelectedFilter.isPass) viewPagerAdapter.addFrag(FragmentCheckListReport(CheckModel.Status.PASSED, onSelectCommand = onSelectCommand).setOnScrollListener(this),
            resources.getString(R.string.pass)
        )

        if (userSelectedFilter.isBack) viewPagerAdapter.addFrag(FragmentCheckListReport(CheckModel.Status.RETURNED, onSelectCommand = onSelectCommand).setOnScrollListener(this),
            resources.getString(R.string.back)
        )

        // Get and pay both use PENDING and differ only by the second argument: 1 for get, 0 for
        // pay. ListOfChecks uses the same values.
        if (userSelectedFilter.isGet) viewPagerAdapter.addFrag(FragmentCheckListReport(CheckModel.Status.PENDING, 1, onSelectCommand).setOnScrollListener(this),
            resources.getString(R.string.geti)
        )

        if (userSelectedFilter.isPay) viewPagerAdapter.addFrag(FragmentCheckListReport(CheckModel.Status.PENDING, 0, onSelectCommand).setOnScrollListener(this),
            resources.getString(R.string.payi)
        )

        viewPagerAdapter.addFrag(FragmentExportList().setOnScrollListener(this),
            getString(R.string.report_))


        binding.viewpager.adapter = viewPagerAdapter

        // Tab titles come from the titles registered with addFrag, matched by position.
        TabLayoutMediator(binding.tabs, binding.viewpager) { tab, position ->
            tab.text = viewPagerAdapter.getItemTitle(position)
        }.attach()

    }


    override fun scrollUp() {
        showFabButton()
    }

    override fun scrollDown() {
        hideFabButton()
    }


   /**
    * The button is shown only when it is GONE, so a repeated scroll-up does nothing.
    */
   private fun showFabButton(){
       if (binding.fabExport.visibility == View.GONE){
           binding.fabExport.show()
       }
    }

    private fun hideFabButton(){
        // If the button is already not visible, no new delayed show is started, so repeated
        // scroll-downs while it is hidden add no timers.
        viewLifecycleOwner.lifecycleScope.launch {
            if (binding.fabExport.visibility == View.VISIBLE) binding.fabExport.hide()
            else return@launch
            // Runs in the view lifecycle scope, so the delayed show is dropped if the view is
            // destroyed first.
            delay(15000)
            // After 15000 ms (15 seconds) the button comes back even if no scroll-up arrives.
            showFabButton()
        }
    }

    /**
     * Returns true only when the Helper value is above 1. Otherwise it shows an alert and returns
     * false straight away, because the dialog does not wait for the user.
     */
    private fun hasFreeSpace(): Boolean {
        var isPermitted = false
        val free = Helper.getAvailableExternalMemorySize()
        Timber.i("hasFreeSpace: $free")

        if (free > 1){ isPermitted = true }
        else{
            DialogFragmentAlert().apply {
                setTitleVisibility(View.GONE)
                setDesc(this@FragmentReportMain.resources.getString(R.string.dialog_not_free_space_export))
                setPosText(Helper.getString(this@FragmentReportMain.context, R.string.ok))
                setNegText(Helper.getString(this@FragmentReportMain.context, R.string.dialog_not_free_space_YES))
                setListener(object : DialogFragmentAlert.ClickListener {
                    override fun onClickPositive(view: View) {}
                    // Tries the internal-storage settings screen first. If starting it throws, the
                    // general settings screen opens instead.
                    override fun onClickNegative(view: View) {
                        try {
                            val intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
                            @Suppress("DEPRECATION")
                            this@FragmentReportMain.startActivityForResult(intent, 0)
                        }catch (e:Exception){
                            val intent = Intent(Settings.ACTION_SETTINGS)
                            @Suppress("DEPRECATION")
                            this@FragmentReportMain.startActivityForResult(intent, 0)
                        }
                    }
                    override fun onClickNever(view: View) {}
                })
            }. show(childFragmentManager, "dialogFull")
        }
        return isPermitted
    }


    /**
     * The binding is cleared here because the view is gone, so any later binding access throws if
     * it runs after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    private fun handleEdgePadding() {

        // Each side margin is the navigation-bar inset plus 16dp. For example, at density 2.0 with
        // a 48px bottom inset, the bottom margin is 48 + 32 = 80px. The top margin is left as it
        // was.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabExport){ view, windowInsets ->

            val fabMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, view.resources.displayMetrics).toInt()

            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

            val initialPadding = fabMargin

            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left + initialPadding
                bottomMargin = insets.bottom + initialPadding
                rightMargin = insets.right + initialPadding
            }.also { view.layoutParams = it }

            // Returning CONSUMED stops these insets from being passed on to the button's child
            // views.
            return@setOnApplyWindowInsetsListener  WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * All queries run in the constructor on the calling thread. Each list stays empty unless its
     * flag is set in the given filter, so callers read the properties after construction.
     */
    class ListOfChecks (
        private val filterModel: FilterModel,
        private val ctx: Context,) {

        var checkExpend = MyArrayList<CheckModel.CheckAndBank>()
            private set
        var checkRefund = MyArrayList<CheckModel.CheckAndBank>()
            private set
        var checkPay = MyArrayList<CheckModel.CheckAndBank>()
            private set
        var checkGet = MyArrayList<CheckModel.CheckAndBank>()
            private set
        var checkPass = MyArrayList<CheckModel.CheckAndBank>()
            private set
        var checkBack = MyArrayList<CheckModel.CheckAndBank>()
            private set

        init {
            createData()
        }

        private fun createData(){
            // A new DatabaseHelper is created for each ListOfChecks.
            val db = DatabaseHelper(ctx)
            // The SQL filter text is rebuilt from the same FilterModel for each enabled status.
            if (filterModel.isRefund)
                checkRefund = db.readFilterChecks(status = CheckModel.Status.REFUND, filterQuery = filterModel.toSqliteQuery())
            if (filterModel.isBack)
                checkBack = db.readFilterChecks(status = CheckModel.Status.RETURNED, filterQuery = filterModel.toSqliteQuery())
            if (filterModel.isPass)
                checkPass = db.readFilterChecks(status = CheckModel.Status.PASSED, filterQuery = filterModel.toSqliteQuery())
            if (filterModel.isExpend)
                checkExpend = db.readFilterChecks(status = CheckModel.Status.EXPEND, filterQuery = filterModel.toSqliteQuery())
            if (filterModel.isGet)
                checkGet = db.readFilterChecks(1, CheckModel.Status.PENDING, filterModel.toSqliteQuery())
            if (filterModel.isPay)
                checkPay = db.readFilterChecks(0, CheckModel.Status.PENDING, filterModel.toSqliteQuery())
        }

    }

    companion object{
        /**
         * Held in the companion object, so the filter is shared by all instances and survives
         * recreation of the fragment. Every flag starts on, so the first build shows all six check
         * tabs.
         */
        var userSelectedFilter = FilterModel().apply {
            isPay = true
            isPass = true
            isBack = true
            isGet = true
            isExpend = true
            isRefund = true
        }
    }

}
