/*
 * Holds the check list and its running sum as state flows fed by repository queries, and reports
 * the results of network calls (update, delete, sync, version check) as UIState flows for the UI
 * to observe. A selected check is kept in currentCheck: the convert and register methods change
 * that object in place and then call updateCheck, so a check must be assigned before any of them,
 * or deleteCheck, runs. The three list loaders share listJob, so only the most recent query feeds
 * the list; the filtered loader also drives sumJob for the sum. Sync is throttled by a timestamp
 * and a running flag, and the rest reads or writes user preferences and opens a bottom sheet for
 * deep links.
 */
package ir.ralrenia.android.viewModel

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.BuildConfig
import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CheckResponse
import ir.ralrenia.android.data.network.model.SyncBankAndCheckbookResponse
import ir.ralrenia.android.data.network.model.UpdateResponse
import ir.ralrenia.android.data.preferences.DateDisplayFormat
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.SyncState
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.navigation.Destination
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.repository.BankRepository
import ir.ralrenia.android.repository.CheckRepository
import ir.ralrenia.android.repository.SyncRepository
import ir.ralrenia.android.repository.VersionRepository
import ir.ralrenia.android.ui.fragments.FragmentComposeBottomSheet
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CheckListViewModel @Inject constructor(
    private val checkRepository: CheckRepository,
    private val bankRepository: BankRepository,
    private val accountRepository: AccountRepository,
    private val versionRepository: VersionRepository,
    private val syncRepository: SyncRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    /**
     * Holds whatever the current list collector last emitted and starts empty until the first
     * emission arrives.
     */
    private val _listOfCheck: MutableStateFlow<List<CheckModel.CheckAndBank>> = MutableStateFlow(emptyList())
    val listOfCheck: StateFlow<List<CheckModel.CheckAndBank>>
        get() = _listOfCheck.asStateFlow()

    /**
     * Only getListOfCheckWithFilter writes this, so the other list loaders leave the previous sum
     * unchanged.
     */
    private val _sumOfChecks: MutableStateFlow<Long> = MutableStateFlow(0L)
    val sumOfChecks: StateFlow<Long>
        get() = _sumOfChecks.asStateFlow()

    private var _currentCheck: CheckModel? = null
    var currentCheck: CheckModel
        get() {
            // Throws NullPointerException if read before any check has been assigned, and every
            // convert method, deleteCheck and updateCheck read it.
            return _currentCheck!!
        }
        set(item) {
            _currentCheck = item
        }

    /**
     * Starts at First, becomes Loading before each update request and is then replaced by the
     * repository result.
     */
    private val _uiConnectServerState =
        MutableStateFlow<UIState<CheckResponse>>(UIState.First)
    val uiConnectServerState: StateFlow<UIState<CheckResponse>> = _uiConnectServerState

    private val _uiConnectServerRemoveState =
        MutableStateFlow<UIState<BaseResponseModel>>(UIState.First)
    val uiConnectServerRemoveState: StateFlow<UIState<BaseResponseModel>> = _uiConnectServerRemoveState

    var updateVersionState =
        MutableStateFlow<UIState<UpdateResponse>>(UIState.First)
        private set

    private val _uiSyncState = MutableStateFlow<UIState<SyncBankAndCheckbookResponse>>(UIState.First)
    val uiSyncState: StateFlow<UIState<SyncBankAndCheckbookResponse>> = _uiSyncState

    /**
     * The sync state for the toolbar icon: Loading is syncing, Success done, any failure an error.
     */
    fun getSyncStateFlow(): Flow<SyncState> = uiSyncState.map {
        // For example, the initial UIState.First has no case of its own and falls into else,
        // giving IDLE.
        when (it) {
            UIState.Loading -> SyncState.SYNCING
            is UIState.Success -> SyncState.SUCCESS
            is UIState.Error, is UIState.ApiError<*>, UIState.NoInternet -> SyncState.ERROR
            else -> SyncState.IDLE
        }
    }
    /**
     * With 0 the first startSync always passes the interval test, since any current time minus 0
     * is far above 5000.
     */
    private var lastSyncTime: Long = 0L
    /**
     * Milliseconds. A sync started at 10000 makes a call at 13000 fail the test (3000 < 5000); a
     * call at 15000 passes.
     */
    private val syncInterval = 5_000L

    /**
     * While this is true, startSync does nothing regardless of elapsed time; only the sync
     * callback or the not-logged-in branch clears it.
     */
    private var isSyncRunning = false
    // A job to hold the reference to the currently running sync coroutine.
    private var syncJob: Job? = null

    // The collectors currently feeding the list and its sum.
    private var listJob: Job? = null
    private var sumJob: Job? = null

    val loginFlow: Flow<Boolean>
        get() = accountRepository.isUserLogin

    suspend fun isLogin(): Boolean {
        return accountRepository.getIsUserLogin()
    }

    fun getListOfChecks(
        checkType: Int,
        sortPage: DialogFragmentSort.SortPage,
    ) {
        // Cancelling the old collector stops an earlier query from overwriting the list after the
        // type, status or sort changes; the archive and filtered loaders cancel this same job.
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // collect suspends for as long as the flow emits, so each new emission replaces the
            // whole list. Each call replaces the previous list collector in viewModelScope.
            checkRepository.getOrderCheckAndBank(
                checkType = checkType,
                sortPage = sortPage,
            ).collect { newList ->
                _listOfCheck.update {
                    newList
                }
            }
            // This runs only once collect returns, that is, when the repository flow completes; a
            // job cancelled by a later load never reaches it.
            Timber.i("checkList= checkType=$checkType")
        }
    }

    fun getListOfArchiveCheckAndBank(
        checkStatus: CheckModel.Status,
        checkType: Int,
        sortPage: DialogFragmentSort.SortPage,
    ) {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            checkRepository.getArchiveCheckAndBank(
                checkType = checkType,
                checkStatus = checkStatus,
                sortPage = sortPage,
            ).collect { newList ->
                _listOfCheck.update {
                    newList
                }
            }
            Timber.i("checkList= archive checkType=$checkType status${checkStatus}")
        }
    }

    fun deleteCheck() {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once;
        // networkDelete's result then replaces it.
        _uiConnectServerRemoveState.value = UIState.Loading
        viewModelScope.launch {
            _uiConnectServerRemoveState.value =
                checkRepository.networkDelete(checkModel = currentCheck)
        }
    }

    fun updateCheck() {
        _uiConnectServerState.value = UIState.Loading
        // The request runs on the IO dispatcher, and StateFlow values may be set from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            _uiConnectServerState.value = checkRepository.networkUpdate(currentCheck)
        }
    }

    fun getListOfCheckWithFilter(
        checkType: Int,
        checkStatus: CheckModel.Status,
        filter: FilterModel,
    ) {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            checkRepository.getFilteredList(
                checkType = checkType,
                checkStatus = checkStatus,
                filter = filter
            ).collect { newList ->
                _listOfCheck.update { newList }
            }
        }

        // The sum collector is restarted together with the list collector, so both follow the same
        // filter.
        sumJob?.cancel()
        sumJob = viewModelScope.launch {
            checkRepository.getFilteredListSumOfCheck(
                checkType = checkType,
                checkStatus = checkStatus,
                filter = filter
            ).collect { sumOfCheckList ->
                sumOfCheckList?.let { nonNullSum ->
                    _sumOfChecks.update { nonNullSum }
                }
            }
        }
    }

    fun convertToPass() {
        // Fields change on the held object itself, and updateCheck then sends the whole object;
        // changeDate stores epoch milliseconds as a Double.
        currentCheck.status = CheckModel.Status.PASSED
        currentCheck.changeDate = System.currentTimeMillis().toDouble()
        updateCheck()
    }

    fun convertCheckToGet() {
        // Besides changing type and status, this clears the checkbook link by setting the id to 0
        // and the uuid to null.
        currentCheck.type = CheckModel.TYPE_GET
        currentCheck.status = CheckModel.Status.PENDING
        currentCheck.checkbook_id = 0
        currentCheck.checkbook_uuid = null
        updateCheck()
    }

    fun convertCheckToPay() {
        // Unlike the other conversions, this leaves the checkbook fields and changeDate untouched.
        currentCheck.type = 0
        currentCheck.status = CheckModel.Status.PENDING
        updateCheck()
    }

    fun convertCheckToBack() {
        currentCheck.status = CheckModel.Status.RETURNED
        currentCheck.changeDate = System.currentTimeMillis().toDouble()
        updateCheck()
    }

    fun convertCheckToRefund() {
        currentCheck.status = CheckModel.Status.REFUND
        currentCheck.changeDate = System.currentTimeMillis().toDouble()

        updateCheck()
    }

    fun convertCheckToSpend(person: String?) {
        currentCheck.status = CheckModel.Status.EXPEND
        // A null person is stored as is, clearing any earlier counterparty.
        currentCheck.counterparty = person
        currentCheck.changeDate = System.currentTimeMillis().toDouble()
        updateCheck()
    }

    fun setRegisterOnOnRegisterCheck(
        isRegister: Boolean,
    ) {
        // Only the flag changes here; changeDate is not updated.
        currentCheck.isRegister = isRegister
        updateCheck()
    }

    /***
     * seeds fake banks, checkbooks and checks on the server
     */
    fun addOnlineFakeChecks(checkCount: Int, bankCount: Int, checkbookCount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The steps run in order: banks are seeded first, then all of the user's banks are
            // read so that checkbooks and checks can be attached to them. Each result is only
            // logged.
            val bankSuccess = bankRepository.networkSeedBanks(count = bankCount)
            Timber.v("$bankSuccess bank add successfully")
            val listBank = bankRepository.getUserAllBanks()
            val checkbookIsSuccess = syncRepository.seedCheckbook(
                count = checkbookCount,
                allBanks = listBank
            )
            Timber.v("$checkbookIsSuccess checkboook add successfully")
            val checkIsSuccess = checkRepository.seedChecks(
                count = checkCount,
                allBanks = listBank
            )
            Timber.v("$checkIsSuccess checks add successfully")
        }
    }

    // starts a sync when none is running and the sync interval has passed
    fun startSync() {
        Timber.i("try to start sync")
        val currentTime = System.currentTimeMillis()
        // Both conditions must hold. For example, with lastSyncTime at 20000 and the current time
        // at 26000, 6000 ≥ 5000 lets a sync start if none is running.
        if (!isSyncRunning && (currentTime - lastSyncTime >= syncInterval)) {
            Timber.d("start sync")
            // The timestamp advances before the login check, so a skipped sync still makes the
            // next attempt wait a full interval.
            lastSyncTime = currentTime
            isSyncRunning = true

            // Cancel any previous sync job that might still be running.
            syncJob?.cancel()

            // Launch the new coroutine and store the job reference.
            syncJob = viewModelScope.launch(Dispatchers.IO) {
                // The login check runs inside the coroutine because getIsUserLogin suspends.
                if (accountRepository.getIsUserLogin()) {
                    _uiSyncState.value = UIState.Loading
                    // Only this callback clears the flag for a logged-in user; if runSyncWorker
                    // never invokes it, isSyncRunning stays true and later startSync calls start
                    // nothing.
                    syncRepository.runSyncWorker { resultState ->
                        _uiSyncState.value = resultState
                        isSyncRunning = false
                    }
                } else {
                    isSyncRunning = false
                }
            }
        }
    }

    fun printSubSubscription() {
        viewModelScope.launch {
            val subscription = subscriptionRepository.getSubscriptions()
            // The result is only logged and changes no state.
            Timber.w("Is there and active Plan? =${subscription.isBoughtAndActiveSubscription()}")
        }
    }

    fun callCheckUpdateApi() {
        viewModelScope.launch(Dispatchers.IO) {
            // If the user is not logged in, the coroutine returns before touching
            // updateVersionState, which keeps its previous value.
            if (!isLogin()) {
                Timber.w("user in not login to call check update api")
                return@launch
            }
            updateVersionState.value = UIState.Loading
            // A fixed two-second pause separates Loading from the request.
            delay(2000L)
            val result = versionRepository.getUpdateVersion()
            Timber.w("check update result = $result")
            // Only a Success result changes the state again; any other result leaves it at
            // Loading.
            if (result is UIState.Success) {
                // The server code is compared with the installed version code: only a higher one
                // publishes the update, an equal or lower one resets the state to First.
                val currentVersionCode = BuildConfig.VERSION_CODE
                // For example, a server code of 42 against an installed code of 41 publishes the
                // update, while 41 against 41 resets the state.
                if (result.data.versionData.code > currentVersionCode)
                    updateVersionState.value = result
                else {
                    updateVersionState.value = UIState.First
                    Timber.v("Ralrenia is Update!")
                }
            }
        }
    }


    /*
        user settings
     */
    suspend fun getHasSeenDrawerTutorial(): Boolean {
        // first() reads the current value of the preference flow once and returns, without staying
        // subscribed.
        return userPreferencesRepository.hasSeenDrawerTutorial().first()
    }

    fun setSeenDrawerTutorial() {
        viewModelScope.launch {
            userPreferencesRepository.setSeenDrawerTutorial()
        }
    }

    fun setAskForAppRating() {
        viewModelScope.launch {
            // Always writes true; this view model has no call that sets it to false.
            userPreferencesRepository.setAskForAppRating(shouldAsk = true)
        }
    }

    suspend fun shouldAskForAppRating(): Boolean {
        return userPreferencesRepository.shouldAskForAppRating().first()
    }

    suspend fun getDateViewType(): DateDisplayFormat {
        return userPreferencesRepository.getDateViewType().first()
    }

    /*
        deeplink section
     */

    fun handleDeepLink(intent: Intent, context: AppCompatActivity) {
        val data: Uri? = intent.data
        // Any non-null URI opens the subscription status sheet, whatever its content, and the
        // route string serves both as the sheet's root and as its fragment tag.
        if (data != null) {
            FragmentComposeBottomSheet(
                rootName = Destination.SubscriptionStatusScreen.route
            ).show(
                context.supportFragmentManager,
                Destination.SubscriptionStatusScreen.route
            )
        }
    }
}
