/*
 * Supplies the app-update check result, either from the API preference cache or from a fresh
 * network call that refreshes that cache. `getUpdateVersion` lets
 * `apiCache.shouldRefreshCheckUpdate()` pick the path; the network path reads the access token,
 * maps the `NetworkResponse` into a `UIState`, and marks the user logged out on a 401.
 */
package ir.ralrenia.android.repository

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.VersionDataAccess
import ir.ralrenia.android.data.network.model.UpdateResponse
import ir.ralrenia.android.data.preferences.ApiPreferencesRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.repository.UIState
import javax.inject.Inject
import timber.log.Timber

class VersionRepository @Inject constructor(
    private val networkVersion: VersionDataAccess,
    private val dataStore: UserPreferencesRepository,
    private val apiCache: ApiPreferencesRepository,
) {
    suspend fun getUpdateVersion():UIState<UpdateResponse>{
        if(apiCache.shouldRefreshCheckUpdate()){
            return callApiAndStoreCache()
        }else
            return readFromCacheIfFaildCallApi()
    }
    /**
     * A missing (null) cached value is treated as a cache miss and falls through to the same
     * network-and-store path used on refresh.
     */
    suspend fun readFromCacheIfFaildCallApi():UIState<UpdateResponse>{
        Timber.d("getUpdateVersion read from cache")
        val lastCheckUpdate = apiCache.getCachedCheckUpdate()
        if(lastCheckUpdate !=null){
            return UIState.Success(lastCheckUpdate)
        }else{
            return callApiAndStoreCache()
        }
    }

    /**
     * Only a Success result is written to the cache, so API errors or offline results never
     * overwrite an earlier cached response.
     */
    private suspend fun callApiAndStoreCache():UIState<UpdateResponse>{
        Timber.d("getUpdateVersion should refresh")
        val result = fetchApiCheckUpdate()
        if(result is UIState.Success){
            apiCache.saveCheckUpdate(result.data)
        }
        return result
    }
    /**
     * A Success response with a null body becomes a `UIState.Error` rather than a Success.
     */
    private suspend fun fetchApiCheckUpdate():UIState<UpdateResponse>{
        val token = dataStore.getAccessToken()
        val version = networkVersion.getUpdate(token)
        
        return when (version) {
            is NetworkResponse.Success -> {
                if (version.body == null) {
                    UIState.Error(Exception("\u062e\u0637\u0627\u06cc\u06cc \u062f\u0631 \u06af\u0631\u0641\u062a\u0646 \u0622\u062e\u0631\u06cc\u0646 \u0646\u0633\u062e\u0647"))
                } else {
                    UIState.Success(version.body)
                }
            }
            is NetworkResponse.ApiError -> {
                // an unauthorized response means the session is no longer valid
                if (version.code == 401) {
                    storeLogOutData()
                }
                // The API error body is still returned after the logout flag is stored, so callers
                // see the error either way.
                UIState.ApiError(version.body)
            }

            is NetworkResponse.NetworkError -> UIState.NoInternet
            is NetworkResponse.UnknownError -> UIState.Error(Exception(version.error))
        }
    }

    /**
     * Only sets the stored login flag to false.
     */
    private suspend fun storeLogOutData() {
        dataStore.storeIsLogin(false)
    }
}
