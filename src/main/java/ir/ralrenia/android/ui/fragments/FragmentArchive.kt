/*
 * Shows archived checks in four swipeable tabs, one list each for the RETURNED, PASSED, EXPEND and
 * REFUND statuses, and adds a sort action to the activity menu. Choosing sort opens a dialog whose
 * callback rebuilds the adapter, and the tracked page index brings the user back to the same tab.
 * Each list receives the constructor callbacks, so selections and sync requests reach whoever
 * created this fragment.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.FragmentArchiveBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.Adapter.AdapterViewPager
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort

@AndroidEntryPoint
class FragmentArchive(
    private var onSelectCommand: (Int,CheckModel)->Unit,
    private var startSync: (() -> Unit)? = null
    ) :
    Hilt_FragmentArchive() {

    private var _binding: FragmentArchiveBinding? = null


    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Selected tab index, 0 to 3 in addFrag order; starts at 0 (RETURNED).
     */
    private var currentPage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArchiveBinding.inflate(inflater, container, false)
        setScreenName("Archive")
        handleViewPagerChanger()
        setupViewPagerAndTabManager()
        handleMenu()



        return binding.root
    }

    private fun handleViewPagerChanger() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun handleMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The provider is active only while the view lifecycle is RESUMED, so the sort
                // item shows only while this screen is in front.
                menu.findItem(R.id.action_sort)?.isVisible = true
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_sort -> {
                        // Rebuilds the pager after sorting; with currentPage 2, the new pager
                        // reopens on EXPEND.
                        val dialogSort = DialogFragmentSort(DialogFragmentSort.SortPage.ARCHIVE) {
                            setupViewPagerAndTabManager()
                        }
                        dialogSort.show(childFragmentManager, "sort")
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    private fun setupViewPagerAndTabManager() {
        binding.tabs.setTabTextColors(
            Helper.getColor(context,R.color.dark_white),
            Helper.getColor(context,R.color.md_white_1000))
        // A fresh adapter is made on every call; tab positions follow addFrag order: 0 RETURNED, 1
        // PASSED, 2 EXPEND, 3 REFUND.
        val adapter = AdapterViewPager(childFragmentManager, lifecycle)
        // Each list forwards selections to onSelectCommand and shares the same optional startSync
        // callback.
        adapter.addFrag(FragmentListCheckMain(CheckModel.Status.RETURNED, onSelectCommand = { i, check -> onSelectCommand(i, check) }, startSync = startSync), resources.getString(R.string.back))
        adapter.addFrag(FragmentListCheckMain(CheckModel.Status.PASSED, onSelectCommand = { i, check -> onSelectCommand(i, check) }, startSync = startSync), resources.getString(R.string.pass))
        adapter.addFrag(FragmentListCheckMain(CheckModel.Status.EXPEND, onSelectCommand = { i, check -> onSelectCommand(i, check) }, startSync = startSync), resources.getString(R.string.expendi))
        adapter.addFrag(FragmentListCheckMain(CheckModel.Status.REFUND, onSelectCommand = { i, check -> onSelectCommand(i, check) }, startSync = startSync), resources.getString(R.string.Refundi))
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(currentPage)
        // Labels each tab with the title passed to addFrag at the same position.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = adapter.getItemTitle(position)
        }.attach()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter while binding is still non-null; after the next line any binding
        // access would throw.
        binding.viewPager.adapter = null
        _binding = null
    }
}
