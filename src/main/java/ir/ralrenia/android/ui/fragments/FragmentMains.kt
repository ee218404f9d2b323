/*
 * Hosts the main screen: a ViewPager2 with three tabs (a home page and two check lists of type 0
 * and 1), a floating action button, a top-bar advert and a sort menu entry. onCreateView builds
 * the pager, wires the FAB, dialog, menu, advert collection and inset handling in one pass, and
 * all of them read and write the shared view binding. The child lists report scrolling back
 * through MyFragment.OnScrollListener, which hides and later re-shows the FAB. On each resume the
 * subscription and usage-limit state is turned into an analytics user property and a set of FCM
 * topics.
 */
package ir.ralrenia.android.ui.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.adapter.currentUserProperty
import ir.ralrenia.android.data.network.adapter.getUserProperty
import ir.ralrenia.android.data.network.adapter.PropertyType
import ir.ralrenia.android.data.network.adapter.toColor
import ir.ralrenia.android.data.network.model.AdsModel
import ir.ralrenia.android.databinding.FragmentMainsBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.ui.Adapter.AdapterViewPager
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentReminderAddCheck
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort
import ir.ralrenia.android.viewModel.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Callbacks passed into the constructor are handed on to each child page, so selections and sync
 * requests made inside a page surface to whoever created this fragment.
 */
@AndroidEntryPoint
class FragmentMains(
    private var openNewFragment :((String, MyFragment) -> Unit)? = null,
    private var onSelectCommand:(command:Int,model: CheckModel) -> Unit,
    private var startSync:(()->Unit)?=null
) : Hilt_FragmentMains(), MyFragment.OnScrollListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the FAB helpers test it before
     * touching views because their coroutines can outlive the view.
     */
    private var _binding: FragmentMainsBinding? = null
    /**
     * page lives in the companion object, so it is shared by every instance and keeps its value
     * across view recreation; the FAB handler reads it to pick a form.
     */
    companion object {
        @JvmField
        var page = 3
    }

    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private var onPageListener: ViewPager2.OnPageChangeCallback? = null
    /**
     * Fragment-scoped view model, so it survives view recreation and is the same instance the
     * child pages and sort callback work against.
     */
    private val viewModel: MainViewModel by viewModels()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainsBinding.inflate(inflater, container, false)
        // The pager must have its adapter before the page callback and tabs are attached.
        setupViewPagerAndTabManage()
        handleViewPagerPosition()
        showDialogToCheckReminder()
        handleOnclickListener()
        handleMenu()
        // getAds is started before observe so the top-bar collector below sees the result once it
        // arrives.
        viewModel.getAds()
        observe()
        handleEdgePadding()
        return binding.root
    }


    private fun handleOnclickListener() {
        binding.fab.setOnClickListener {
            lifecycleScope.launch {
                // canEnterCheckCount is suspending, so the check runs inside a coroutine; when it
                // returns false the premium sheet is shown instead of any form.
                if (viewModel.canEnterCheckCount()) {
                    // Tab order is home, payable list (type 0), receivable list (type 1): the
                    // receivable tab opens the income form, home and the payable tab the pay form.
                    when (page) {
                        2 -> {
                            activity?.openFragmentByBottomSheetDialog(
                                Destination.SaveIncomeFragment.passParams("command","save"),
                                viewModel
                            ) {
                                Timber.i("setupOnclickListener: $it")
                                // The bottom sheet reports its outcome as a string; only "done"
                                // means a check was saved, and only then are the lists reloaded.
                                if (it == "done") {
                                    lifecycleScope.launch {
                                        viewModel.refreshChecks()
                                    }

                                }
                            }

                        }
                        0, 1 -> {
                            activity?.openFragmentByBottomSheetDialog(
                                Destination.SavePayFragment.passParams("command","save"),
                                viewModel
                            ) {
                                Timber.i("setupOnclickListener: $it")
                                if (it == "done") {
                                    lifecycleScope.launch {
                                        viewModel.refreshChecks()
                                    }
                                }
                            }


                        }


                    }
                }else{
                    // Opens the premium-required screen in a bottom sheet via the parent fragment
                    // manager.
                    showSnackbarPremium()
                }
            }

        }
    }


    private fun handleViewPagerPosition() {
        // Keeps the shared page index in sync with the selected tab
        onPageListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                page = position
            }
        }
        // The callback is kept in a field so onDestroyView can unregister the same instance.
        binding.viewpager.registerOnPageChangeCallback(onPageListener!!)
    }

    fun showSnackbarPremium(){
        FragmentComposeBottomSheet(Destination.PremiumRequiredScreen.route,true).show(parentFragmentManager,"premiumRequired")
    }

    private fun showDialogToCheckReminder() {
        lifecycleScope.launch {
            // The reminder dialog appears only while the stored flag says it has not been shown
            // and no check was added in the last 3 days; each of its three buttons sets that flag,
            // so it is offered once.
            if (!viewModel.isCheckReminderTipsShowed())
                openDialogReminderToSaveChecks()
        }
    }

    private fun openDialogReminderToSaveChecks() {
        val mDialog = DialogFragmentAlert()
        mDialog.setDesc(getString(R.string.add_check_reminder))
        mDialog.setPosText(getString(R.string.set_reminder))
        mDialog.setListener(object : DialogFragmentAlert.ClickListener{
            override fun onClickPositive(view: View) {
                // The add-check reminder dialog opens as a child of this fragment, in addition to
                // storing the flag below.
                DialogFragmentReminderAddCheck().show(childFragmentManager,"addReminder")
                // The flag is stored on every button, so whichever choice the user makes the
                // dialog is not offered again.
                viewModel.storeNotFirstTimeShowingReminder()
            }

            override fun onClickNegative(view: View) {
                viewModel.storeNotFirstTimeShowingReminder()
            }

            override fun onClickNever(view: View) {
                viewModel.storeNotFirstTimeShowingReminder()
            }
        } )
        mDialog.show(childFragmentManager,"showReminder")

    }

    private fun handleMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the provider is added while the view is
        // resumed and removed when it drops below that state or is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.findItem(R.id.action_sort)?.isVisible = true
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // After the user picks a sort order, the whole pager is rebuilt so every list
                    // page is recreated with the new ordering.
                    R.id.action_sort -> {
                        DialogFragmentSort(DialogFragmentSort.SortPage.MAIN){
                           setupViewPagerAndTabManage()
                        }.show(childFragmentManager,"sort")
                    }

                }
                return true
            }
        }
        ,viewLifecycleOwner,Lifecycle.State.RESUMED)
    }


    private fun showFab() {
        // Only acts when the FAB is GONE, so repeated scroll-up events do not restart the show
        // animation.
        if (_binding!=null && binding.fab.visibility == View.GONE) {
            binding.fab.show()
        }

    }

    private fun hiddenFab() {

        if (_binding!=null &&  binding.fab.visibility==View.VISIBLE) {
            binding.fab.hide()
            // Re-shows the FAB after 15 seconds, for example scrolling down at time 0 hides it and
            // it returns at 15 s even without a scroll up; the coroutine uses the fragment
            // lifecycle, so showFab's _binding check covers a view destroyed in the meantime.
            lifecycleScope.launch {
                delay(15000)
                showFab()
            }
        }

    }

    /**
     * Creates fresh child fragments and a fresh adapter on each call, both at view creation and
     * after a sort change.
     */
    private fun setupViewPagerAndTabManage() {

        val adapter = AdapterViewPager(childFragmentManager, lifecycle)
        // Both list pages take this fragment as scroll listener, which drives the FAB hide and
        // show logic.
        val fragmentListMainGiveCheck = FragmentListCheckMain(checkType = 1, onSelectCommand = { command, model -> onSelectCommand(command, model) },startSync = startSync).apply { setOnScrollListener(this@FragmentMains) }
        val fragmentListMainReceiveCheck =FragmentListCheckMain(checkType = 0, onSelectCommand = { command, model -> onSelectCommand(command, model) },startSync = startSync).apply { setOnScrollListener(this@FragmentMains) }
        // The home page receives viewModel.ads itself, so it can observe the same advert state as
        // the top bar.
        val fragmentHome = FragmentHome(
            openNewFragment,
            onSelectCommand, startSync, viewModel.ads
        ).setOnScrollListener(this)
        // Adapter order fixes tab order and the index stored in page: 0 home, 1 the type 0 list, 2
        // the type 1 list.
        adapter.addFrag(
            fragmentHome,
            resources.getString(R.string.main)
        )

       adapter.addFrag(
            fragmentListMainReceiveCheck,
            resources.getString(R.string.payi)
        )
        adapter.addFrag(

            fragmentListMainGiveCheck,
            resources.getString(R.string.geti)
        )
        // Clearing the adapter first makes ViewPager2 drop the pages of the previous adapter
        // before the rebuilt one is attached.
        binding.viewpager.adapter = null
        binding.viewpager.adapter = adapter

        // *** TAB LAYOUT MEDIATOR INSTANCE ***
        TabLayoutMediator(
            binding.tabs, binding.viewpager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = adapter.getItemTitle(position)
        }.attach()
        // Unselected tab text uses dark_white and the selected tab uses md_white_1000.
        binding.tabs.setTabTextColors(
            Helper.getColor(context,R.color.dark_white), // Your unselected color
            Helper.getColor(context,R.color.md_white_1000) // Your selected color
        )

        Timber.i("setupViewPager: ")
    }

    override fun scrollUp() {
        showFab()
    }

    override fun scrollDown() {
        hiddenFab()
    }

    /**
     * The later branch overrides the earlier one: a subscribed user who has hit the usage limit
     * ends with user_type "2", PropertyType.LIMITED and only the Limited topic kept, after Premium
     * was subscribed and then unsubscribed.
     */
    private fun setUpUserProperty() {
        this@FragmentMains.viewModel.viewModelScope.launch {
            // Each branch subscribes to one topic and unsubscribes from the other two, so at most
            // one of Premium, Free and Limited stays active after this runs.
            if (viewModel.isThereSubscription()){
                BaseApplication.mFirebaseAnalytics.setUserProperty("user_type", "1")
                currentUserProperty = PropertyType.PREMIUM
                FirebaseMessaging.getInstance().subscribeToTopic("Premium")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Free")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Limited")
                Timber.i("setUpUserProperty: is PREMIUM")


            }else{
                BaseApplication.mFirebaseAnalytics.setUserProperty("user_type", "0")
                currentUserProperty = PropertyType.FREE
                FirebaseMessaging.getInstance().subscribeToTopic("Free")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Premium")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Limited")
                Timber.i("setUpUserProperty: is FREEEE")

            }
            val isLimit = viewModel.isUsageLimitReached()
            if (isLimit) {
                BaseApplication.mFirebaseAnalytics.setUserProperty("user_type", "2")
                currentUserProperty = PropertyType.LIMITED
                FirebaseMessaging.getInstance().subscribeToTopic("Limited")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Premium")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Free")
                Timber.i("setUpUserProperty: is LIMITED")

            }
            // isThereSubscription is queried again here rather than reusing the first answer.
            EventHelper.reportUserData(viewModel.isThereSubscription() , isLimit)

        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a purchase or limit change made elsewhere is reflected when the
        // user comes back to this screen.
        setUpUserProperty()
    }
    override fun onDestroyView() {
        // Detaching the adapter and callback before nulling the binding is needed, since binding
        // throws once _binding is null.
        binding.viewpager.adapter = null
        onPageListener?.let { binding.viewpager.unregisterOnPageChangeCallback(it) }
        _binding = null
        super.onDestroyView()
        Timber.i("onDestroyView")

    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun observe() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is restarted on each
            // return to STARTED; states other than Success are ignored.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.ads.collect { state ->
                    if (state is UIState.Success) showAds(state)
                }
            }
        }
    }


    fun showAds(adsState: UIState.Success<AdsModel>) {
        // Only the first top-bar entry is considered; an empty list leaves the banner untouched.
        adsState.data.adsPositions.top_bar.firstOrNull()?.let { topBarAdd ->
            Timber.i("topBarAdd usr=${getUserProperty()} ads=${topBarAdd.property}")
            // Shown when the advert targets everyone or matches the property set by
            // setUpUserProperty, for example a LIMITED user sees ALL and LIMITED adverts but not
            // PREMIUM ones.
            if (topBarAdd.property == PropertyType.ALL || getUserProperty() == topBarAdd.property) {
                val adsTopBinding = binding.adsTop
                // A view is reported every time a matching Success state is collected, not once
                // per advert.
                viewModel.onAdViewed(topBarAdd.id)
                adsTopBinding.root.visibility = View.VISIBLE
                adsTopBinding.txt.text = topBarAdd.text
                adsTopBinding.txt.setTextColor(topBarAdd.text_color.toColor())
                adsTopBinding.txt.isSelected = true
                adsTopBinding.backColour.setBackgroundColor(topBarAdd.background_color.toColor())
                // Close only hides the banner for the current view; a later Success emission can
                // show it again.
                adsTopBinding.btnClose.setOnClickListener {
                    adsTopBinding.root.visibility = View.GONE
                }
                // One lambda serves both the banner and its button so the two report the same
                // click and open the same link.
                val listener = {
                    viewModel.onAdClicked(topBarAdd.id, topBarAdd.target_link, requireContext())
                }
                adsTopBinding.root.setOnClickListener {listener()  }
                // Without button_text the action button is hidden and its colours are not set.
                if (topBarAdd.button_text != null) {
                    adsTopBinding.btnAction.setOnClickListener {listener()  }
                    adsTopBinding.btnAction.setTextColor(topBarAdd.button_text_color.toColor())
                    adsTopBinding.btnAction.setBackgroundColor(topBarAdd.button_color.toColor())
                    adsTopBinding.btnAction.text = topBarAdd.button_text
                } else {
                    adsTopBinding.btnAction.visibility = View.GONE
                }
            }
        }
    }

    private fun handleEdgePadding() {
        // Margins are rebuilt from the navigation-bar insets plus 16dp, for example a 48px bottom
        // inset on a 2.0 density screen gives 32 + 48 = 80px bottom margin.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fab) { v, insets ->
            val px16 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                v.resources.displayMetrics
            ).toInt()
            val paddingInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = paddingInsets.left + px16
                bottomMargin = paddingInsets.bottom + px16
                rightMargin = paddingInsets.right + px16
            }
            // Returning CONSUMED stops these insets from being dispatched to the FAB's children.
            WindowInsetsCompat.CONSUMED
        }
    }
}
