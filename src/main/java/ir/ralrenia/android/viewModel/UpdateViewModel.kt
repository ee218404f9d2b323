/*
 * Checks whether a newer app version is available and opens its download page. getUpdate fetches
 * version data through the repository on the IO dispatcher, compares its code with the installed
 * version code and publishes the result in updateVersionState. openMarketApp reads that same state
 * to pick the store link for the current build type and launches a viewer for it. When the state
 * is not Success, openMarketApp uses a fixed fallback link, so it depends on getUpdate having
 * finished with an available update.
 */
package ir.ralrenia.android.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import ir.ralrenia.android.data.network.model.UpdateResponse
import ir.ralrenia.android.helper.BUILD_TYPE
import ir.ralrenia.android.helper.currentType
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.repository.VersionRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class UpdateViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val versionRepository: VersionRepository
) : ViewModel() {
    /**
     * Starts at First; getUpdate moves it to Loading, then to the Success response or back to
     * First, and a non-Success repository result leaves it at Loading.
     */
    var updateVersionState = MutableStateFlow<UIState<UpdateResponse>>(UIState.First)
        private set

    fun getUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            updateVersionState.value = UIState.Loading
            // read update version from local cache, falling back to the api
            val responseFromCache = versionRepository.readFromCacheIfFaildCallApi()
            if (responseFromCache is UIState.Success) {
                // Only a version code above 1 and above the installed one is exposed as an
                // available update; anything else resets the state to First, so no update is shown.
                @Suppress("DEPRECATION")
                val installedCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                // Example: a remote code of 12 against an installed 11 publishes the response,
                // while a remote code of 1, or one equal to the installed code, resets the state
                // to First.
                if (responseFromCache.data.versionData.code > 1 &&
                    responseFromCache.data.versionData.code > installedCode
                ) {
                    updateVersionState.value = responseFromCache
                } else {
                    updateVersionState.value = UIState.First
                    Timber.v("Sample is Update!")
                }
            }
        }
    }

    /** link update
     * **/
    fun openMarketApp() {
        val downloadLink = if (updateVersionState.value is UIState.Success) {
            // The when covers every BUILD_TYPE, so it always yields a link, and each branch reads
            // the matching field of the Success value already in the state.
            when (currentType()) {
                BUILD_TYPE.MYKET -> {
                    (updateVersionState.value as UIState.Success<UpdateResponse>).data.versionData.download_link_myket
                }

                BUILD_TYPE.BAZAAR -> {
                    (updateVersionState.value as UIState.Success<UpdateResponse>).data.versionData.download_link_bazaar
                }

                BUILD_TYPE.WEB -> {
                    (updateVersionState.value as UIState.Success<UpdateResponse>).data.versionData.download_link
                }
            }
        } else {
            "https://sample.example"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink))
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
