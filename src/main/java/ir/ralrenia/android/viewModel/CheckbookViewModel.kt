/*
 * Holds the state behind the checkbook screens: the active and archived checkbook lists, the
 * checks of one checkbook, the selected checkbook, and progress states for writes. Read methods
 * start coroutines in viewModelScope that collect repository flows and publish each result into
 * LiveData or StateFlow. Write methods first set Loading, then replace it with whatever UIState
 * the repository's network call returns. Add, update and archive all report through one state
 * flow, while delete has its own.
 */
package ir.ralrenia.android.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CheckbookResponse
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.repository.BankRepository
import ir.ralrenia.android.repository.CheckbookRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CheckbookViewModel @Inject constructor(
    private val checkbookRepository: CheckbookRepository,
    private val bankRepository: BankRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Only ever set to true here (by setEditMode), so edit mode lasts for the life of this
     * ViewModel.
     */
    private var _isEdit = false
    val isEdit: Boolean
        get() = _isEdit
    /**
     * Set by addCheckbook before the network call and not read anywhere in this class.
     */
    private var currentCheckbook: Checkbook? = null

    private val _listOfActive = MutableLiveData<List<CheckbookAndBank>>()
    val listOfActive: MutableLiveData<List<CheckbookAndBank>>
        get() = _listOfActive

    private val _listOfArchive = MutableLiveData<List<CheckbookAndBank>>()
    val listOfArchive: MutableLiveData<List<CheckbookAndBank>>
        get() = _listOfArchive

    private val _checkLiveData = MutableLiveData<List<CheckModel.CheckAndBank>>()
    val checkLiveData: MutableLiveData<List<CheckModel.CheckAndBank>>
        get() = _checkLiveData

    /**
     * Starts as null and stays null until findCheckBook's flow emits for the first time.
     */
    private val _selectedCheckbook = MutableStateFlow<CheckbookAndBank?>(null)
    val selectedCheckbook: StateFlow<CheckbookAndBank?>
        get() = _selectedCheckbook.asStateFlow()

    /**
     * Shared by addCheckbook, updateCheckbook and archiveCheckBook, so an observer cannot tell
     * which of these calls produced a result.
     */
    private val _uiAddCheckbookState = MutableStateFlow<UIState<CheckbookResponse>>(UIState.First)
    val uiAddCheckbookState: StateFlow<UIState<CheckbookResponse>>
        get() = _uiAddCheckbookState

    private val _uiStateRemove = MutableStateFlow<UIState<BaseResponseModel>>(UIState.First)
    val uiStateRemove: StateFlow<UIState<BaseResponseModel>>
        get() = _uiStateRemove

    /**
     * The collector keeps running until viewModelScope is cancelled, so every later emission of
     * active checkbooks republishes the list.
     */
    fun getActives() {
        viewModelScope.launch {
            checkbookRepository.readActiveCheckbooks().collect {
                // Each checkbook's usedChecks is filled one at a time before the list is
                // published, so observers never see a list with missing check data.
                it.forEach { model ->
                    val checks = checkbookRepository.findChecks(model.checkbook.checkbookID)
                    model.usedChecks = checks
                }
                _listOfActive.value = it
                // The stored count is the size of the list just published; for example, three
                // active checkbooks store 3.0.
                EventHelper.storeTotalActiveCheckBooks(_listOfActive.value?.size?.toDouble() ?: 0.0)
            }
        }
    }

    fun getArchive() {
        viewModelScope.launch {
            checkbookRepository.readArchiveCheckbooks().collect {
                it.forEach { model ->
                    val checks = checkbookRepository.findChecks(model.checkbook.checkbookID)
                    model.usedChecks = checks
                }
                _listOfArchive.value = it
                EventHelper.storeTotalActiveCheckBooks(_listOfArchive.value?.size?.toDouble() ?: 0.0)
            }

        }
    }

    /**
     * Runs synchronously on the caller's thread rather than in a coroutine.
     */
    fun getBankById(bankId: Int): BankModel {
        return bankRepository.localFindBankById(bankId)
    }

    fun updateCheckbook(checkBook: Checkbook) {
        // Set before launching so observers see Loading before any result arrives.
        _uiAddCheckbookState.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Sends a copy, so later changes to the caller's object do not reach the request.
            _uiAddCheckbookState.value = checkbookRepository.networkUpdate(checkBook.copy())
        }

        // Tracked as soon as the request is started, not after it succeeds.
        EventHelper.trackEvent("Checkbook","checkbook_edit", "checkbook_edit")
    }

    fun addCheckbook(checkBook: Checkbook) {
        currentCheckbook = checkBook
        // A fresh UUID is assigned on every call, so adding the same object twice gives two
        // different UUIDs.
        checkBook.checkbookUuid = Checkbook.createUuid()
        _uiAddCheckbookState.value = UIState.Loading
        viewModelScope.launch {
            _uiAddCheckbookState.value = checkbookRepository.networkAdd(checkBook)
        }
        EventHelper.trackEvent("Checkbook","checkbook_add", "checkbook_add")
        // Stored right away, whatever the outcome of networkAdd.
        EventHelper.storeCheckBook(checkBook)
    }

    fun getChecksOfCheckBook(checkBookAndBank: CheckbookAndBank) {
        viewModelScope.launch {
            // The repository writes into _checkLiveData directly, so checkLiveData reflects the
            // most recent call.
            checkbookRepository.readChecksOfCheckbooks(_checkLiveData, checkBookAndBank)
        }
    }

    fun archiveCheckBook(checkBook: Checkbook) {
        _uiAddCheckbookState.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Modifies the caller's object before the copy is sent, so the archived flag stays set
            // even if the request fails.
            checkBook.isArchive = Checkbook.ARCHIVED
            _uiAddCheckbookState.value = checkbookRepository.networkUpdate(checkBook.copy())
        }
    }

    fun removeCheckbook(checkBook: Checkbook) {
        _uiStateRemove.value = UIState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _uiStateRemove.value = checkbookRepository.networkDelete(checkBook.copy())
        }
    }

    fun setEditMode() {
        _isEdit = true
    }


    fun addFakeCheckbooks(checkCount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Creates checkCount checkbooks spread over the user's banks; the result is only
            // logged.
            val result = checkbookRepository.seedCheckbook(checkCount, bankRepository.getUserAllBanks())
            Timber.v("$result Checkbooks add successfully")
        }
    }

    suspend fun getIsLogin() = accountRepository.getIsUserLogin()

    fun findCheckBook(checkBookId: Int) {
        viewModelScope.launch {
            // Each emission replaces the selected checkbook, so a flow that emits again keeps it
            // up to date.
            checkbookRepository.findCheckbookAndBankById(checkBookId).collect { checkbookAndBank ->
                _selectedCheckbook.update {
                    checkbookAndBank
                }
            }
        }
    }
}
