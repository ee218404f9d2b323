/*
 * Passes the repository's screen state and progress to the UI and starts import actions on it.
 * When created, it fetches the migration status and then watches the screen state, starting the
 * server progress count each time SERVER_PROGRESSING is seen. selectFile only stores a URI, so it
 * must be called before fileSelectedAndStartUpload, which uploads that file on the IO dispatcher.
 */
package ir.ralrenia.android.ui.migration

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.repository.MigrationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

@HiltViewModel
class ImportBackupViewModel @Inject constructor(
    private val migrationRepository: MigrationRepository
) : ViewModel() {

    enum class ScreenState {
        START, UPLOAD, LOADING, UPLOAD_FAILED, PENDING, NO_INTERNET, NOT_START, FAILED, FAILED_PROCESS, DONE, SERVER_PROGRESSING
    }

    val screenState = migrationRepository.screenState

    val progress = migrationRepository.progress

    init {
        viewModelScope.launch {
            // This runs before collection starts, in the same coroutine.
            migrationRepository.getMigrationStat()
            screenState.collect {
                Timber.w("state=${it.name}")

                if (it == ScreenState.SERVER_PROGRESSING) {
                    migrationRepository.startCountingServerProgress()
                }
            }
        }
    }

    private var _SelectedUri: Uri? = null

    fun selectFile(uri: Uri) {
        _SelectedUri = uri
    }


    fun fileSelectedAndStartUpload() {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.i("uri is= $_SelectedUri")

            // The mutable property is copied to a local value so that the null check and the
            // upload use the same URI.
            val uri = _SelectedUri
            if (uri != null) {
                migrationRepository.uploadToServer(uri)
            } else {
                // If no file was selected, nothing is uploaded and only an error is logged.
                Timber.e("uri is null}")
            }
        }
    }

    fun retryStartMigrationAtServer() {
        viewModelScope.launch {
            migrationRepository.callStartCommandInServer()
        }
    }

}
