/*
 * Copies a backup the user picked into the app cache and uploads it as a multipart request while
 * reporting the upload percentage. It then asks the server to start migrating the uploaded file
 * and polls the migration status every two seconds until a final status or a request error.
 * Observers follow the current step through screenState and the numeric progress through progress.
 * The step is also stored in preferences, so getMigrationStat can restore it later.
 * callStartCommandInServer needs the file id that uploadToServer sets on this same instance, and a
 * finished migration sends a broadcast limited to this app's package.
 */
package ir.ralrenia.android.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.FileDataAccess
import ir.ralrenia.android.data.network.da.SyncDataAccess
import ir.ralrenia.android.data.network.helpers.ThrottledProgressRequestBody
import ir.ralrenia.android.data.network.model.ProgressState
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.ui.migration.ImportBackupViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Uploads a backup file to the server and tracks the server-side migration progress
 * through [screenState] and [progress].
 */
class MigrationRepository @Inject constructor(
    private val fileDataAccess: FileDataAccess,
    private val dataStore: UserPreferencesRepository,
    private val daSync: SyncDataAccess,
    private val context: Context
) {
    private val TAG = "MigrationRepository"
    /**
     * Holds the step the UI shows. It starts at UPLOAD, and each update replaces the whole value.
     */
    private val _screenState =
        MutableStateFlow(ImportBackupViewModel.ScreenState.UPLOAD)
    val screenState: StateFlow<ImportBackupViewModel.ScreenState> = _screenState.asStateFlow()
    /**
     * Used by two phases in turn: the upload percentage (0–100) from the request body callback,
     * then the server-side progress. Each poll resets it to 0, and only a Processing status sets
     * it again.
     */
    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()
    /**
     * Only uploadToServer sets this field, so it is null in a new instance even though preferences
     * still hold the stored id.
     */
    private var _fileId: Int? = null

    /**
     * Takes only the first value emitted by the preferences flow. For example, after a successful
     * start command this restores SERVER_PROGRESSING, and after completion it restores START.
     */
    suspend fun getMigrationStat() {
        _screenState.update {
            dataStore.getMigrationStep().first()
        }
    }

    /**
     * This method upload compress file to server and change screen state by [_screenState].
     *
     * I use [ThrottledProgressRequestBody] for create request body can send progress of uploading Percentage.
     * When upload successful, call [callStartCommandInServer], else change [_screenState] to
     * [ImportBackupViewModel.ScreenState.UPLOAD_FAILED]
     *
     * @param fileUri uri of the compress file to upload.
     */
    suspend fun uploadToServer(fileUri: Uri) {
        // Moves the state back to UPLOAD first, so a retry after UPLOAD_FAILED shows the upload
        // step again.
        _screenState.update { ImportBackupViewModel.ScreenState.UPLOAD }
        // If the copy fails, the call ends with UPLOAD_FAILED before any network request is made.
        val file = try {
            getFileFromUri(fileUri)
        } catch (e: Exception) {
            Timber.e("Failed: ${e.message}")
            _screenState.update { ImportBackupViewModel.ScreenState.UPLOAD_FAILED }
            return
        }
        // The float percentage is truncated to an Int, so 99.6 shows as 99. Only exactly 100
        // switches to LOADING, which covers the wait for the response after every byte has been
        // sent.
        val requestFile = ThrottledProgressRequestBody(file) { percentage ->
            _progress.update { percentage.toInt() }
            if (percentage.toInt() == 100)
                _screenState.update { ImportBackupViewModel.ScreenState.LOADING }
        }
        // The random UUID makes this name unique per upload, and it travels in its own text part.
        // The file part keeps the plain cache file name.
        val name = "file_${UUID.randomUUID()}_${file.name}"
        val multipartFile = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val fileName = "push".toRequestBody("text/plain".toMediaTypeOrNull())
        val source = "liara".toRequestBody("text/plain".toMediaTypeOrNull())
        val fileNamePart = name.toRequestBody("text/plain".toMediaTypeOrNull())
        val description = "description".toRequestBody("text/plain".toMediaTypeOrNull())

        try {
            // execute() is a synchronous call, so it blocks whichever thread the caller's
            // dispatcher gives this suspend function.
            val response =
                fileDataAccess.uploadFile(multipartFile, fileName, source, fileNamePart, description, null, null)
                    .execute()
            if (!response.isSuccessful) {
                Timber.e("Upload failed: ${response.errorBody()?.string()}")
                _screenState.update { ImportBackupViewModel.ScreenState.UPLOAD_FAILED }
                return
            }
            Timber.d("Upload successful")
            // A response without an id throws into the catch below, which ends in UPLOAD_FAILED
            // just like an HTTP error.
            val uploadedFileId = response.body()?.uploadedFile?.id ?: throw Exception("No file ID returned")
            // The id is stored and the state set to PENDING before the start command runs. A
            // failing start command then overwrites PENDING with FAILED or NO_INTERNET.
            dataStore.storeMigrationUploadedFileId(uploadedFileId)
            _screenState.update { ImportBackupViewModel.ScreenState.PENDING }
            _fileId = uploadedFileId
            callStartCommandInServer()
        } catch (e: Exception) {
            Timber.e("Failed: ${e.message}")
            _screenState.update { ImportBackupViewModel.ScreenState.UPLOAD_FAILED }
        }
    }

    /**
     * This method use [_fileId] and make a request to server for manual start process of migration.
     * When this request complete successful, change [_screenState] to [ImportBackupViewModel.ScreenState.PENDING]
     * and runs [startCountingServerProgress]
     * */
    suspend fun callStartCommandInServer() {
        Timber.i("callStartCommandInServer")
        if (_fileId == null) {
            Timber.w("File id is null, so startMigrationCommand dont run")
            return
        }

        // ApiError, UnknownError and a null success body all map to FAILED, and NetworkError maps
        // to NO_INTERNET. Only a success with a body stores the step and starts polling.
        when (val result = daSync.startMigrationCommand(_fileId!!)) {
            is NetworkResponse.ApiError -> {
                _screenState.update { ImportBackupViewModel.ScreenState.FAILED }
            }

            is NetworkResponse.NetworkError -> {
                _screenState.update { ImportBackupViewModel.ScreenState.NO_INTERNET }

            }

            is NetworkResponse.Success -> {
                if (result.body == null)
                    _screenState.update { ImportBackupViewModel.ScreenState.FAILED }
                else {
                    _screenState.update { ImportBackupViewModel.ScreenState.PENDING }
                    // Storing the step before polling lets getMigrationStat restore
                    // SERVER_PROGRESSING. startCountingServerProgress also stores it again on each
                    // pass.
                    dataStore.storeMigrationStep(ImportBackupViewModel.ScreenState.SERVER_PROGRESSING)
                    startCountingServerProgress()
                }
            }

            is NetworkResponse.UnknownError -> {
                result.error.printStackTrace()
                _screenState.update { ImportBackupViewModel.ScreenState.FAILED }

            }
        }
    }

    /**
     * This method change [_screenState] variable to [ImportBackupViewModel.ScreenState.SERVER_PROGRESSING]
     * and [dataStore] save this step.
     *
     * [startCountingServerProgress] make a request to server for check migration progress and
     * calls itself again while the migration is pending, not started or processing.
     * If [ProgressState.Completed] send a broadcast to start syncing.
     * */
    suspend fun startCountingServerProgress() {
        // Each pass stores the step, waits, resets progress and then requests the status once.
        dataStore.storeMigrationStep(ImportBackupViewModel.ScreenState.SERVER_PROGRESSING)
        Timber.i("startCountingServerProgress")
        // The interval is 2 seconds plus the request time. Because delay suspends, cancelling the
        // caller's coroutine stops polling at this point.
        delay(2000)
        _progress.update { 0 }
        _screenState.update { ImportBackupViewModel.ScreenState.SERVER_PROGRESSING }
        // ApiError, UnknownError, a null body and Failed end polling with FAILED_PROCESS, and
        // NetworkError ends it with NO_INTERNET.
        when (val response = daSync.getServerMigrationStatus()) {
            is NetworkResponse.ApiError -> {
                Timber.e("error ${response.body.getAllErrorMessages()}")
                _screenState.update { ImportBackupViewModel.ScreenState.FAILED_PROCESS }
            }

            is NetworkResponse.NetworkError -> {
                _screenState.update { ImportBackupViewModel.ScreenState.NO_INTERNET }
            }

            is NetworkResponse.UnknownError -> {
                response.error.printStackTrace()
                _screenState.update { ImportBackupViewModel.ScreenState.FAILED_PROCESS }
                // Nothing follows the outer when, so this return behaves the same as falling
                // through.
                return
            }

            is NetworkResponse.Success -> {
                if (response.body == null) {
                    _screenState.update { ImportBackupViewModel.ScreenState.FAILED_PROCESS }
                    return
                }
                // Statuses that are not final make the function call itself. Polling, and the
                // caller's suspension, last until Completed, Failed or an error.
                when (response.body.data.status) {
                    ProgressState.Completed -> {
                        _screenState.update { ImportBackupViewModel.ScreenState.DONE }
                        // Storing START means a later getMigrationStat shows the start step rather
                        // than DONE.
                        dataStore.storeMigrationStep(ImportBackupViewModel.ScreenState.START)
                        startToSyncServer()
                    }

                    ProgressState.Failed -> {
                        _screenState.update { ImportBackupViewModel.ScreenState.FAILED_PROCESS }
                    }

                    ProgressState.NotStarted -> {
                        _screenState.update { ImportBackupViewModel.ScreenState.NOT_START }
                        startCountingServerProgress()
                    }

                    ProgressState.Pending -> {
                        // Pending is shown with the same NOT_START state as NotStarted.
                        _screenState.update { ImportBackupViewModel.ScreenState.NOT_START }
                        startCountingServerProgress()
                    }

                    ProgressState.Processing -> {
                        // The server's progress value is passed to observers without any scaling.
                        _progress.update { response.body.data.progress }
                        startCountingServerProgress()
                    }

                }
            }
        }
    }

    /**
     * This method call simply by [startCountingServerProgress] for send the sync broadcast
     * to this app's package.
     * */
    private fun startToSyncServer() {
        // setPackage limits delivery to receivers inside this app.
        val intent = Intent("ir.ralrenia.android.SYNC_ACTION")
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Copies the content into cacheDir under a name based on the current time. If the resolver
     * returns null, nothing is copied and the returned File points to a path that was never
     * created.
     */
    private fun getFileFromUri(uri: Uri): File {
        // Create a temporary file
        val fileName = "upload_temp_${System.currentTimeMillis()}.ckmn"
        val file = File(context.cacheDir, fileName)

        // Copy content to file
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return file
    }


    suspend fun getAccessToken(): String {
        // Reads only the first emitted token. The !! throws NullPointerException when that value
        // is null.
        return dataStore.getAccessTokenFlow.first()!!
    }
}
