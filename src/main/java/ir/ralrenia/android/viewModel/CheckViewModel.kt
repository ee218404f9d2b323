/*
 * Exposes one check together with its bank, read from the local repository, as observable UI
 * state. getCurrentCheck collects the repository flow and copies each emission into checkAndBank,
 * which holds null until the first value arrives.
 */
package ir.ralrenia.android.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.repository.CheckRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckViewModel @Inject constructor(private val repCheck: CheckRepository) : ViewModel() {

    private val _checkAndBank = MutableStateFlow<CheckModel.CheckAndBank?>(null)
    val checkAndBank: StateFlow<CheckModel.CheckAndBank?>
        get() = _checkAndBank.asStateFlow()

    fun getCurrentCheck(checkId : Int) {
        viewModelScope.launch {

            // The collection runs inside viewModelScope as long as the flow keeps emitting, so
            // each new value replaces the previous one.
            repCheck.findCheckByIdFromLocal(checkId).collect { list ->
                _checkAndBank.update {
                    list
                }

            }
        }
    }
}
