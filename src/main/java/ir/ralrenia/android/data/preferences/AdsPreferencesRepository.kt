/*
 * Caches one ads payload as Moshi JSON in the ads DataStore and keeps the counters that decide
 * when to fetch it again. saveAds resets the shared view counter and stamps the fetch time,
 * incrementViewCount bumps that counter, and shouldRefreshAds reads both values to decide on a
 * refresh. Per-ad view and click counts are stored under keys built from the ad id, and saveAds
 * leaves them as they are. Each write runs inside one DataStore edit transaction, so concurrent
 * increments of the same key do not lose updates.
 */
package ir.ralrenia.android.data.preferences

import android.content.Context
import android.util.Log

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.squareup.moshi.Moshi

import dagger.hilt.android.qualifiers.ApplicationContext

import ir.ralrenia.android.data.network.model.AdsModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class AdsPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi
) {
    private val AD_KEY = stringPreferencesKey(name = "cached_ads")
    private val VIEW_COUNT_KEY = intPreferencesKey(name = "view_count")
    private val FIRST_FETCH_TIMESTAMP_KEY = longPreferencesKey(name = "first_fetch_timestamp")
    /**
     * Keys are built from the ad id, so each id gets its own view and click counter; for example,
     * id 5 uses ad_5_views and ad_5_clicks.
     */
    private fun viewKey(adId: Int) = intPreferencesKey("ad_${adId}_views")
    private fun clickKey(adId: Int) = intPreferencesKey("ad_${adId}_clicks")

    suspend fun saveAds(adsModel: AdsModel) {
        context.AdsDataStore.edit { pref ->
            pref[AD_KEY] = moshi.adapter(AdsModel::class.java).toJson(adsModel)
            // Resetting the counter and the timestamp here restarts the refresh window that
            // shouldRefreshAds measures.
            pref[VIEW_COUNT_KEY] = 0
            pref[FIRST_FETCH_TIMESTAMP_KEY] = System.currentTimeMillis()
        }
    }

    suspend fun getCachedAds(): AdsModel? {
        val adsString = context.AdsDataStore.data.first()[AD_KEY]
        if (adsString == null) return null
        var result: AdsModel? = null
        try {
            result = moshi.adapter(AdsModel::class.java).fromJson(adsString)
        } catch (e: Exception) {
            Log.e("AdsRepository", "getCachedAds: ", e)
        }
        return result
    }

    suspend fun incrementViewCount() {
        context.AdsDataStore.edit { pref ->
            val count = pref[VIEW_COUNT_KEY] ?: 0
            pref[VIEW_COUNT_KEY] = count + 1
        }
    }

    suspend fun shouldRefreshAds(): Boolean {
        val pref = context.AdsDataStore.data.first()
        val count = pref[VIEW_COUNT_KEY] ?: 0
        val firstFetchTime = pref[FIRST_FETCH_TIMESTAMP_KEY] ?: 0L
        // toDays truncates, so 2 days 23 hours counts as 2. With no stored timestamp the start is
        // 0, which gives a huge day count, so a refresh is requested.
        val daysSinceFetch = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstFetchTime)

        return count >= 7 || daysSinceFetch >= 3
    }

    suspend fun incrementAdView(adId: Int) {
        context.AdsDataStore.edit { pref ->
            val key = viewKey(adId)
            val views = pref[key] ?: 0
            pref[key] = views + 1
        }
    }

    suspend fun incrementAdClick(adId: Int) {
        context.AdsDataStore.edit { pref ->
            val key = clickKey(adId)
            val clicks = pref[key] ?: 0
            pref[key] = clicks + 1
        }
    }

    suspend fun getAdViewsAndClicks(adId: Int): Pair<Int, Int> {
        val pref = context.AdsDataStore.data.first()
        val views = pref[viewKey(adId)] ?: 0
        val clicks = pref[clickKey(adId)] ?: 0
        return views to clicks
    }
    suspend fun getAdClicks(adId: Int): Int {
        val pref = context.AdsDataStore.data.first()
        return pref[clickKey(adId)] ?: 0
    }
    /**
     * The counters are set to 0 rather than removed, and later reads return 0 in either case.
     */
    suspend fun clearAdViewsAndClicks(adId: Int) {
        context.AdsDataStore.edit { pref ->
            pref[viewKey(adId)] = 0
            pref[clickKey(adId)] = 0
        }
    }

}
