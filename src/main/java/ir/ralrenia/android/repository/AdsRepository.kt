/*
 * Serves the ad list from a preference-backed cache or from the network, and reports per-ad view
 * and click counts to the server in batches. getAds asks the store whether to refresh. On a
 * refresh or a cache miss it calls fetchAdsFromApi, and each Success from that call is saved and
 * bumps the view count. handleAdView and handleAdClick raise the local counters, then
 * sendViewAndClickIfNeeded reports them once a threshold is reached.
 */
package ir.ralrenia.android.repository

import android.util.Log
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.AdsAccess
import ir.ralrenia.android.data.network.model.AdsModel
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.preferences.AdsPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsRepository @Inject constructor(
    private val network: AdsAccess,
    private val adsDataStore: AdsPreferencesRepository
) {
    private val TAG = "AdsRepository"
    suspend fun getAds(): UIState<AdsModel> {
        return if (adsDataStore.shouldRefreshAds()) {
            Log.d(TAG, "getAds: should refresh")
            fetchAdsFromApi().also { state ->
                if (state is UIState.Success) {
                    adsDataStore.saveAds(state.data)
                    adsDataStore.incrementViewCount()
                }
            }
        } else {
            Log.i(TAG, "getAds: read from cache")
            // A cache hit returns from getAds at once. A null cache falls through to the network
            // call below, with the same save-and-count handling as a refresh.
            adsDataStore.getCachedAds()?.let {
                adsDataStore.incrementViewCount()
                return UIState.Success(it)
            }
            fetchAdsFromApi().also { state ->
                if (state is UIState.Success) {
                    adsDataStore.saveAds(state.data)
                    adsDataStore.incrementViewCount()
                }
            }
        }
    }

    private suspend fun fetchAdsFromApi(): UIState<AdsModel> {
        Log.d(TAG, "fetchAdsFromApi")

        // Each NetworkResponse variant maps onto a matching UIState. No exception is caught here,
        // so one thrown by adsList reaches the caller of getAds.
        return when (val tmp = network.adsList()) {
            is NetworkResponse.Success -> {
                // A Success whose body is null is turned into an Error rather than an empty
                // Success.
                tmp.body?.let { UIState.Success(it) }
                    ?: UIState.Error(Exception("Ads data is null"))
            }

            is NetworkResponse.ApiError -> UIState.ApiError(tmp.body)
            is NetworkResponse.NetworkError -> UIState.NoInternet
            is NetworkResponse.UnknownError -> UIState.Error(Exception(tmp.error))
        }
    }

    private suspend fun callApiCountViewAndClick(
        adId: Int,
        views: Int = 0,
        clicks: Int = 0
    ): UIState<BaseResponseModel> {
        // Any exception from the clamping or the network call is logged and returned as
        // UIState.Error instead of being thrown.
        return try {
            // Each count is capped at 500 before sending. For example, views=812 is sent as 500,
            // while views=499 is sent unchanged.
            val clampedViews = if (views < 500) views else 500
            val clampedClicks = if (clicks < 500) clicks else 500

            when (val tmp = network.inCressClickAndView(adId, clampedViews, clampedClicks)) {
                is NetworkResponse.Success -> {
                    tmp.body?.let { UIState.Success(it) }
                        ?: UIState.Error(Exception("Response body is null"))
                    // A successful call is reported with a fixed response, whatever the body holds
                    UIState.Success(BaseResponseModel("sagittis", true))
                }

                is NetworkResponse.ApiError -> UIState.ApiError(tmp.body)
                is NetworkResponse.NetworkError -> UIState.NoInternet
                is NetworkResponse.UnknownError -> UIState.Error(Exception(tmp.error))
            }
        } catch (e: Exception) {
            Log.e(
                TAG,
                "Error sending view and click |  adId=$adId views=$views clicks=$clicks  | message=${e.message}",
                e
            )
            UIState.Error(e)
        }
    }

    suspend fun handleAdView(adId: Int) {
        Log.w(TAG, "handleAdView: id=$adId")
        adsDataStore.incrementAdView(adId)
        sendViewAndClickIfNeeded(adId)
    }

    suspend fun handleAdClick(adId: Int) {
        Log.w(TAG, "handleAdClick: ")
        adsDataStore.incrementAdClick(adId)
        sendViewAndClickIfNeeded(adId)
    }

    private suspend fun sendViewAndClickIfNeeded(adId: Int) {
        Log.w(TAG, "sendViewAndClickIfNeeded: ")
        try {
            val (views, clicks) = adsDataStore.getAdViewsAndClicks(adId)
            // A report goes out at seven or more views or at least one click. For example, views=6
            // and clicks=0 sends nothing, and a single click sends even with zero views.
            if (views >= 7 || clicks >= 1) {
                Log.d(
                    TAG,
                    "sendViewAndClickIfNeeded sent Id=$adId views=$views clicks=$clicks "
                )
                // Send to server
                val result = callApiCountViewAndClick(adId, views, clicks)
                // If successful, clear cached data
                if (result is UIState.Success) {
                    // Counters are cleared only on Success. After a failed report they keep
                    // growing and are sent again on the next view or click.
                    adsDataStore.clearAdViewsAndClicks(adId)
                }

            } else Log.i(TAG, "sendViewAndClickIfNeeded not sent")
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a view or click handler never throws from
            // here.
            Log.e(TAG, "Error in sendViewAndClickIfNeeded: adId=$adId ${e.message}", e)
        }
    }

    private suspend fun incrementViewsForAllAds(adsPosition: AdsModel.AdsPosition) {
        // Ids from all four positions are gathered with duplicates kept, so an id that appears in
        // two lists gets two views.
        val allAdIds = mutableListOf<Int>().apply {
            addAll(adsPosition.top_bar.map { it.id })
            addAll(adsPosition.home_banner.map { it.id })
            addAll(adsPosition.home_bottom.map { it.id })
            addAll(adsPosition.popup.map { it.id })
        }

        // Views are recorded one after another on the IO dispatcher, and each one may trigger its
        // own report.
        withContext(Dispatchers.IO) {
            allAdIds.forEach { adId ->
                handleAdView(adId)
            }
        }
    }

    /**
     * True only for a Success with at least one top_bar entry. The next function does the same
     * check for home_banner.
     */
    fun isThereAdTopBanner(ad:UIState<AdsModel>) = ad is UIState.Success && ad.data.adsPositions.top_bar.firstOrNull() != null
    fun isThereHomeBannerTopBanner(ad:UIState<AdsModel>) = ad is UIState.Success && ad.data.adsPositions.home_banner.firstOrNull() != null
}
