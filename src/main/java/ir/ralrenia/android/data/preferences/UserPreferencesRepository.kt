/*
 * Keeps the user's session, profile, sync timestamps, migration progress and UI settings in one
 * Preferences DataStore. Each value is exposed either as a Flow derived from the store's data
 * stream or as a suspend setter that runs one atomic edit. Readers map the shared stream to a
 * single key and substitute a default when the key is absent: false, 0, 0L, an empty string or the
 * first enum entry. Enum settings are saved under their name and matched back by name. An edit
 * resumes only after its values are committed, so a read that follows a setter sees the new
 * values.
 */
package ir.ralrenia.android.data.preferences

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import dagger.hilt.android.qualifiers.ApplicationContext

import ir.ralrenia.android.ui.migration.ImportBackupViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * The top-level delegate gives one DataStore per process for this file name, so every Context and
 * every member below reads and writes the same store.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * Takes the application Context so the store it reaches is not tied to any Activity. The class
 * holds no state of its own beyond the flows built on that shared store.
 */
class UserPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    //defined like "prefs name":value.
    // key: (preferences key)
    internal object PreferencesKeys {
        /**
         * Each key's string is the name the value is persisted under. Changing a string leaves
         * earlier saved values unreachable, while renaming the Kotlin property has no effect on
         * stored data.
         */
        val accessToken = stringPreferencesKey("access_token")
        val phoneNumber = stringPreferencesKey("phone_number")
        val fullName = stringPreferencesKey("full_name")
        val jobCategory = stringPreferencesKey("job_category")
        val profileUrl = stringPreferencesKey("profile_url")
        val profileUrlId = intPreferencesKey("profile_url_id")
        val profileUrlExpiredDate = longPreferencesKey("profile_url_expired_date")
        val isLogin = booleanPreferencesKey("isLogin")
        val lastCheckAddedTimestamp = longPreferencesKey("last_check_timestamp")
        val lastBankAncCheckbookSyncTime = longPreferencesKey("lastBankAncCheckbookSyncTime")
        val lastCheckSyncTime = longPreferencesKey("lastCheckSyncTime")
        val migrationStep = stringPreferencesKey("migrationStep")
        val migrationUploadedFileId = intPreferencesKey("migrationUploadedFileId")
        val firebaseToken = stringPreferencesKey("firebaseToken")

        val RINGTONE_ALARM = stringPreferencesKey("ringtone_alarm")
        val RINGTONE_REMINDER = stringPreferencesKey("ringtone_reminder")
        val LAST_ALARM_TIME_SET = stringPreferencesKey("last_alarm_time_set")
        val dateViewType = stringPreferencesKey("date_view_type")
        val addReminder = stringPreferencesKey("add_check_reminder")
        val checkAddReminderTime = stringPreferencesKey("check_add_reminder_time") //as "17:35"
        val unitMoney = stringPreferencesKey("unit_money")
        val sortOrderTypeMainList = stringPreferencesKey("sort_type_main")
        val sortOrderMain = stringPreferencesKey("sort_order_main")
        val sortOrderTypeArchiveList = stringPreferencesKey("sort_type_archive")
        val sortOrderArchiveList = stringPreferencesKey("sort_order_archive")
        val securityLockEnabled = booleanPreferencesKey("security_lock_enabled")
        val securityPasscode = stringPreferencesKey("security_passcode")
        val hasSeenDrawerTutorial = booleanPreferencesKey("has_seen_drawer_tutorial")
        val askForAppRating = booleanPreferencesKey("ask_for_app_rating")
        val chartPref = stringPreferencesKey("chart_pref")
        val dailyCheckReminder = booleanPreferencesKey("daily_check_reminder")
    }


    // Nullable because no default is applied, so it emits null until a token is stored. If reading
    // the store throws, catch logs the error and the flow completes without emitting further
    // values.
    val getAccessTokenFlow: Flow<String?> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.accessToken] }

    // Absent means false, so a fresh install reads as logged out until storeIsLogin(true) is
    // called.
    val isLogin: Flow<Boolean> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.isLogin] ?: false }

    // 0L means no sync has been recorded. cleanUserData writes this same value on logout.
    val lastCheckSyncTime: Flow<Long> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.lastCheckSyncTime] ?: 0L }

    val lastBankAndCheckbookSyncTime: Flow<Long> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.lastBankAncCheckbookSyncTime] ?: 0L }

    // Unlike the neighbouring readers, this one logs only the error message, at info level, when
    // the read fails.
    val firebaseToken: Flow<String> =
        context.dataStore.data
            .catch { Timber.i("error in get firebase token: ${it.message}") }
            .map { preferences -> preferences[PreferencesKeys.firebaseToken] ?: "" }

    // These flows wrap the same data stream in dedicated flow classes that turn stored strings
    // into typed settings.
    val addReminder: Flow<ReminderAddCheckType> = AddReminderFlow(context.dataStore.data)
    val checkAddReminderTime: Flow<Pair<Int, Int>> = CheckAddReminderTimeFlow(context.dataStore.data)
    val orderMain: Flow<Order> = OrderMainFlow(context.dataStore.data)
    val orderMainSort: Flow<Sort> = OrderMainSortFlow(context.dataStore.data)
    val orderArchive: Flow<Order> = OrderArchiveFlow(context.dataStore.data)
    val orderArchiveSort: Flow<Sort> = OrderArchiveSortFlow(context.dataStore.data)
    val ringtoneAlarmUri: Flow<String> = RingtoneAlarmUriFlow(context.dataStore.data)
    val ringtoneReminderUri: Flow<String> = RingtoneReminderUriFlow(context.dataStore.data)
    val chart: Flow<ChartPref> = ChartPrefFlow(context.dataStore.data)

    // Reads the current token once. A missing token yields a single space, the same value
    // cleanUserData writes, so a cleared token and a never-stored token read alike. If the read
    // fails, catch ends the flow with no value and first throws NoSuchElementException.
    suspend fun getAccessToken(): String {
        return getAccessTokenFlow.first() ?: " "
    }

    // The edit block is built by storeTokensEdit. The returned Preferences is the snapshot after
    // the edit commits.
    suspend fun storeTokens(new_access_token: String): Preferences {
        return context.dataStore.edit(storeTokensEdit(new_access_token))
    }

    suspend fun storeIsLogin(isLogin: Boolean): Preferences {
        return context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.isLogin] = isLogin
        }
    }

    suspend fun storeLastBankAndCheckbookSyncTime(lastBankAncCheckbookSyncTime: Long): Preferences {
        return context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.lastBankAncCheckbookSyncTime] = lastBankAncCheckbookSyncTime
        }
    }

    suspend fun storeLastCheckSyncTime(lastCheckSyncTime: Long): Preferences {
        return context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.lastCheckSyncTime] = lastCheckSyncTime
        }
    }

    // There is no catch here, so a read error reaches the collector. An absent or unrecognized
    // stored name, for example after a ScreenState entry is renamed, falls back to the first
    // ScreenState entry.
    fun getMigrationStep(): Flow<ImportBackupViewModel.ScreenState> {
        return context.dataStore.data
            .map { preferences ->
                val step = preferences[PreferencesKeys.migrationStep]
                ImportBackupViewModel.ScreenState.entries.firstOrNull { it.name == step }
                    ?: ImportBackupViewModel.ScreenState.entries.first()
            }
    }

    // Saves the enum name that getMigrationStep matches against. Renaming an entry later makes the
    // saved step unreadable, and reads then fall back to the first entry.
    suspend fun storeMigrationStep(state: ImportBackupViewModel.ScreenState) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.migrationStep] = state.name
        }
    }

    suspend fun storeFirebaseToken(firebaseToken: String): Preferences {
        return context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.firebaseToken] = firebaseToken
        }
    }


    suspend fun storeMigrationUploadedFileId(migrationUploadedFileId: Int): Preferences {
        return context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.migrationUploadedFileId] = migrationUploadedFileId
        }
    }

    // 0 means no uploaded file id has been stored. cleanUserData does not reset this value.
    val migrationUploadedFileId: Flow<Int> =
        context.dataStore.data
            .catch { Timber.e("flow of migration file id: ${it.message}") }
            .map { preferences -> preferences[PreferencesKeys.migrationUploadedFileId] ?: 0 }

    // Partial update: only non-null arguments are written, and a null argument keeps the existing
    // value. For example, storeUserData(fullName = "A") changes just the name. All writes share
    // one edit, so readers never see a half-updated profile.
    suspend fun storeUserData(
        fullName: String? = null,
        phoneNumber: String? = null,
        jobCategory: String? = null,
        profileUrl: String? = null,
        profileUrlId: Int? = null,
        profileUrlExpiredDate: Long? = null,
    ): Preferences {
        return context.dataStore.edit { preferences ->
            fullName?.let {
                preferences[PreferencesKeys.fullName] = it
            }
            phoneNumber?.let {
                preferences[PreferencesKeys.phoneNumber] = it
            }
            jobCategory?.let {
                preferences[PreferencesKeys.jobCategory] = it
            }
            profileUrl?.let {
                preferences[PreferencesKeys.profileUrl] = it
            }
            profileUrlId?.let {
                preferences[PreferencesKeys.profileUrlId] = it
            }
            profileUrlExpiredDate?.let {
                preferences[PreferencesKeys.profileUrlExpiredDate] = it
            }
        }
    }

    // Reads an empty string when no name is stored. After cleanUserData, this and the other
    // profile string flows emit a single space instead.
    val fullName: Flow<String> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.fullName] ?: "" }

    val profileUrl: Flow<String> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.profileUrl] ?: "" }

    // 0 when absent. cleanUserData also writes 0, so both states read the same.
    val profileUrlId: Flow<Int> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.profileUrlId] ?: 0 }

    val profile_url_expired_date: Flow<Long> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.profileUrlExpiredDate] ?: 0L }

    val phoneNumber: Flow<String> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.phoneNumber] ?: "" }

    val jobCategory: Flow<String> =
        context.dataStore.data
            .catch { Timber.e(it) }
            .map { preferences -> preferences[PreferencesKeys.jobCategory] ?: "" }


    suspend fun saveRingtoneAlarmUri(uri: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.RINGTONE_ALARM] = uri
        }
    }

    suspend fun saveRingtoneReminderUri(uri: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.RINGTONE_REMINDER] = uri
        }
    }

    // The time is kept as the string given to saveLastAlarmTimeSet. An empty string means none has
    // been saved, and read errors are not caught here.
    fun getLastAlarmTimeSet(): Flow<String> {
        return context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.LAST_ALARM_TIME_SET] ?: ""
        }
    }

    suspend fun saveLastAlarmTimeSet(time: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.LAST_ALARM_TIME_SET] = time
        }
    }

    // Defaults to false, so the lock is off until setSecurityLockEnabled(true) is stored.
    // cleanUserData leaves this flag and the passcode untouched.
    fun isSecurityLockEnabled(): Flow<Boolean> {
        return context.dataStore.data
            .map { preferences -> preferences[PreferencesKeys.securityLockEnabled] ?: false }
    }

    suspend fun setSecurityLockEnabled(isEnabled: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.securityLockEnabled] = isEnabled
        }
    }

    fun getSecurityPasscode(): Flow<String> {
        return context.dataStore.data
            .map { preferences -> preferences[PreferencesKeys.securityPasscode] ?: "" }
    }

    suspend fun setSecurityPasscode(passcode: String) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.securityPasscode] = passcode
        }
    }

    fun hasSeenDrawerTutorial(): Flow<Boolean> {
        return context.dataStore.data
            .map { preferences -> preferences[PreferencesKeys.hasSeenDrawerTutorial] ?: false }
    }

    // Only ever sets the flag to true. Nothing in this class clears it again.
    suspend fun setSeenDrawerTutorial() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.hasSeenDrawerTutorial] = true
        }
    }

    fun shouldAskForAppRating(): Flow<Boolean> {
        // False until the user has rated, so the rating prompt is shown until then.
        return AskForAppRatingFlow(context.dataStore.data)
    }

    // The stored value is read back through AskForAppRatingFlow in shouldAskForAppRating.
    suspend fun setAskForAppRating(shouldAsk: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.askForAppRating] = shouldAsk
        }
    }

    fun getDateViewType(): Flow<DateDisplayFormat> {
        return context.dataStore.data
            .map { preferences ->
                val key = preferences[PreferencesKeys.dateViewType]
                // Matched on the enum name; an absent or unrecognized key falls
                // back to the first DateDisplayFormat entry.
                DateDisplayFormat.entries.firstOrNull { it.name == key } ?: DateDisplayFormat.entries.first()
            }
    }

    // Stores the enum name that getDateViewType matches against. A renamed entry falls back to the
    // first DateDisplayFormat when read.
    suspend fun setDateViewType(viewType: DateDisplayFormat) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.dateViewType] = viewType.name
        }
    }

    // Stored by enum name and read back through AddReminderFlow.
    suspend fun storeAddReminder(reminderType: ReminderAddCheckType) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.addReminder] = reminderType.name
        }
    }

    // Paired with getUnitMoney, which matches this name against MoneyUnit entries.
    suspend fun storeUnitMoney(moneyUnit: MoneyUnit) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.unitMoney] = moneyUnit.name
        }
    }

    fun getUnitMoney(): Flow<MoneyUnit> {
        return context.dataStore.data.map { preferences ->
            val key = preferences[PreferencesKeys.unitMoney]
            // Matched on the enum name; unknown or absent keys fall back to the first entry.
            MoneyUnit.entries.firstOrNull { it.name == key } ?: MoneyUnit.entries.first()
        }
    }

    suspend fun storeLastCheckTimestamp(timestamp: Long) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.lastCheckAddedTimestamp] = timestamp
        }
    }

    // The custom getter builds a new mapped flow on each access. Every one of them reads the same
    // key, with 0L meaning no check timestamp has been stored.
    val lastCheckTimestamp: Flow<Long>
        get() = context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.lastCheckAddedTimestamp] ?: 0L
        }

    suspend fun storeCheckAddReminderTime(hour: Int, minute: Int) {
        // Zero-pads both parts to two digits: hour 9 and minute 5 are stored as "09:05". A value
        // of 100 or more prints in full, giving a wider field.
        val result = "%02d:%02d".format(hour, minute)
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.checkAddReminderTime] = result
        }
    }


    //sort and order
    suspend fun storeSortOrderMain(order: Order, sort: Sort) {
        Timber.d("sort order save=$order ${order.name}")
        // Both keys are written in one edit, so the main list's order type and sort direction
        // always change together.
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.sortOrderTypeMainList] = order.name
            preferences[PreferencesKeys.sortOrderMain] = sort.name
        }
    }

    suspend fun storeSortOrderArchive(order: Order, sort: Sort) {
        // Same pairing as the main list, but under separate keys, so the archive list keeps its
        // own ordering.
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.sortOrderTypeArchiveList] = order.name
            preferences[PreferencesKeys.sortOrderArchiveList] = sort.name
        }
    }

    suspend fun storeChartSelected(chartPref: ChartPref) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.chartPref] = chartPref.name
        }
    }


    // Emits exactly one Boolean per collection, taken from snapshots rather than following later
    // changes. It emits true when the dailyCheckReminder flag is set or no check timestamp exists;
    // otherwise it emits true only if the last check was added within the past 3 days.
    fun getIsDialogCheckReminderTipsShowed(): Flow<Boolean> = flow {
        //check flag
        val isShowed = context.dataStore.data.map { preferences ->
            preferences[PreferencesKeys.dailyCheckReminder] ?: false
        }.first()
        Timber.i("isShowed=$isShowed")
        if (isShowed) {
            //shown is true
            emit(true)
        } else {
            //check flag = false
            //check whether the last check was added within the last 3 days
            val lastTimeAddCheck = lastCheckTimestamp.first()
            Timber.i("lastTimeAddCheck=$lastTimeAddCheck")

            // 0L is lastCheckTimestamp's default and means no check was ever recorded.
            if (lastTimeAddCheck == 0L) {
                emit(true)
            } else {
                val isMoreThanLast1Days: Boolean =
                    ((lastTimeAddCheck) > System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000))
                Timber.i("is not more than 3 days= $isMoreThanLast1Days")
                emit(isMoreThanLast1Days)
            }
        }
    }

    // Once set, getIsDialogCheckReminderTipsShowed emits true without looking at timestamps. No
    // method here resets the flag.
    suspend fun saveDailyCheckReminder() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.dailyCheckReminder] = true
        }
    }

    // Overwrites keys with placeholders instead of removing them, so readers get a single space or
    // 0 rather than their absent-key defaults. All writes land in one edit. Settings such as sort
    // order, ringtones, passcode, the firebase token and the migration keys are left as they were.
    suspend fun cleanUserData() {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.isLogin] = false
            preferences[PreferencesKeys.accessToken] = " "
            preferences[PreferencesKeys.fullName] = " "
            preferences[PreferencesKeys.jobCategory] = " "
            preferences[PreferencesKeys.phoneNumber] = " "
            preferences[PreferencesKeys.profileUrl] = " "
            preferences[PreferencesKeys.profileUrlId] = 0
            preferences[PreferencesKeys.profileUrlExpiredDate] = 0L
            preferences[PreferencesKeys.lastBankAncCheckbookSyncTime] = 0L
            preferences[PreferencesKeys.lastCheckSyncTime] = 0L
        }
    }
}
