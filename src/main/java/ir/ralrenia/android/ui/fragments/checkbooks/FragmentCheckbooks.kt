/*
 * Hosts two pager tabs, one for archived and one for current checkbooks, and shows a help menu
 * item on this screen. The caller must supply the title view through setTitleView before the view
 * is created. onCreateView passes that view to both child pages, and onResume writes the screen
 * title into it. The same onSelectCommand callback is handed down to both child lists. The pager
 * adapter and the binding are released in onDestroyView.
 */
package ir.ralrenia.android.ui.fragments.checkbooks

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
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.databinding.FragmentCheckbooksBinding
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.ui.Adapter.AdapterViewPager
import ir.ralrenia.android.ui.fragments.MyFragment
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp
import timber.log.Timber

@AndroidEntryPoint
class FragmentCheckbooks(private var onSelectCommand: (command: Int, any: CheckModel) -> Unit) :
    Hilt_FragmentCheckbooks() {
    private var _binding: FragmentCheckbooksBinding? = null
    private val binding get() = _binding!!
    /**
     * This is lateinit, so reading it before setTitleView has run throws
     * UninitializedPropertyAccessException, which would happen in onCreateView.
     */
    private lateinit var txtTitle: AppCompatTextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCheckbooksBinding.inflate(layoutInflater, container, false)
        binding.tabCheckbooks.setTabTextColors(
            Helper.getColor(context, R.color.dark_white),
            Helper.getColor(context, R.color.md_white_1000)
        )


        handleMenu()


        // The adapter is built with childFragmentManager and this fragment's lifecycle, so the
        // pages belong to this fragment rather than to the activity.
        val pagerAdapterFragment = AdapterViewPager(childFragmentManager, lifecycle)

        pagerAdapterFragment.addFrag(
            FragmentCheckbookArchives(onSelectCommand).setTitleTextView(txtTitle),
            Helper.getString(context, R.string.action_archive)
        )

        pagerAdapterFragment.addFrag(
            FragmentCheckbookActives(onSelectCommand).setTitleTextView(txtTitle),
            Helper.getString(context, R.string.current)
        )

        binding.viewPagerCheckbooks.adapter = pagerAdapterFragment
        // itemCount is 2 here, one past the last index, and ViewPager2 clamps it to 1, so the
        // screen opens on the current tab.
        binding.viewPagerCheckbooks.currentItem = pagerAdapterFragment.itemCount

        // Tab labels come from the titles given to addFrag, matched by position: 0 is archive and
        // 1 is current.
        TabLayoutMediator(
            binding.tabCheckbooks, binding.viewPagerCheckbooks
        ) { tab, position ->
            tab.text = pagerAdapterFragment.getItemTitle(position)
        }.attach()



        Timber.i("checkBook1 oncreate view")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is restored whenever this screen returns to the
        // front.
        txtTitle.text = getString(R.string.action_checkbook)
    }

    private fun handleMenu() {
        val menuHost: MenuHost = requireActivity()

        // Because the provider is bound to viewLifecycleOwner at RESUMED, it is added while the
        // screen is resumed and removed once the screen drops below that state or the view is
        // destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Show the help item
                val item = menu.findItem(R.id.action_help_icon) as MenuItem?
                item?.isVisible = true
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

                // Handle the menu selection
                if (menuItem.itemId == R.id.action_help_icon) {
                    DialogFragmentShowHelp(Helper.getString(requireContext(), R.string.uri_checkbook))
                        .setTitle(
                            Helper.getString(
                                context,
                                R.string.uri_checkbook_title
                            )
                        )
                        .show(parentFragmentManager, "helpCheckbook")
                }
                // Every selection is reported as handled, whether or not it was the help item.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    fun setTitleView(txtTitle: AppCompatTextView): FragmentCheckbooks {
        this.txtTitle = txtTitle
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared while binding is still readable, because once _binding is null,
        // reading binding throws.
        binding.viewPagerCheckbooks.adapter = null;
        _binding = null
    }
}
