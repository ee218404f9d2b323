/*
 * Holds transaction history as a read-only StateFlow that starts at UIState.First.
 * fetchTransaction sets Loading at once, then replaces it with the repository's result on an IO
 * coroutine in viewModelScope.
 */
package ir.ralrenia.android.ui.payment.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import ir.ralrenia.android.data.network.model.UserTransactionResponse
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.PlanRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionViewModel @Inject constructor(
    private val planRepository: PlanRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<UIState<UserTransactionResponse>>(UIState.First)
    val uiState = _uiState.asStateFlow()

    fun fetchTransaction() {
        // Loading is set before the launch, so collectors see it before the repository call
        // begins.
        _uiState.update { UIState.Loading }
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { planRepository.fetchUserTransaction() }
        }
    }
}
