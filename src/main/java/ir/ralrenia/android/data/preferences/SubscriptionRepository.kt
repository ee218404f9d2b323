/*
 * Keeps subscription start and end dates encrypted in a Preferences DataStore, and counts checks
 * added per Persian calendar month and year. save encrypts the dates and getSubscriptions decrypts
 * them. storeCheckCounter increments the counter or resets it to 1, while getCheckCounter reports
 * it as 0 whenever the stored period differs from the current one. canAddCheck, getRemainingChecks
 * and isUsageLimitReached compare that count with a limit of 10, and isUsageLimitReached returns
 * false at once when the stored subscription reports itself as bought and active.
 */
package ir.ralrenia.android.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.PlanDataAccess
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.RemainingSubscriptionTimeModel
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import timber.log.Timber

@Singleton
class SubscriptionRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val planDataAccess: PlanDataAccess,
    private val encryptionHelper: EncryptionHelper
) {
    /**
     * Dates and counter keys share this one store, so clearAllData wipes both.
     */
    private val dataStore: DataStore<Preferences> = context.dataStore

    // Helper objects to define keys in a clean, organized way
    private object PreferencesKeys {
        val SUBSCRIPTION_START = stringPreferencesKey("KEY_SUBSCRIPTION_START")
        val SUBSCRIPTION_END = stringPreferencesKey("KEY_SUBSCRIPTION_END")
        /**
         * Counter value, valid only for the period in CHECK_MONTH and CHECK_YEAR.
         */
        val CHECK_ADD_LIMITATION = intPreferencesKey("KEY_CHECK_ADD_LIMITATION")
        val CHECK_MONTH = intPreferencesKey("KEY_CHECK_MONTH")
        val CHECK_YEAR = intPreferencesKey("KEY_CHECK_YEAR")
    }

    /**
     * Only non-null fields are written, so a null start or end leaves any earlier stored value in
     * place rather than removing it.
     */
    suspend fun save(input: SubscriptionModel) {
        dataStore.edit { preferences ->
            input.start?.let {
                preferences[PreferencesKeys.SUBSCRIPTION_START] = encryptionHelper.encrypt(it)
            }
            input.end?.let {
                preferences[PreferencesKeys.SUBSCRIPTION_END] = encryptionHelper.encrypt(it)
            }
        }
        Timber.w("Subscription saved successfully.")
    }

    /**
     * An IOException while reading is logged and replaced by empty preferences, so both dates come
     * back null. Any other exception propagates to the caller.
     */
    suspend fun getSubscriptions(): SubscriptionModel {
        val preferences = dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    Timber.e(exception, "Error reading subscription preferences.")
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.first()

        // A missing key yields null without calling decrypt.
        val startDate = preferences[PreferencesKeys.SUBSCRIPTION_START]?.let { encryptionHelper.decrypt(it) }
        val endDate = preferences[PreferencesKeys.SUBSCRIPTION_END]?.let { encryptionHelper.decrypt(it) }

        return SubscriptionModel(start = startDate, end = endDate)
    }

    /**
     * The period check and the write happen inside one edit block, so the read and update of the
     * counter are applied together. Example: stored month 3, count 4, same current month gives
     * count 5. A current month of 4 resets the count to 1 and stores month 4.
     */
    suspend fun storeCheckCounter() {
        dataStore.edit { preferences ->
            val persianCalendar = PersianCalendar()
            val currentMonth = persianCalendar.persianMonth
            val currentYear = persianCalendar.persianYear

            // With no period stored yet, both values default to 0 before the comparison.
            val storedMonth = preferences[PreferencesKeys.CHECK_MONTH] ?: 0
            val storedYear = preferences[PreferencesKeys.CHECK_YEAR] ?: 0

            if (currentMonth == storedMonth && currentYear == storedYear) {
                // Same month and year, increment counter
                val currentCount = preferences[PreferencesKeys.CHECK_ADD_LIMITATION] ?: 0
                preferences[PreferencesKeys.CHECK_ADD_LIMITATION] = currentCount + 1
                Timber.d("Incrementing check count to: ${currentCount + 1}")
            } else {
                // New month or year, reset counter to 1
                preferences[PreferencesKeys.CHECK_ADD_LIMITATION] = 1
                preferences[PreferencesKeys.CHECK_MONTH] = currentMonth
                preferences[PreferencesKeys.CHECK_YEAR] = currentYear
                Timber.d("New month detected. Storing check count: 1")
            }
        }
    }

    /**
     * Read-only: a stale period is reported as 0 here but stays on disk until storeCheckCounter
     * resets it.
     */
    suspend fun getCheckCounter(): Int {
        val preferences = dataStore.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }.first()

        val persianCalendar = PersianCalendar()
        val currentMonth = persianCalendar.persianMonth
        val currentYear = persianCalendar.persianYear

        // Month and year must both match; the same month in another year counts as a new period.
        val storedMonth = preferences[PreferencesKeys.CHECK_MONTH] ?: 0
        val storedYear = preferences[PreferencesKeys.CHECK_YEAR] ?: 0

        Timber.d("Current: year=$currentYear, month=$currentMonth | Stored: year=$storedYear, month=$storedMonth")

        // If the stored month/year is for a previous period, the counter is effectively 0 for the current period.
        return if (currentMonth == storedMonth && currentYear == storedYear) {
            val count = preferences[PreferencesKeys.CHECK_ADD_LIMITATION] ?: 0
            Timber.d("Same month/year. Returning existing counter: $count")
            count
        } else {
            Timber.d("New month/year detected. Counter is effectively 0.")
            0
        }
    }

    /**
     * Example: a counter of 9 allows a check, and 10 or more does not.
     */
    suspend fun canAddCheck(): Boolean {
        // User can add a check if the count is LESS THAN the limit.
        return getCheckCounter() < 10
    }

    /**
     * Clamped at zero. A counter of 12 gives -2, which is returned as 0.
     */
    suspend fun getRemainingChecks(): Int {
        val remaining = 10 - getCheckCounter()
        return if (remaining > 0) remaining else 0
    }

    /**
     * The subscription and the counter are read from DataStore in two separate reads.
     */
    suspend fun isUsageLimitReached(): Boolean {
        val subscription = getSubscriptions()
        val isSubscribed = subscription.isBoughtAndActiveSubscription()

        if (isSubscribed) {
            return false // If subscribed, never reach the limit
        }

        // If not subscribed, check the counter against the limit
        val checkCounter = getCheckCounter()
        val limit = 10
        val isUnderLimit = checkCounter < limit
        // True once the counter reaches 10 or more for the current period.
        val result = !isUnderLimit

        Timber.d("Usage Limit Check -> isSubscribed: $isSubscribed, checkCounter: $checkCounter, limit: $limit, isUnderLimit: $isUnderLimit, result: $result")

        return result // Return true if NOT subscribed and limit is reached
    }

    /**
     * Delegates to the network layer and returns its response unchanged; nothing is cached here.
     */
    suspend fun getRemainingTime(): NetworkResponse<RemainingSubscriptionTimeModel, ErrorResponse> =
        planDataAccess.remainingTime()

    suspend fun clearAllData() {
        // Removes every key in this DataStore, including the counter and its stored month and
        // year, so the next getCheckCounter returns 0.
        dataStore.edit { it.clear() }
        Timber.w("All subscription data cleared.")
    }

    // Printing the stored data is disabled; only a warning is logged.
    suspend fun debugPrintData() {
        Timber.w("debugPrintData() was called in a non-debug build. Aborting.")
    }
}
