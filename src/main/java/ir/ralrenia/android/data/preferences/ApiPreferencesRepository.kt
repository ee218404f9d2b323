/*
 * Caches the most recent update-check response as JSON in the shared API cache DataStore, together
 * with the time it was saved. saveCheckUpdate writes both values. getCachedCheckUpdate turns the
 * JSON back into an UpdateResponse through Moshi. shouldRefreshCheckUpdate compares the saved time
 * with the clock, so a caller can choose between the cached response and a new network request.
 */
package ir.ralrenia.android.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.ralrenia.android.data.network.model.UpdateResponse
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ApiPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi
) {

    private val AD_KEY = stringPreferencesKey("cached_ads")
    private val VIEW_COUNT_KEY = intPreferencesKey("view_count")
    private val FIRST_FETCH_TIMESTAMP_KEY = longPreferencesKey("first_fetch_timestamp")

    private fun viewKey(adId: Int) = intPreferencesKey("ad_${adId}_views")
    private fun clickKey(adId: Int) = intPreferencesKey("ad_${adId}_clicks")

    private val CHECK_UPDATE_KEY = stringPreferencesKey("CHECK_UPDATE_KEY")
    private val FIRST_FETCH_CHECK_UPDATE_TIMESTAMP_KEY = longPreferencesKey("FIRST_FETCH_CHECK_UPDATE_TIMESTAMP_KEY")

    /**
     * ذخیره پاسخ بررسی به‌روزرسانی و زمان دریافت آن در DataStore
     */
    suspend fun saveCheckUpdate(response: UpdateResponse) {
        val adapter = moshi.adapter(UpdateResponse::class.java)
        // Both values are written in one edit transaction, so a reader never sees the new JSON
        // paired with the old timestamp.
        context.ApiCacheDataStore.edit { prefs ->
            prefs[CHECK_UPDATE_KEY] = adapter.toJson(response)
            prefs[FIRST_FETCH_CHECK_UPDATE_TIMESTAMP_KEY] = System.currentTimeMillis()
        }
    }

    /**
     * خواندن پاسخ ذخیره شده بررسی به‌روزرسانی
     */
    suspend fun getCachedCheckUpdate(): UpdateResponse? {
        val prefs = context.ApiCacheDataStore.data.first()
        // When nothing is stored, this returns null before Moshi is used. A parse failure is
        // logged and also returns null, so callers handle both cases the same way.
        val jsonString = prefs[CHECK_UPDATE_KEY] ?: return null
        return try {
            val adapter = moshi.adapter(UpdateResponse::class.java)
            adapter.fromJson(jsonString)
        } catch (e: Exception) {
            Timber.e(e, "getCachedCheckUpdate: ")
            null
        }
    }

    /**
     * آیا باید دوباره درخواست اینترنتی بدهیم؟ (مثلا بعد از 24 ساعت)
     */
    suspend fun shouldRefreshCheckUpdate(): Boolean {
        val prefs = context.ApiCacheDataStore.data.first()
        // A missing timestamp counts as zero, so the age spans decades and a refresh is always
        // requested before the first save.
        val lastFetchTimestamp = prefs[FIRST_FETCH_CHECK_UPDATE_TIMESTAMP_KEY] ?: 0L
        val currentTime = System.currentTimeMillis()
        // toDays truncates. An age of 23 hours gives 0 and no refresh, and 25 hours gives 1 and a
        // refresh. A clock set backwards gives a negative age and no refresh.
        val diffDays = TimeUnit.MILLISECONDS.toDays(currentTime - lastFetchTimestamp)
        return diffDays >= 1
    }
}
