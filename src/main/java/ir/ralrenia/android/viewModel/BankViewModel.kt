package ir.ralrenia.android.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.network.model.BankDataModel
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.AccountRepository
import ir.ralrenia.android.repository.BankRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * @property bankRepository interface of [BankRepository]
 * @property accountRepository interface of [AccountRepository]
 */
@HiltViewModel
class BankViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<UIState<BankDataModel>>(UIState.First)

    /**
     * monitoring that network is in create bank
     */
    val uiState: StateFlow<UIState<BankDataModel>>
        get() = _uiState

    private val _bankList = MutableStateFlow<List<BankModel>>(emptyList())

    /**
     * monitoring on local bank list
     */
    val bankList = _bankList.asStateFlow()

    private val _uiUpdateState = MutableStateFlow<UIState<BankDataModel>>(UIState.First)

    /**
     * monitoring that network is in update bank
     */
    val uiUpdateState = _uiUpdateState.asStateFlow()

    /**
     * update bankList with upcoming data
     * by subscribing on [BankRepository.localAllBanksFlow]
     *
     * store total bank count
     *
     * @see EventHelper.storeTotalBank
     */
    fun getListOfBank() {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled, so each call starts another
            // collector on the same flow; call this once per ViewModel.
            bankRepository.localAllBanksFlow().collect { listBank ->
                _bankList.update {
                    listBank
                }

                // Only a non-empty list updates the stored total, so an empty emission leaves the
                // last stored count in place.
                if (listBank.isNotEmpty()) {
                    // A failure while storing the count is logged and swallowed, so collection
                    // keeps running and later list emissions still reach bankList.
                    try {
                        EventHelper.storeTotalBank(listBank.size)
                    } catch (exception: Exception) {
                        Timber.Forest.e(exception)
                    }
                }
            }
        }
    }

    /**
     * add a new bank over network
     * monitoring the progress by [uiState]
     *
     * @param bankName name of the bank to be added
     */
    fun addBankOnline(bankName: String) {
        viewModelScope.launch {
            // Loading is emitted before the network call so the UI can block repeated submits.
            _uiState.value = UIState.Loading

            val result = bankRepository.networkAdd(bankName)

            _uiState.value = result
        }
    }

    /**
     * validate bank name
     * report the error message by callback, empty when valid
     *
     * @param bankName text of bankName
     */
    fun isBankNameValidate(bankName: String, onValidationError: (String) -> Unit) {
        if (bankName.isEmpty()) {
            onValidationError("نام بانک خالی نمی‌تواند باشد")
            return
        }

        // Length counts UTF-16 chars, so a two-letter name fails here while three letters pass.
        if (bankName.length < 3) {
            onValidationError("نام بانک حداقل باید ۳ حرف باشد")
            return
        }

        // An empty message means the name passed; callers clear the shown error on it.
        onValidationError("")
    }

    /**
     * update bank data in IO thread
     * monitoring the progress by [uiUpdateState]
     *
     * @param bankModel instance of new bank data
     */
    fun updateBank(bankModel: BankModel) {
        // Loading is set on the calling thread before the IO coroutine starts, so observers see it
        // at once.
        _uiUpdateState.value = UIState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val result = bankRepository.networkUpdate(bankModel)

            // MutableStateFlow.value is thread-safe, so setting it from the IO dispatcher is
            // allowed.
            _uiUpdateState.value = result
        }
    }

    /**
     * delete a bank over network
     * monitoring the progress by [uiUpdateState]
     *
     * @param bankModel instance of bank
     */
    fun deleteBank(bankModel: BankModel) {
        // Delete shares uiUpdateState with update, so a screen running both sees only the latest
        // result.
        _uiUpdateState.value = UIState.Loading

        viewModelScope.launch(Dispatchers.IO) {

            val result = bankRepository.networkDelete(bankModel)

            _uiUpdateState.value = result
        }
    }


    /**
     * Suspends; call it from a coroutine.
     */
    suspend fun isUserLogin() = accountRepository.getIsUserLogin()
}
