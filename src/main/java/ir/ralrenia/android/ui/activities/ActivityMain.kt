/*
 * Runs the main screen: it sets up the drawer, the toolbar and a single fragment container, starts
 * the background check services, and turns the view-model state flows into dialogs, toasts and
 * sync-icon changes. onCreate calls its helpers in a fixed order: the binding is inflated and set
 * as content before any helper touches a view, and the companion's myFragmentManager is stored
 * before openDefaultFragment or openNewFragment uses it. Fragments report actions on a check
 * through the onSelectCommand lambda, which leads to handleOnclickActiveMenu. That method records
 * selectItemId and viewModel.currentCheck so the retry button of an error dialog can replay the
 * same action. onCreate registers two broadcast receivers and onDestroy removes them.
 */
package ir.ralrenia.android.ui.activities

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.toBundle
import ir.ralrenia.android.data.network.model.CheckResponse
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.UpdateResponse
import ir.ralrenia.android.databinding.ActivityMainBinding
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.SyncState
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.View.CustomTypefaceSpan
import ir.ralrenia.android.helper.isMyket
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.push.ShowMessages
import ir.ralrenia.android.receivers.CheckReceiver
import ir.ralrenia.android.services.CheckServices
import ir.ralrenia.android.services.JobCheckServices
import ir.ralrenia.android.ui.Alerts.AlertConnectToServer
import ir.ralrenia.android.ui.account.AccountFragment
import ir.ralrenia.android.ui.fragments.FragmentArchive
import ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet
import ir.ralrenia.android.ui.fragments.FragmentComposeDialog
import ir.ralrenia.android.ui.fragments.FragmentHelp
import ir.ralrenia.android.ui.fragments.FragmentMains
import ir.ralrenia.android.ui.fragments.FragmentRaas
import ir.ralrenia.android.ui.fragments.FragmentSettings
import ir.ralrenia.android.ui.fragments.FragmentSupport
import ir.ralrenia.android.ui.fragments.MyFragment
import ir.ralrenia.android.ui.fragments.checkbooks.FragmentCheckbooks
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentAlert
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentCounterParty
import ir.ralrenia.android.ui.fragments.reports.FragmentReportMain
import ir.ralrenia.android.viewModel.ActivityPassViewmodel
import ir.ralrenia.android.viewModel.CheckListViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the drawer's item listener itself, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
@AndroidEntryPoint
class ActivityMain : Hilt_ActivityMain(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Nullable backing field so onDestroy can release the view tree; the binding getter throws if
     * it is read before onCreate inflates it or after onDestroy clears it.
     */
    private var _binding: ActivityMainBinding? = null
    internal val binding get() = _binding!!

    /**
     * Makes openAccountFragmentIfNeeded open the account sheet at most once per activity instance;
     * only that method sets it, and nothing here resets it. Opening the account from the drawer
     * does not go through this flag.
     */
    private var hasOpenedLogin = false
    internal fun openAccountFragmentIfNeeded() {
        if (!hasOpenedLogin) {
            hasOpenedLogin = true
            openAccountFragment()
        }
    }

    /**
     * Toast text for the next Success on the connect or remove state. The confirmed actions in
     * handleOnclickActiveMenu set it, and a Success that finds it null fills in a default. Nothing
     * here sets it back to null, so once it is assigned the same text is reused by later
     * successes.
     */
    var successMessage: String? = null

    /**
     * Receiver for the CHECKS action, kept so unRegisterBroadCast can remove it; it stays null
     * until initResetService runs.
     */
    private var checkReceiver: CheckReceiver?=null
    /**
     * Holds the single connection dialog; showProgressDialog dismisses the previous one before it
     * stores the next.
     */
    private var progressDialog: AlertConnectToServer?=null
    /**
     * Set only by the home branch of onNavigationItemSelected, then read and cleared by
     * openNewFragment.
     */
    private var isHome = false

    /**
     * Scoped to this activity by the viewModels delegate and internal, so other code in the module
     * that gets this activity shares the same instance.
     */
    internal val viewModel: CheckListViewModel by viewModels()
    private val securityViewModel: ActivityPassViewmodel by viewModels()

    /**
     * Last menu action id handled while logged in. The retry buttons in observeData replay it with
     * viewModel.currentCheck and isTryAgainCommand = true, and they do nothing while it is still
     * null.
     */
    private var selectItemId:Int ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Enable edge-to-edge before super.onCreate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The binding must be set as content before getExtras, openDefaultFragment, observeData
        // and the drawer setup, because each of them reaches views through binding.
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Handles any push payload in the launch intent first, so it can start another activity
        // before the rest of the UI is wired.
        getExtras(intent)
        enableFirebase()
        // Stored in the companion before openDefaultFragment and before any static showFragment
        // call, because both dereference it with !!.
        myFragmentManager = supportFragmentManager
        // The lock check runs in a coroutine, so ActivityPass opens only after the stored setting
        // is read; the main UI keeps being built underneath it.
        showLockScreenIfEnabled()
        initResetService()
        hideTelegramIconInMyket()
        openDefaultFragment()
        observeData()
        initOnclickSyncButtonAndShowAndHide()
        viewModel.printSubSubscription()
        // When this call succeeds, the update sheet opens later through the updateVersionState
        // observer.
        viewModel.callCheckUpdateApi()
        initToolbatAndNavDrawer()

        handleEdgePadding()
        registerSyncReceiver()
        // Receives the launching intent; onNewIntent repeats this and getExtras for intents that
        // arrive later.
        viewModel.handleDeepLink(intent, this)

    }
    /**
     * One receiver handles both actions. RECEIVER_NOT_EXPORTED keeps other apps from delivering to
     * it, so only this app's broadcasts of these actions reach it.
     */
    private fun registerSyncReceiver() {
        val filter = IntentFilter(SYNC_ACTION).apply {
            addAction(CLEAN_LIST_ACTION)
        }
        ContextCompat.registerReceiver(
            this,
            syncReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
    /**
     * Initialized as a property when the activity is constructed, so it already exists when
     * onCreate registers it even though it is declared below. Actions other than the two constants
     * are ignored.
     */
    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("syncReceiver action=${intent?.action}")
            when (intent?.action) {
                SYNC_ACTION -> {
                    viewModel.startSync()
                }
                CLEAN_LIST_ACTION -> {
                    refreshMainFragment()
                }
            }
        }
    }

    /**
     * Each state flow becomes LiveData observed with the activity as owner, so updates arrive only
     * while the activity is at least STARTED, and observation ends at destroy without manual
     * removal.
     */
    private fun observeData() {
        viewModel.uiConnectServerState.asLiveData().observe(this){
            when(it){
                is UIState.Error, UIState.NoInternet -> {
                    // NoInternet carries no exception, so an Error wrapping the none_network
                    // string is built. Example: NoInternet ends up with none_network as its
                    // message; an Error with a null message falls back to server_wront_to_connect.
                    val error = it as? UIState.Error ?: UIState.Error(Exception(getString(R.string.none_network)))
                    val title = getString(R.string.server_wront_to_connect)
                    val message = error.exception.message?:getString(R.string.server_wront_to_connect)
                    // The retry callback replays the last selected action with isTryAgainCommand =
                    // true, so showDialog runs the action at once instead of asking for
                    // confirmation again.
                    showProgressDialog(title,message,getString(R.string.try_again)){

                        selectItemId?.let { item->
                            handleOnclickActiveMenu(item,viewModel.currentCheck,true)
                        }

                    }
                    Helper.showToast("error->${error.exception.message}", this)
                }
                is UIState.Success<*> -> {
                    // On success the check counter is sent, the toast uses successMessage (or
                    // check_updated_succesfully when it is unset), and the connection dialog is
                    // closed.
                    Helper.sendCheckCounter(this)
                    if (successMessage==null)
                        successMessage=getString(R.string.check_updated_succesfully)
                    Helper.showToast(successMessage, this)
                    progressDialog?.dismiss()
                }
                UIState.Loading -> {
                    // The loading dialog gets null retry text and a null callback, so it has no
                    // retry action.
                    showProgressDialog(
                        getString(R.string.connect_to_internet),
                        getString(R.string.wait),
                        null, null
                    )
                }
                is UIState.ApiError<*> -> {

                    // On this flow ApiError data is cast to CheckResponse.CheckErrorResponse; any
                    // other data type throws ClassCastException here.
                    val res= it.data as CheckResponse.CheckErrorResponse
                    Helper.showToast(res.message, this)

                    val title = getString(R.string.server_wront_to_connect)
                    val message = res.getErrorText()
                    showProgressDialog(title,message,getString(R.string.try_again)){

                        selectItemId?.let { item->
                            handleOnclickActiveMenu(item,viewModel.currentCheck,true)
                        }

                    }
                }
                is UIState.First, UIState.ShowMessage -> {

                }

            }
        }

        // Same handling as the connect flow, with two differences: the default success text is
        // check_remove_succesfully, and ApiError data is expected to be an ErrorResponse.
        viewModel.uiConnectServerRemoveState.asLiveData().observe(this){
            when(it){
                is UIState.Error, UIState.NoInternet -> {
                    val error = it as? UIState.Error ?: UIState.Error(Exception(getString(R.string.none_network)))
                    val title = getString(R.string.server_wront_to_connect)
                    val message = error.exception.message?:getString(R.string.server_wront_to_connect)
                    showProgressDialog(title,message,getString(R.string.try_again)){
                        selectItemId?.let { item->
                            handleOnclickActiveMenu(item,viewModel.currentCheck,true)
                        }
                    }
                    Helper.showToast("error->${error.exception.message}", this)
                }
                is UIState.Success<*> -> {
                    Helper.sendCheckCounter(this)
                    if (successMessage==null)
                        successMessage=getString(R.string.check_remove_succesfully)
                    Helper.showToast(successMessage, this)
                    progressDialog?.dismiss()
                }
                UIState.Loading -> {
                    showProgressDialog(
                        getString(R.string.connect_to_internet),
                        getString(R.string.wait),
                        null, null
                    )
                }
                is UIState.ApiError<*> -> {

                    val res= it.data as ErrorResponse
                    Helper.showToast(res.getAllErrorMessages(), this)

                    val title = getString(R.string.server_wront_to_connect)
                    val message = res.getAllErrorMessages()
                    showProgressDialog(title,message,getString(R.string.try_again)){

                        selectItemId?.let { item->
                            handleOnclickActiveMenu(item,viewModel.currentCheck,true)
                        }

                    }
                }
                is UIState.First, UIState.ShowMessage -> {

                }

            }
        }

        // Drives three views: the prgSync spinner, the imgSync icon (cloud or cloud_done) and the
        // imgFailed marker. The sync-state collector in initOnclickSyncButtonAndShowAndHide drives
        // the same views, so whichever source emits last decides what shows.
        viewModel.uiSyncState.asLiveData().observe(this){
            when(it){
                is UIState.Error, UIState.NoInternet -> {
                    // Every failure kind (Error, NoInternet, ApiError) shows the failed marker and
                    // resets the icon to plain cloud.
                    binding.appbarMain.imgFailed.visibility = View.VISIBLE
                    binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                    binding.appbarMain.prgSync.visibility = View.GONE
                    val error = it as? UIState.Error ?: UIState.Error(Exception(getString(R.string.none_network)))
                    Timber.e("error in syncing =${error.exception.message}")
                }
                is UIState.Success<*> -> {
                    Helper.showToast("همگام\u200cسازی با موفقیت انجام شد", this)
                    binding.appbarMain.imgSync.setImageResource(R.drawable.cloud_done)
                    binding.appbarMain.prgSync.visibility = View.GONE
                    binding.appbarMain.imgFailed.visibility = View.GONE
                }
                UIState.Loading -> {
                    binding.appbarMain.prgSync.visibility = View.VISIBLE
                    binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                    binding.appbarMain.imgFailed.visibility = View.GONE
                }
                is UIState.ApiError<*> -> {
                    binding.appbarMain.imgFailed.visibility = View.VISIBLE
                    binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                    binding.appbarMain.prgSync.visibility = View.GONE
                }
                UIState.First, UIState.ShowMessage -> {
                    binding.appbarMain.prgSync.visibility = View.GONE
                    binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                    binding.appbarMain.imgFailed.visibility = View.GONE
                }
            }
        }
        // Only Success acts: its data is cast to UpdateResponse and the forced flag goes to
        // openUpdateScreen. Every other state is ignored.
        viewModel.updateVersionState.asLiveData().observe(this){
            Timber.v("lastUpdateVersion =$it")
            when(it){
                UIState.First, UIState.ShowMessage -> {
                }
                UIState.Loading -> {

                }
                UIState.NoInternet -> {

                }
                is UIState.Error -> {

                }
                is UIState.ApiError<*> -> {

                }
                is UIState.Success<*> -> {
                    val state = it.data as UpdateResponse
                    openUpdateScreen(state.versionData.is_forced)
                }
            }
        }

    }

    /**
     * Shown by handleOnclickActiveMenu when the user is not logged in; the route string also
     * serves as the fragment tag.
     */
    private fun showNotLoginScreen(){
        FragmentComposeBottomSheet(Destination.NotLoginScreen.route).show(supportFragmentManager,Destination.NotLoginScreen.route)
    }

    /**
     * Marks home as checked in the drawer and builds the home fragment. A FragmentCheckbooks that
     * the home fragment asks for is rebuilt here with this activity's onSelectCommand and title
     * view, and opened without the 500 ms delay; any other fragment is opened as given.
     * onNavigationItemSelected and refreshMainFragment use the same routing lambda.
     */
    private fun openDefaultFragment() {
        binding.navView.setCheckedItem(R.id.action_home)
        FragmentMains(openNewFragment = {title,frag->
            when(frag){
                is FragmentCheckbooks -> {
                    openNewFragment(
                        FragmentCheckbooks(onSelectCommand()).setTitleView(binding.appbarMain.txtTitle),
                        title,
                        false
                    )
                }
                else->{
                    openNewFragment(frag,title)
                }
            }
        }, onSelectCommand = onSelectCommand(),
            startSync = {viewModel.startSync()}).let {
                if (it.isAdded)
                    return

            // The single replace added to the back stack is the root entry. onBackPressed treats a
            // count of 1 as the root and leaves the app from there instead of popping.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it)
                .addToBackStack(null)
                .commitAllowingStateLoss()
            }
    }

    /**
     * On API 26 and higher, schedules job id 1 for JobCheckServices and also starts that class
     * directly as a service; below 26, only CheckServices is started. Scheduling again with the
     * same id replaces any pending job with that id. On every API level it then registers
     * CheckReceiver for the CHECKS action.
     */
    private fun initResetService(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val jobService = Intent(this, JobCheckServices::class.java)
            val componentName = ComponentName(this, JobCheckServices::class.java)
            val jobInfoBuilder = JobInfo.Builder(1, componentName)
            // The job may not run earlier than 10 s after scheduling and must run by 30 s,
            // whatever other conditions apply.
            jobInfoBuilder.setOverrideDeadline(30_000L)
            jobInfoBuilder.setMinimumLatency(10_000L)
            val jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(jobInfoBuilder.build())
            startService(jobService)
        } else {
            val intent: Intent = Intent(this, CheckServices::class.java)
            startService(intent)
        }
        // The receiver is kept in checkReceiver so onDestroy can unregister this same instance.
        val intentFilter = IntentFilter("ir.ralrenia.android.receivers.CHECKS")
        val receiver = CheckReceiver()
        checkReceiver = receiver
        ContextCompat.registerReceiver(
            this,
            receiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * The null check covers the case where initResetService never registered a receiver.
     */
    private fun unRegisterBroadCast() {
        checkReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * Hides the action bar's own title, so only txtTitle shows text in the toolbar. The toggle
     * links the drawer to the toolbar's navigation button.
     */
    private fun initToolbatAndNavDrawer(){


        binding.appbarMain.txtTitle.text = resources.getString(R.string.app_name)
        setSupportActionBar(binding.appbarMain.myToolbar)
        try {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.appbarMain.myToolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )

        // The account item's label follows loginFlow: true shows action_account, false shows
        // action_login. repeatOnLifecycle restarts collection on each start and stops it on stop.
        binding.navView.menu.findItem(R.id.action_account).let { navItem ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {

                    viewModel.loginFlow.collect {
                        navItem.title = if (it)
                            Helper.getString(this@ActivityMain, R.string.action_account)
                            else Helper.getString(this@ActivityMain, R.string.action_login)
                    }
                }
            }
        }

        binding.navView.setNavigationItemSelectedListener(this)
        // On first launch the drawer opens once as a tutorial, and the flag is saved so later
        // launches skip it.
        lifecycleScope.launch {
            val hasSeenTutorial = viewModel.getHasSeenDrawerTutorial()
            if (!hasSeenTutorial) {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                viewModel.setSeenDrawerTutorial()
            }
        }

        setNavigationDrawerFont()

        binding.drawerLayout.addDrawerListener(toggle)
        // Called after the toggle is added as a listener, so the toolbar indicator matches the
        // drawer's current open or closed state.
        toggle.syncState()
    }

    /**
     * Bottom sheet for the NotSaveScreen route, with the route as its tag.
     */
    private fun openNotSaveScreen(){
        FragmentComposeBottomSheet(Destination.NotSaveScreen.route).show(supportFragmentManager,Destination.NotSaveScreen.route)
    }
    /**
     * Visits the top-level items and one level of submenus; deeper nesting is not visited.
     * Example: a group item with three children gets four applyFontToMenuItem calls, one for each
     * child and one for itself.
     */
    private fun setNavigationDrawerFont() {
        val menu = binding.navView.menu
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            // Apply to a submenu
            val subMenu = item.subMenu
            if (subMenu != null && subMenu.size() > 0) {
                for (j in 0 until subMenu.size()) {
                    val subItem = subMenu.getItem(j)
                    CustomTypefaceSpan.applyFontToMenuItem(this, subItem)
                }
            }
            CustomTypefaceSpan.applyFontToMenuItem(this, item)
        }
    }


    /**
     * Reads a push payload through ShowMessages and branches on its type string parsed as an Int;
     * a null or non-numeric type does nothing. 0 opens messages.link; 1 opens the comment URL with
     * ACTION_EDIT and falls back to the app URL; 2 opens openAppUrl and falls back to the app URL;
     * 3 opens the plans dialog. Other numbers are ignored.
     */
    private fun getExtras(myIntent: Intent?){
        val getExtras = myIntent?.extras
        getExtras?.let {
            val messages = ShowMessages(it)
            val openAppUrl = Helper.getOpenAppUrl()
            val commentUrl = Helper.getCommentUrl()
            val appUrl = Helper.getAppUrl()

            messages.type?.toIntOrNull()?.let { it ->
                when (it) {
                    0 -> {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(messages.link)))
                    }
                    1 -> {
                        val commentIntent =
                            Intent(
                                Intent.ACTION_EDIT,
                                Uri.parse(commentUrl)
                            )
                        try {
                            startActivity(commentIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val intentToWebsite =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(appUrl)
                                )
                            try {
                                startActivity(intentToWebsite)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    2 ->{
                        val commentIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(openAppUrl)
                            )
                        try {
                            startActivity(commentIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val intentToWebsite =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(appUrl)
                                )
                            startActivity(intentToWebsite)
                        }
                    }
                    3 -> {
                        // Uses the companion overload that takes the manager explicitly; the tag
                        // is "PlansScreen".
                        openPlansFragment(supportFragmentManager)
                    }
                }
            }
        }

    }


    /**
     * Returning true makes the inflated toolbar menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main_toolbar_item, menu)
        return true
    }

    /**
     * Closes an open drawer first. Otherwise, with more than one back-stack entry it pops one and
     * resets the title to the app name, whatever fragment is revealed. Example: a count of 2 pops
     * back to the root; a count of 1 takes the exit path. There the rating dialog appears only
     * when shouldAskForAppRating is false and a network is available; any other case finishes.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {

            if (myFragmentManager!!.backStackEntryCount>1) {
                myFragmentManager!!.popBackStack()
                binding.appbarMain.txtTitle.text=Helper.getString(this, R.string.app_name)
            }
            else {
                lifecycleScope.launch {
                    val showRatingOut = viewModel.shouldAskForAppRating()
                    if (showRatingOut){
                        finish()
                    }
                    else if (Helper.isNetworkAvailable(this@ActivityMain))
                        showDialogToAskForRating()
                    else finish()
                }
            }


        }
    }
    /**
     * Rating prompt with never, add-comment and exit labels; ActivityMainRatingClickListener
     * receives the comment URL and this activity.
     */
    private fun showDialogToAskForRating(){
        val commentUrl = Helper.getCommentUrl()
        DialogFragmentAlert()
            .setTitle(getString(R.string.comment))
            .setDesc(getString(R.string.comment_desc))
            .setListener(ActivityMainRatingClickListener(commentUrl, this))
            .setNeverText(getString(R.string.never))
            .setPosText(resources.getString(R.string.add_comment))
            .setNegText(resources.getString(R.string.exit)).show(supportFragmentManager,"commnet")
    }

    /**
     * Closes the drawer first and clears isHome; only the home branch sets it back to true. Items
     * that open a sheet, a dialog, another activity or a link return early and leave the container
     * alone. Content items set fragment and title for openNewFragment. An unhandled id leaves
     * fragment null, so openNewFragment does nothing, and the method still returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        binding.drawerLayout.closeDrawer(GravityCompat.START)
        var fragment: MyFragment? = null
        var title = ""

        isHome = false
        when (item.itemId) {
            R.id.action_home -> {
                isHome = true
                binding.navView.setCheckedItem(item)
                fragment = FragmentMains(openNewFragment = {title,frag->
                    when(frag){
                        is FragmentCheckbooks -> {
                            openNewFragment(
                                FragmentCheckbooks(onSelectCommand()).setTitleView(binding.appbarMain.txtTitle),
                                title,
                                false
                            )
                        }
                        else->{
                            openNewFragment(frag,title)
                        }
                    }
                },onSelectCommand = onSelectCommand())

                title = getString(R.string.app_name)
            }


            R.id.action_settings -> {
                binding.navView.setCheckedItem(item)
                fragment = FragmentSettings().setTitleTextView(binding.appbarMain.txtTitle)
                title = getString(R.string.action_settings)
            }
            R.id.action_archive -> {
                binding.navView.setCheckedItem(item)
                // The archive screen gets the same sync trigger as the home fragment.
                fragment = FragmentArchive(onSelectCommand(), startSync = {viewModel.startSync()})
                title = getString(R.string.action_archive)
            }

            R.id.action_support -> {
                binding.navView.setCheckedItem(item)
                fragment = FragmentSupport()
                title = getString(R.string.support)
            }
            R.id.action_raas -> {
                binding.navView.setCheckedItem(item)
                fragment = FragmentRaas()
                title = getString(R.string.raas)
            }
            R.id.action_plans -> {
                openPlansFragment()
                return true
            }
            R.id.action_chart -> {
                startActivity(Intent(this,ActivityShowChart::class.java))
                return true
            }
            R.id.action_Export -> {
                binding.navView.setCheckedItem(item)
                fragment = FragmentReportMain(onSelectCommand())
                title = getString(R.string.action_Export)
            }
            R.id.action_checkbook -> {
                binding.navView.setCheckedItem(item)
                fragment = FragmentCheckbooks(onSelectCommand()).setTitleView(binding.appbarMain.txtTitle)
                title = getString(R.string.action_checkbook)
            }
            R.id.action_account -> {
                binding.navView.setCheckedItem(item)
                openAccountFragment()
                return true
            }
            R.id.action_help -> {
                binding.navView.setCheckedItem(item)
                fragment = FragmentHelp()
                title = getString(R.string.help)
            }
            R.id.action_instagram -> {
                openInstagram()
                return true
            }
            R.id.action_telegram -> {
                openTelegram()
                return true
            }
        }
        openNewFragment(fragment, title)

        return true
    }

    /**
     * Returns a new lambda that passes (menu id, check) to handleOnclickActiveMenu with
     * isTryAgainCommand left false, so actions started from fragments always take the
     * confirmation-dialog path.
     */
    private fun onSelectCommand(): (Int,CheckModel)-> Unit {
        return { it ,it1->
            handleOnclickActiveMenu(it,it1)

        }
    }


    private fun openAccountFragment(){
        AccountFragment().show(supportFragmentManager,"show_account")
    }
    private fun openPlansFragment(){
        FragmentComposeDialog(Destination.PlansScreen.route).show(supportFragmentManager,Destination.PlansScreen.route)
    }
    /**
     * Logs the analytics event before the link opens.
     */
    private fun openTelegram() {
        EventHelper.trackEvent("Main Activity","clicked","Channel Telegram")

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_channel")))
    }

    /**
     * Tries the app first by setting its package on the intent; when no activity handles that, the
     * ActivityNotFoundException leads to the plain web URL. Only that exception is caught.
     */
    private fun openInstagram() {
        EventHelper.trackEvent("Main Activity","clicked","Channel instagram")
        val uri: Uri = Uri.parse("https://instagram.com/_u/sample_channel")

        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sample_channel"))
            )
        }
    }

    /**
     * Reads isHome into a local and clears the field at once, so a later call is not affected. Off
     * home, it pops every entry above the bottom one (count 3 gives 2 pops), keeping the root. For
     * home, it pops every entry, the root included. The pops are queued and run before the later
     * commit.
     */
    private fun openNewFragment(fragment: MyFragment?, title: String,isNeedDelay:Boolean = true) {

        if (fragment != null) {
            val isHome = this.isHome
            this.isHome = false
            val fragmentTransaction = myFragmentManager!!.beginTransaction()


            Timber.i("size=> " + myFragmentManager!!.backStackEntryCount)
            // Runs in lifecycleScope, so if the activity is destroyed during the delay nothing is
            // committed and the title stays unchanged.
            lifecycleScope.launch {
                if (!isHome) {
                    for (i in 1 until myFragmentManager!!.backStackEntryCount) {
                        myFragmentManager!!.popBackStack()
                    }
                    fragmentTransaction.addToBackStack("back")
                } else {
                    for (i in 0 until myFragmentManager!!.backStackEntryCount) {
                        myFragmentManager!!.popBackStack()
                    }
                    fragmentTransaction.addToBackStack(null)
                }

                if (fragment.isAdded)
                    cancel()
                // For non-home screens that keep isNeedDelay, the commit lands 500 ms later, after
                // onNavigationItemSelected has started closing the drawer; the checkbook callbacks
                // pass false to skip the wait.
                if (!isHome&&isNeedDelay)
                    delay(500)
                    fragmentTransaction.replace(R.id.fragment_container, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()

                // The title changes only after the commit, so with the delay it updates half a
                // second after the tap.
                binding.appbarMain.txtTitle.text = title
            }
        }

    }


    /**
     * Intents delivered to an existing instance get the same deep-link and payload handling as the
     * launch intent in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.handleDeepLink(intent, this)
        getExtras(intent)
    }

    /**
     * Unregisters both receivers, then drops the binding; any binding access after this throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadCast()
        unregisterReceiver(syncReceiver)
        _binding = null // Clean up the binding

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Instance state is not saved.
    }

    /**
     * Getting the Analytics instance initializes it, and Crashlytics collection is switched on at
     * runtime.
     */
    private fun enableFirebase(){
        FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * If the lock is enabled, ActivityPass starts on top with ACTIVE_SECURITY set to true; the
     * check runs asynchronously after onCreate returns.
     */
    private fun showLockScreenIfEnabled(){
        lifecycleScope.launch {
            if (securityViewModel.isSecurityLockEnabled()){
                val lockIntent = Intent(this@ActivityMain, ActivityPass::class.java)
                lockIntent.putExtra("ACTIVE_SECURITY",true)
                startActivity(lockIntent)

            }
        }

    }

    /**
     * Hides the telegram drawer item only when isMyket runs its block.
     */
    private fun hideTelegramIconInMyket(){
        isMyket {
            binding.navView.menu.findItem(R.id.action_telegram).isVisible = false
        }
    }

    /**
     * The dialog is always built. With isTryAgainCommand true it is never shown and onClickPos
     * runs directly, because the user already confirmed once; otherwise it is shown with the click
     * listener wrapping onClickPos. The negative label defaults to R.string.no.
     */
    private fun showDialog(desc:String,pos:String ,neg:String=getString(R.string.no),isTryAgainCommand:Boolean=false, onClickPos:()->Unit){
        DialogFragmentAlert()
            .setDesc(desc)
            .setPosText(pos)
            .setNegText(neg)
            .setListener(ActivityMainDialogClickListener(onClickPos)).let {
                if (isTryAgainCommand)
                    onClickPos()
                else
                it.show(supportFragmentManager,"dilalog")
            }
    }
    /**
     * Returns true at once, before the coroutine has checked the login. When the user is not
     * logged in, only the not-login sheet shows and selectItemId stays unchanged. When logged in,
     * the id and check are stored first, so both the view-model calls and later retries act on
     * this check.
     */
    private fun handleOnclickActiveMenu(itemId: Int, checkModel: CheckModel,isTryAgainCommand: Boolean = false):Boolean {
        lifecycleScope.launch {
            if (viewModel.isLogin()){
                selectItemId=itemId
                viewModel.currentCheck = checkModel

                when(itemId) {
                    R.id.action_edit -> {
                            Intent(this@ActivityMain, ActivityAdd::class.java).let {
                                // ActivityAdd receives ACTION 11 for edit and 10 for copy,
                                // together with the check's fields as a bundle.
                                it.putExtra("ACTION", 11)
                                it.putExtras(checkModel.toBundle())
                                startActivity(it)
                            }
                    }
                    R.id.action_copy -> {
                        Intent(this@ActivityMain, ActivityAdd::class.java).let {
                            it.putExtra("ACTION", 10)
                            it.putExtras(checkModel.toBundle())
                            startActivity(it)
                        }
                    }
                    R.id.action_toPass -> {
                        val desc = getString(R.string.dialog_toPass_desc)
                        val pos = getString(R.string.dialog_toPass_title)
                        showDialog(desc,pos,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.convertToPass()
                            successMessage = getString(R.string.check_save_pass)
                        }

                    }

                    R.id.action_refund -> {
                        val desc = getString(R.string.dialog_toRefund_desc)
                        val pos = getString(R.string.dialog_toRefund)
                        showDialog(desc,pos,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.convertCheckToRefund()
                            successMessage = getString(R.string.check_save_refund)
                        }
                    }

                    R.id.action_expend -> {
                        // Opens the counter-party dialog even on a retry, since this branch does
                        // not go through showDialog.
                        DialogFragmentCounterParty().setTitleVisibility(View.GONE)
                            .setListener(ActivityMainCounterPartyListener(this@ActivityMain))
                            .let {
                                it.show(supportFragmentManager, "dilalog")
                            }
                    }

                    R.id.action_toBack -> {
                        val desc = getString(R.string.dialog_toBack_desc)
                        val pos = getString(R.string.dialog_toBack_title)
                        showDialog(desc,pos,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.convertCheckToBack()
                            successMessage = getString(R.string.check_save_back)
                        }
                    }

                    R.id.action_delet -> {
                        val desc = getString(R.string.dialog_delet_desc)
                        val pos = getString(R.string.remove)
                        showDialog(desc,pos,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.deleteCheck()
                            successMessage = getString(R.string.check_removed)
                        }

                    }
                    R.id.action_register -> {
                        // Runs with no confirmation, passing the check's current isRegister to the
                        // view model.
                        viewModel.setRegisterOnOnRegisterCheck(checkModel.isRegister)
                        successMessage = getString(R.string.check_updated_succesfully)

                    }
                    R.id.action_toGet -> {
                        val title = getString(R.string.dialog_to_get_title)
                        val desc = getString(R.string.dialog_to_get_desc)

                        showDialog(title,desc,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.convertCheckToGet()
                            successMessage = getString(R.string.check_changed_to_get)
                        }
                    }

                    R.id.action_toPay -> {
                        val title = getString(R.string.dialog_to_pay_title)
                        val desc = getString(R.string.dialog_to_pay_desc)

                        showDialog(title,desc,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.convertCheckToPay()
                            successMessage = getString(R.string.check_changed_to_pay)
                        }
                    }

                    R.id.action_delet -> {
                        val desc = getString(R.string.dialog_delet_desc)
                        val pos = getString(R.string.remove)

                        showDialog(desc,pos,isTryAgainCommand =isTryAgainCommand ){
                            viewModel.deleteCheck()
                            successMessage = getString(R.string.check_removed)
                        }
                    }
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    R.id.action_phone -> {
                        val title = getString(R.string.dialog_call_title)
                        val desc = getString(R.string.do_you_want_to_call,checkModel.payTo)

                        showDialog(title,desc, isTryAgainCommand =isTryAgainCommand ){
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + checkModel.phoneNumber)))
                        }

                    }
                }
            }
            else showNotLoginScreen()

        }


        return true
    }
    /**
     * Closes any open dialog before showing the next one, so Loading, error and Success states
     * replace each other. A null description becomes an empty string.
     */
    private fun showProgressDialog(title:String,description:String?,tryAgainText:String?,onClickTryButton: (() -> Unit)?) {
        progressDialog?.dismiss()
        progressDialog =
            AlertConnectToServer(title,description ?: "",tryAgainText,false,onClickTryButton).apply {
                show(this@ActivityMain)
            }
    }
    /**
     * A tap on the sync icon starts a sync. The sync-state flow is collected only while STARTED:
     * IDLE shows the plain cloud, SYNCING shows the spinner, SUCCESS shows cloud_done and ERROR
     * shows the failed marker.
     */
    private fun initOnclickSyncButtonAndShowAndHide(){
        binding.appbarMain.imgSync.setOnClickListener {
            viewModel.startSync()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.getSyncStateFlow().collect {

                    when(it){
                        SyncState.IDLE -> {
                            binding.appbarMain.prgSync.visibility = View.GONE
                            binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                            binding.appbarMain.imgFailed.visibility = View.GONE
                        }
                        SyncState.SYNCING -> {
                            binding.appbarMain.prgSync.visibility = View.VISIBLE
                            binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                            binding.appbarMain.imgFailed.visibility = View.GONE
                        }
                        SyncState.SUCCESS -> {
                            binding.appbarMain.imgSync.setImageResource(R.drawable.cloud_done)
                            binding.appbarMain.prgSync.visibility = View.GONE
                            binding.appbarMain.imgFailed.visibility = View.GONE

                        }
                        SyncState.ERROR -> {
                            binding.appbarMain.imgFailed.visibility = View.VISIBLE
                            binding.appbarMain.imgSync.setImageResource(R.drawable.cloud)
                            binding.appbarMain.prgSync.visibility = View.GONE

                        }
                    }

                }
            }
        }


    }

    /**
     * The second argument is the negation of the forced flag: is_forced = true passes false, and
     * is_forced = false passes true.
     */
    private fun openUpdateScreen(isUpdateForce:Boolean){
        FragmentComposeBottomSheet(Destination.UpdateScreen.route, isUpdateForce.not()).show(supportFragmentManager,"UpdateScreen")

    }

    /**
     * Replaces the container content with a new home fragment without adding to or popping the
     * back stack, so the stack depth stays the same. The last two positional arguments are
     * onSelectCommand and the sync trigger.
     */
    private fun refreshMainFragment(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, FragmentMains(openNewFragment = {title,frag->
                when(frag){
                    is FragmentCheckbooks -> {
                        openNewFragment(
                            FragmentCheckbooks(onSelectCommand()).setTitleView(binding.appbarMain.txtTitle),
                            title,
                            false
                        )
                    }
                    else->{
                        openNewFragment(frag,title)
                    }
                }
            },this.onSelectCommand(), {viewModel.startSync()}))
            .commitAllowingStateLoss()


    }

    /**
     * Starts a sync every time the activity becomes visible, including the first launch, since
     * onCreate does not start one itself.
     */
    override fun onStart() {
        super.onStart()

        viewModel.startSync()
    }

    /**
     * With edge-to-edge the toolbar would sit under the status bar, so its top margin is set to
     * the system-bar top inset (a 24 px status bar gives a 24 px margin). Returning CONSUMED stops
     * the insets from going on to the toolbar's children.
     */
    private fun handleEdgePadding(){
        ViewCompat.setOnApplyWindowInsetsListener(binding.appbarMain.myToolbar) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = systemBars.top
            v.layoutParams = layoutParams

            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * The two action strings must match the filter in registerSyncReceiver; any code in the app
     * that broadcasts them triggers a sync or a home refresh.
     */
    companion object {
        const val SYNC_ACTION = "ir.ralrenia.android.SYNC_ACTION"
        const val CLEAN_LIST_ACTION = "ir.ralrenia.android.CLEAN_LIST"
        /**
         * Static reference to the fragment manager of the activity instance whose onCreate ran
         * most recently; it stays null until the first onCreate.
         */
        @JvmField
        var myFragmentManager: FragmentManager? = null

        @JvmStatic
        fun openPlansFragment(supportFragmentManager: FragmentManager) {
            FragmentComposeDialog(Destination.PlansScreen.route).show(supportFragmentManager,"PlansScreen")
        }

        /**
         * Replaces the container with a back-stack entry named by tag and an open transition; a
         * null fragment does nothing. A null manager or a failing commit throws inside the try,
         * and the exception is printed and not rethrown.
         */
        @JvmStatic
        fun showFragment(targetFragment: MyFragment?, tag: String?) {
            targetFragment?.let { frag ->
                try {
                    myFragmentManager!!.beginTransaction()
                        .replace(R.id.fragment_container, frag)
                        .addToBackStack(tag)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .commitAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }
}
