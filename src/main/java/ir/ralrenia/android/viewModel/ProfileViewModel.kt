/*
 * Drives the profile screen: it loads categories, shows and edits the stored profile, logs out,
 * and uploads a profile photo. The photo helpers form a pipeline: isFileSizeStandard checks a
 * picked URI, uriToFile copies it into a timestamped temp file, and uploadProfilePhoto sends that
 * File. The upload state flow is shared: updateProfile reads it for the uploaded file's id, and
 * getProfileUri resets it while refreshing an expired link.
 */
package ir.ralrenia.android.viewModel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CategoryModel
import ir.ralrenia.android.data.network.model.FileLinkResponse
import ir.ralrenia.android.data.network.model.ProfileModel
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.AccountRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel() {

    private val _categoryUiState = MutableStateFlow<UIState<CategoryModel?>>(UIState.First)
    val categoryUiState = _categoryUiState.asStateFlow()

    private val _profileUiState = MutableStateFlow<UIState<ProfileModel>>(UIState.First)
    val profileUiState = _profileUiState.asStateFlow()

    private val _logOutUiState = MutableStateFlow<UIState<BaseResponseModel?>>(UIState.First)
    val logOutUiState = _logOutUiState.asStateFlow()

    /**
     * Uses the repository's own upload states rather than UIState; its Success carries the
     * uploaded file whose id updateProfile sends.
     */
    private val _uploadStatus =
        MutableStateFlow<AccountRepository.UploadUiState>(AccountRepository.UploadUiState.First)
    val uploadStatus = _uploadStatus.asStateFlow()

    private val _profileImageState = MutableStateFlow<UIState<FileLinkResponse?>>(UIState.First)
    val profileImageState = _profileImageState.asStateFlow()


    fun fetchCategorizes() {
        _categoryUiState.value = UIState.Loading
        viewModelScope.launch {
            val response = accountRepository.fetchCategories()
            _categoryUiState.value = response
        }
    }

    fun uploadProfilePhoto(file: File) {
        _uploadStatus.value = AccountRepository.UploadUiState.Loading
        // The mutable flow itself is handed to the repository, which can then set later states
        // such as Success directly.
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.uploadProfilePhoto(file, _uploadStatus)
        }
    }

    /**
     * Copies the content behind the URI into a new temp file from createImageFile, named with the
     * extension from getFileExtension; use closes both streams.
     */
    fun uriToFile(uri: Uri, context: Context): File {
        val contentResolver: ContentResolver = context.contentResolver
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        val extension = getFileExtension(uri, context)
        val tempFile = createImageFile(context, extension)
        val outputStream = FileOutputStream(tempFile)

        inputStream.use { input ->
            outputStream.use { output ->
                input?.copyTo(output)

            }
        }
        return tempFile
    }

    /**
     * The extension comes from the resolver's MIME type, so image/png gives png; an unknown type
     * or a missing mapping falls back to jpg.
     */
    fun getFileExtension(uri: Uri, context: Context): String {
        val contentResolver: ContentResolver = context.contentResolver
        val mimeType = contentResolver.getType(uri)
        val extension = mimeType?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        }
        return extension ?: "jpg"
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context, format: String): File {
        // The timestamp has second precision, so two files made in the same second share a prefix,
        // and createTempFile adds its own unique characters before the suffix.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val validFormats = listOf("jpg", "jpeg", "png", "webp", "heic", "heif")
        // Only the lowercase form is checked, but the original text is kept, so PNG passes and
        // gives the suffix .PNG, while gif becomes .jpg.
        val safeFormat = if (format.lowercase(Locale.getDefault()) in validFormats) format else "jpg"
        return File.createTempFile(
            "IMG_${timeStamp}_",
            ".$safeFormat",
            storageDir
        )
    }

    fun updateProfile(name: String, categoryId: Int) {
        _profileUiState.value = UIState.Loading
        viewModelScope.launch {
            // The photo id is taken only when the last upload state is Success; otherwise null is
            // sent with the name and category.
            val profileId = if (uploadStatus.value is AccountRepository.UploadUiState.Success)
                (uploadStatus.value as AccountRepository.UploadUiState.Success).response.uploadedFile.id
            else null
            val response = accountRepository.accountUpdateProfile(name, profileId, categoryId)
            _profileUiState.value = response
        }
    }

    fun showUserProfile() {
        _profileUiState.value = UIState.Loading
        viewModelScope.launch {
            // When the user is not logged in, nothing more is emitted and the state stays Loading.
            if (!accountRepository.getIsUserLogin()) return@launch
            val profile = accountRepository.getLocalProfile()
            _profileUiState.value = UIState.Success(profile)
        }
    }

    fun logOutAccount() {
        viewModelScope.launch {
            _logOutUiState.value = UIState.Loading
            _logOutUiState.value = accountRepository.logOutOnline()
        }
    }

    fun isLogin() =
        accountRepository.isUserLogin

    // An expired link is refreshed in the background and null is returned meanwhile.
    suspend fun getProfileUri(): Uri? {

        // Both flows show Loading while the link is regenerated on IO. _uploadStatus returns to
        // First either way, which also drops an earlier upload's Success, so a later updateProfile
        // sends a null photo id. Only a Success result replaces _profileImageState.
        if (accountRepository.isTempLinkExpired()) {
            _profileImageState.value = UIState.Loading
            _uploadStatus.value = AccountRepository.UploadUiState.Loading
            viewModelScope.launch(Dispatchers.IO) {
               val response =  accountRepository.generateFileTempLink()
                if(response is UIState.Success){
                    _uploadStatus.value =  AccountRepository.UploadUiState.First
                    _profileImageState.value = response
                }else{
                    _uploadStatus.value =  AccountRepository.UploadUiState.First
                }
            }
            return null
        }
        return accountRepository.getProfileTempLink()
    }

    /**
     * The default limit is 2 * 1024 * 1024 = 2,097,152 bytes, so a 2,000,000-byte file passes and
     * a 3,000,000-byte file fails.
     */
    fun isFileSizeStandard(uri: Uri, context: Context, maxFileSizeInBytes: Long = 2 * 1024 * 1024): Boolean {
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            // Reads the SIZE column of the first row; a null cursor or an empty result falls
            // through to the log and returns false.
            if (it.moveToFirst()) {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                val fileSize = it.getLong(sizeIndex)

                return fileSize <= maxFileSizeInBytes
            }
        }
        Timber.tag("FileSizeChecker").e("Failed to query file size for URI: $uri")
        return false
    }

    fun reopenApp() {
        accountRepository.reopenApp()
    }
}


private const val TAG = "ProfileViewModel"
