/*
 * Keeps checks in step between the local Room-style DAO and the server API, and exposes sorted,
 * filtered and summed views of the local data as flows. Each write (add, update, delete) goes to
 * the server first; only when the server answers with a body is the local row written and the
 * check's alarms set or cancelled. A 401 from any write clears the stored login flag. sync applies
 * a server change list to the local table, resolving conflicts by comparing update times, and then
 * records the server's sync time. Query methods read the user's sort and order preferences once,
 * when they are called, before building the query.
 */
package ir.ralrenia.android.repository

import android.content.Context
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.data.FilterModel
import ir.ralrenia.android.data.local.QueryHelper
import ir.ralrenia.android.data.local.dao.CheckDao
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckModel.Status
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.CheckDataAccess
import ir.ralrenia.android.data.network.helpers.Converter
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CheckResponse
import ir.ralrenia.android.data.preferences.Order
import ir.ralrenia.android.data.preferences.Sort
import ir.ralrenia.android.data.preferences.SubscriptionRepository
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.RalreniaTester
import ir.ralrenia.android.helper.EventHelper
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.PersianFaker
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.alarm.AlarmHelper
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentSort
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Everything is injected. The context is used only for alarm scheduling and the check counter
 * broadcast, and dataStore holds sort preferences, login state and sync timestamps.
 */
class CheckRepository @Inject constructor(
    private val dataStore: UserPreferencesRepository,
    private val bankRepository: BankRepository,
    private val checkbookRepository: CheckbookRepository,
    private val localDa: CheckDao,
    private val network: CheckDataAccess,
    private val context: Context,
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * The sort and order are read once here, so the returned flow keeps that ordering even if the
     * user changes the preference later. A new flow must be requested to pick up the change.
     */
    suspend fun getOrderCheckAndBank(
        checkType: Int,
        sortPage: DialogFragmentSort.SortPage
    ): Flow<List<CheckModel.CheckAndBank>> {
        // Get current sort and order preferences
        val (sort, order) = getUserSortSelected(sortPage)

        return localDa.getAllCheckAndBankInCustomQueryWithFlow(
            QueryHelper.getCheckAndBankSortBySelectColumnAndOrder(
                order = order, sort = sort, checkType = checkType
            )
        )
    }

    /**
     * The query also takes the status. The sort page picks which stored preference pair is used;
     * see getUserSortSelected.
     */
    suspend fun getArchiveCheckAndBank(
        checkType: Int, checkStatus: Status, sortPage: DialogFragmentSort.SortPage
    ): Flow<List<CheckModel.CheckAndBank>> {
        // Get current sort and order preferences
        val (sort, order) = getUserSortSelected(sortPage)

        return localDa.getAllCheckAndBankInCustomQueryWithFlow(
            QueryHelper.getArchiveCheckAndBankSortBySelectColumnAndOrder(
                checkType = checkType, checkStatus = checkStatus, order = order, sort = sort
            )
        )
    }

    /**
     * Private because deleting a row here does not cancel its alarms. Callers cancel them through
     * deactivateLastAlarm where needed, as networkDelete does.
     */
    private fun localRemove(check: CheckModel) {
        Timber.w("check remove from local $check")
        localDa.delete(
            check
        )
    }

    /**
     * Stamps updateAt with the device clock before saving. sync compares this value against the
     * server's updatedAt, so any local edit made through here counts as newer than server data
     * older than that moment.
     */
    fun localUpdate(check: CheckModel) {
        check.updateAt = System.currentTimeMillis().toDouble()
        Timber.w("check update from local $check")
        localDa.update(
            check
        )
    }

    /**
     * Returns the DAO's value for the insert. networkAdd narrows it to Int and uses it as the
     * check id for alarm scheduling.
     */
    fun localAdd(check: CheckModel): Long {
        Timber.w("check add from local $check")
        return localDa.add(
            check
        )
    }

    /**
     * Always sorts by the MAIN page preferences, whatever status is being filtered.
     */
    suspend fun getFilteredList(
        checkType: Int, checkStatus: Status, filter: FilterModel
    ): Flow<List<CheckModel.CheckAndBank>> {
        // Get current sort and order preferences
        val (sort, order) = getUserSortSelected(DialogFragmentSort.SortPage.MAIN)

        return localDa.getAllCheckAndBankInCustomQueryWithFlow(
            QueryHelper.buildQuarryAllCheckWithFilter(
                order = order,
                sort = sort,
                checkType = checkType,
                checkStatus = checkStatus,
                filterModel = filter
            )
        )
    }

    /**
     * Uses the same filter inputs as getFilteredList but no sort, since only the total is
     * returned. The flow's value is nullable.
     */
    fun getFilteredListSumOfCheck(
        checkType: Int, checkStatus: Status, filter: FilterModel
    ): Flow<Long?> {
        return localDa.getSumOfCheckWithCustomQuery(
            QueryHelper.buildQuarrySumOfCheckWithFilter(
                checkType = checkType, checkStatus = checkStatus, filterModel = filter
            )
        )
    }

    /**
     * Returns the first local check the DAO finds with that number, or null if none.
     */
    fun isRepeatedCheckNumber(checkNumber: Int): CheckModel? {
        return localDa.isRepeatedCheckNumber(checkNumber)
    }

    /**
     * Both timestamps are set before the request, so the server and the local row get the same
     * createAt and updateAt. Nothing is stored locally unless the server succeeds.
     */
    suspend fun networkAdd(checkModel: CheckModel): UIState<CheckResponse> {
        checkModel.createAt = System.currentTimeMillis().toDouble()
        checkModel.updateAt = System.currentTimeMillis().toDouble()

        val serverCheck = checkModel
        log(serverCheck, "add to server")

        // payTo is forced non-null, so a check without payTo throws before any request is sent.
        // Null optional text fields are sent as empty strings. A reminderDay or checkNumber of 0
        // is sent as null.
        return when (val res = network.add(
            uuid = serverCheck.checkUuid,
            amount = serverCheck.amount.toLong(),
            payTo = serverCheck.payTo!!,
            number = serverCheck.phoneNumber ?: "",
            dueDate = Converter.convertTimestampToServerFormat(serverCheck.dueDate),
            bankUuid = serverCheck.bank_uuid ?: "",
            checkBookUuid = serverCheck.checkbook_uuid ?: "",
            nationalCode = serverCheck.nationalCode ?: "",
            sayadiCode = serverCheck.sayadiNumber ?: "",
            status = Converter.mapStatusToServer(serverCheck.status),
            alarmTime = Converter.convertAlarmTimeToServer((serverCheck.alarmTime)) ?: "",
            description = serverCheck.description ?: "",
            saveDate = Converter.convertTimestampToServerFormat(serverCheck.saveDate),
            bankRegistrationDate = Converter.mapIsRegisterToServer(serverCheck.isRegister) ?: "",
            partyRecipient = serverCheck.counterparty ?: "",
            reminderDay = if (serverCheck.reminderDay != 0) serverCheck.reminderDay else null,
            checkNumber = if (serverCheck.checkNumber != 0) serverCheck.checkNumber else null,
            statusChangeDate = Converter.convertTimestampToServerFormat(serverCheck.changeDate),
            type = Converter.convertCheckTypeToServer(serverCheck.type),
            emptyArray()
        )) {
            is NetworkResponse.Success -> {
                // A success without a body is reported as an error and leaves the local table
                // unchanged.
                val data = res.body ?: return UIState.Error(Exception("something is wrong "))
                // The id must be assigned before addCheckAndSetAlarm, because alarms are keyed by
                // check.id and deactivateLastAlarm later cancels by that same id.
                serverCheck.id = localAdd(serverCheck).toInt()
                addCheckAndSetAlarm(serverCheck)
                UIState.Success(data)
            }

            is NetworkResponse.ApiError -> {
                // A 401 only clears the login flag. The ApiError is still returned so the caller
                // can react.
                if (res.code == 401) storeLogOutData()

                UIState.ApiError(res.body)
            }

            is NetworkResponse.NetworkError -> UIState.Error(Exception("No internet connection"))

            is NetworkResponse.UnknownError -> {
                res.error.printStackTrace()
                UIState.Error(Exception(res.error))
            }
        }
    }

    /**
     * Takes the current value of the token flow once and does not keep observing it.
     */
    suspend fun getAccessToken() = dataStore.getAccessTokenFlow.first()

    /**
     * The server is updated first. localUpdate then restamps updateAt with the device clock, so
     * the local row ends up slightly newer than what was sent.
     */
    suspend fun networkUpdate(checkModel: CheckModel): UIState<CheckResponse> {
        val localCheck = checkModel
        log(localCheck, "update server")
        return when (val res = network.update(
            uuid = localCheck.checkUuid,
            amount = localCheck.amount.toLong(),
            payTo = localCheck.payTo!!,
            partyRecipient = localCheck.counterparty ?: "",
            number = localCheck.phoneNumber ?: "",
            dueDate = Converter.convertTimestampToServerFormat(localCheck.dueDate),
            bankUuid = localCheck.bank_uuid ?: "",
            saveDate = Converter.convertTimestampToServerFormat(localCheck.saveDate),
            type = Converter.convertCheckTypeToServer(localCheck.type),
            status = Converter.mapStatusToServer(localCheck.status),
            checkBookUuid = localCheck.checkbook_uuid ?: "",
            nationalCode = localCheck.nationalCode ?: "",
            sayadiCode = localCheck.sayadiNumber ?: "",
            alarmTime = Converter.convertAlarmTimeToServer(localCheck.alarmTime) ?: "",
            description = localCheck.description ?: "",
            statusChangeDate = Converter.convertTimestampToServerFormat(localCheck.changeDate),
            bankRegistrationDate = Converter.mapIsRegisterToServer(localCheck.isRegister),
            reminderDay = if (localCheck.reminderDay != 0) localCheck.reminderDay else null,
            checkNumber = if (localCheck.checkNumber != 0) localCheck.checkNumber else null,
            emptyArray()
        )) {
            is NetworkResponse.Success -> {
                // As in networkAdd, a success without a body is an error and nothing local
                // changes.
                val data = res.body ?: return UIState.Error(Exception("something is wrong "))
                localUpdate(localCheck)
                // Old alarms are cancelled before new ones are set, so a changed alarm time or
                // reminder day replaces the previous schedule rather than adding to it.
                updateCheckAndResetAlarms(localCheck)
                UIState.Success(data)
            }

            is NetworkResponse.ApiError -> {

                if (res.code == 401) storeLogOutData()

                UIState.ApiError(res.body)
            }

            is NetworkResponse.NetworkError -> UIState.Error(Exception("No internet connection"))

            is NetworkResponse.UnknownError -> {
                res.error.printStackTrace()
                UIState.Error(Exception(res.error))
            }
        }
    }

    /**
     * The server is asked for a soft delete. The local row itself is removed, and its alarms are
     * cancelled using the id it still holds.
     */
    suspend fun networkDelete(checkModel: CheckModel): UIState<BaseResponseModel> {
        val localCheck = checkModel
        log(localCheck, "delete server")
        return when (val res = network.softDelete(
            uuid = localCheck.checkUuid
        )) {
            is NetworkResponse.Success -> {
                // With no response body, the local row and its alarms are kept.
                val data = res.body ?: return UIState.Error(Exception("something is wrong "))
                localRemove(localCheck)
                deactivateLastAlarm(localCheck)
                UIState.Success(data)
            }

            is NetworkResponse.ApiError -> {

                if (res.code == 401) storeLogOutData()

                UIState.ApiError(res.body)
            }

            is NetworkResponse.NetworkError -> UIState.Error(Exception("No internet connection"))

            is NetworkResponse.UnknownError -> UIState.Error(Exception(res.error))
        }
    }

    /**
     * Debug output only. It formats fields with the same Converter calls and zero-to-null rules as
     * the requests, so the log shows what is sent.
     */
    private fun log(checkModel: CheckModel, commandName: String) {
        Timber.d(
            "-------------------------------\n" + "check to $commandName \n" + "uuid = ${checkModel.checkUuid}" + "\n" + "amount = ${checkModel.amount}" + "\n" + "type = ${checkModel.type}" + "\n" + "payTo = ${checkModel.payTo}" + "\n" + "number = ${checkModel.phoneNumber}" + "\n" + "bankUuid = ${checkModel.bank_uuid} " + "\n" + "*bank_id = ${checkModel.bank_id} " + "\n" + "checkbookUuid = ${checkModel.checkbook_uuid} " + "\n" + "checkbook_id = ${checkModel.checkbook_id} " + "\n" + "nationalCode = ${checkModel.nationalCode}" + "\n" + "sayadiCode = ${checkModel.sayadiNumber}" + "\n" + "alarmTime = ${Converter.convertAlarmTimeToServer(checkModel.alarmTime)}" + "\n" + "description = ${checkModel.description}" + "\n" + "status = ${Converter.mapStatusToServer(checkModel.status)}" + "\n" + "dueDate = ${
                Converter.convertTimestampToServerFormat(
                    checkModel.dueDate
                )
            }" + "\n" + "saveDate = ${
                Converter.convertTimestampToServerFormat(
                    checkModel.saveDate
                )
            }" + "\n" + "party_recipient = ${checkModel.counterparty}" + "\n" + "bank_registration_date = ${
                Converter.mapIsRegisterToServer(
                    checkModel.isRegister
                )
            }" + "\n" + "update_At = ${
                Converter.convertTimestampToServerFormat(
                    checkModel.updateAt
                )
            }" + "\n" + "create_at = ${
                Converter.convertTimestampToServerFormat(
                    checkModel.createAt
                )
            }" + "\n" + "type = ${Converter.convertCheckTypeToServer(checkModel.type)}" + "\n" + "checkNumber = ${if (checkModel.checkNumber != 0) checkModel.checkNumber else null}" + "\n" + "reminderDay = ${if (checkModel.reminderDay != 0) checkModel.reminderDay else null}" + "\n" + "-------------------------------"
        )
    }

    /**
     * Creates count generated checks through networkAdd and returns how many the server accepted.
     * A count below 1, or an empty bank list, returns 0 before any request.
     */
    suspend fun seedChecks(count: Int, allBanks: List<BankModel>): Int {
        if (1 > count) return 0

        // Number of checks the server accepted
        var addedCount = 0

        for (i in 1..count) {
            // Checked inside the loop, so an empty bank list returns 0 on the first pass.
            if (allBanks.isEmpty()) return 0

            // Select a random bank
            val bankModel = allBanks.random()

            val currentDate = PersianCalendar()
            val dueDate = PersianCalendar()

            // The due date is i + 1 days after today. For example, the first check (i = 1) is due
            // in 2 days and the fifth in 6 days.
            val saveDateInMonth = i + 1

            dueDate.add(Calendar.DAY_OF_MONTH, saveDateInMonth)

            val checkUuid = UUID.randomUUID().toString()
            // The random value is multiplied by 10,000. For example, 250 gives an amount of
            // 2,500,000.
            val amount = (RalreniaTester.randomWithRange(
                100, 5_000
            ) * 10_000f).toDouble()

            val payTo = PersianFaker.fullname
            val phoneNumber = PersianFaker.number

            val bankUuid = bankModel.bankUuid
            val bankId = bankModel.bankID
            val checkType = RalreniaTester.randomWithRange(0, 1)

            val description = " خرج شده به حساب #${PersianFaker.family}"
            // The minute part is zero-padded below 10. For example, i = 3 gives "09:03" and i = 12
            // gives "09:12".
            val alarmTime = "09:${if (i < 10) "0$i" else i}"
            val partyRecipient = PersianFaker.checkDescription
            val nationalCode = "0023456789123654"
            val checkbookUuid = null
            val sayadiCode = "0012345678"
            val saveDate = currentDate.timeInMillis.toDouble()
            val dueDateTimestamp = dueDate.timeInMillis.toDouble()
            val isBankRegistered = RalreniaTester.randomWithRange(0, 1) == 0
            val createdAt = System.currentTimeMillis().toDouble()
            val updatedAt = System.currentTimeMillis().toDouble()

            var checkModel = CheckModel(
                checkUuid = checkUuid,
                amount = amount,
                type = checkType,
                payTo = payTo,
                description = partyRecipient,
                saveDate = saveDate,
                dueDate = dueDateTimestamp,
                phoneNumber = phoneNumber,
                bank_id = bankId,
                alarmTime = alarmTime,
                counterparty = description,
                checkbook_uuid = checkbookUuid,
                bank_uuid = bankUuid,
                isRegister = isBankRegistered,
                nationalCode = nationalCode,
                sayadiNumber = sayadiCode,
                createAt = createdAt,
                updateAt = updatedAt
            )


            // When the random draw is 0 or 1, the model's default status is kept. Otherwise a
            // second draw indexes into Status.entries.
            val status = RalreniaTester.randomWithRange(0, 5)
            if (status in 2..5) {
                val result = RalreniaTester.randomWithRange(1, 4)
                checkModel.status = CheckModel.Status.entries[result]
            }

            // networkAdd already stores the check locally and sets its alarms on success.
            val result = networkAdd(checkModel)

            // Only Success raises addedCount. ApiError falls to the else branch and is printed as
            // unhandled.
            when (result) {
                is UIState.Success -> {
                    localAdd(checkModel)
                    addedCount++
                }

                is UIState.Error -> {
                    println("Error adding check: ${result.exception.message}")
                }

                else -> {
                    println("Unhandled result")
                }
            }
        }
        // Failed items are skipped rather than stopping the loop, so the return value can be lower
        // than count.
        return addedCount
    }

    /**
     * Looks up by the local row id, not by checkUuid.
     */
    suspend fun findCheckByIdFromLocal(checkId: Int) = localDa.getCheckById(checkId)

    /**
     * The two sums differ only in the type value, 0 or 1, passed to the DAO.
     */
    fun getSumOfPayChecks() = localDa.getLiveSumAmount(0)
    fun getSumOfGetChecks() = localDa.getLiveSumAmount(1)

    /**
     * The bounds are passed straight to the DAO, in the same units as the stored dates.
     */
    fun getActiveChecksBetweenDates(
        startTime: Long, endTime: Long
    ) = localDa.getActiveCheckListDuration(startDate = startTime, endDate = endTime)

    fun getAllChecksBetweenDates(
        startTime: Long, endTime: Long
    ) = localDa.getAllCheckListDuration(startDate = startTime, endDate = endTime)

    /**
     * Each server item is matched to a local row by uuid. If the local row exists, a deleted
     * server item removes it, and a live one overwrites it only when the server's updatedAt is
     * later than the local updateAt. For example, local 1000 against server 2000 updates the row,
     * while equal times are skipped. If no local row exists, only live server items are added. The
     * sync time is stored after the loop even when the list is null or empty.
     */
    suspend fun sync(serverList: List<CheckResponse.Check>?, lastServerSyncTime: String?) {
        Timber.i("There is/are ${serverList?.count()} checks unsynced")

        serverList?.forEach { serverDataItem ->
            // If the item already exists on local
            localDa.findByUuid(serverDataItem.uuid)?.let { currenLocalItem ->

                // And if the item is not deleted on the server, we update it
                if (serverDataItem.deletedAt == null) {
                    // This is a strict less-than, so a local edit stamped at or after the server
                    // time is kept.
                    if (currenLocalItem.updateAt < Converter.convertServerTimeToTimeStamp(
                            serverDataItem.updatedAt
                        )
                    ) {
                        // Update local item to server item
                        handleUpdateServerSideToLocal(serverDataItem, currenLocalItem)
                    } else Timber.v("check is update and don't need to be change")
                } else {
                    // If the item has been deleted on the server
                    //  delete the item locally
                    localRemove(currenLocalItem)
                    // Logged after the delete, using the row object still in memory. Alarms for
                    // the removed check are not cancelled here.
                    log(currenLocalItem, "delete local")
                }

                // The item doesn't exist on local, so check if the server item is deleted or not
            } ?: kotlin.run {
                // If the server item is not deleted, we created it in db
                if (serverDataItem.deletedAt == null) {
                    // Added rows go through localAdd, so no alarms are scheduled for them by this
                    // path.
                    addServerCheckToLocal(serverDataItem)
                } else {
                    Timber.v("this check removed on server id =${serverDataItem.uuid}")
                }
            }
        }
        // Stored only after every item has been processed. An exception midway leaves the previous
        // sync time in place.
        storeLatestCheckSyncDate(
            Converter.convertServerTimeToTimeStamp(lastServerSyncTime).toLong()
        )
    }

    /**
     * Builds a fresh model from the server item and keeps only the local row id. Every other local
     * field is replaced, including local bank_id and checkbook_id, which are re-resolved from the
     * server uuids.
     */
    private fun handleUpdateServerSideToLocal(
        serverDataItem: CheckResponse.Check, currenLocalItem: CheckModel
    ) {
        log(serverDataItem.toLocalWithoutLocalId(), "Server To local")

        // Update local item with server modifications
        val updateItem = serverDataItem.toLocalWithoutLocalId().apply {
            // A server check whose bank has not been synced yet is skipped here, as in
            // addServerCheckToLocal.
            bank_id = bankRepository.localFindByUuid(serverDataItem.bank_uuid)?.bankID ?: run {
                // The return at 431 leaves the whole function, so no update is written when the
                // bank is missing locally.
                Timber.w("There is not bank with this uuid ${serverDataItem.bank_uuid} so this check dont updated")
                return
            }

            // A missing checkbook uuid, or a uuid with no local checkbook, both give checkbook_id
            // 0. Unlike the bank, this does not block the update.
            serverDataItem.checkbookUuid?.let {
                val checkbook = checkbookRepository.localFindByUuid(it)
                checkbook_id = checkbook?.checkbookID ?: 0
            } ?: kotlin.run {
                checkbook_id = 0
            }
        }.also {
            // Copying the existing id makes the DAO update target the matched row instead of a new
            // one.
            it.id = currenLocalItem.id
        }

        // Stored as it came, so updateAt keeps the server's updatedAt for the next comparison in
        // sync; localUpdate would stamp the device clock, which is only for edits made here.
        localDa.update(updateItem)

        // Logs the model as it was written, with the resolved local ids.
        log(updateItem, "update local")
    }

    /**
     * A check is stored only when its bank exists locally. A null bank uuid is looked up as "0".
     * Checks of TYPE_GET are added without a checkbook. Other types that carry a checkbook uuid
     * need that checkbook locally and are skipped otherwise. Other types without a checkbook uuid
     * are added as they are.
     */
    private fun addServerCheckToLocal(serverDataItem: CheckResponse.Check) {
        val addItem = serverDataItem.toLocalWithoutLocalId()

        val bankID = localDa.findBankByUuid(addItem.bank_uuid ?: "0")?.bankID

        if (bankID != null) {
            addItem.bank_id = bankID

            if (addItem.type == CheckModel.TYPE_GET) {
                localAdd(addItem)
            } else {

                // The condition tests the server field, but the lookup uses
                // addItem.checkbook_uuid, which comes from the same server item.
                serverDataItem.checkbookUuid?.let {

                    localDa.findCheckbookByUuid(addItem.checkbook_uuid ?: "0")?.let { checkbook ->

                        addItem.checkbook_id = checkbook.checkbookID

                        localAdd(addItem)
                    } ?: kotlin.run {
                        Timber.w("There is not checkbook with this uuid ${addItem.checkbook_uuid} so this checkbook dont added")
                    }
                } ?: kotlin.run { localAdd(addItem) }
            }

            // This runs in every branch where the bank was found, including the one where the
            // checkbook was missing and nothing was added.
            log(addItem, "add local")
        } else {
            Timber.w("There is not bank with this uuid ${addItem.bank_uuid} so this checkbook dont added")
        }
    }


    /**
     * The value is the converted server time, not the device clock.
     */
    private suspend fun storeLatestCheckSyncDate(currentTimeMillis: Long) {
        Timber.d("last check sync time = $currentTimeMillis")
        dataStore.storeLastCheckSyncTime(currentTimeMillis)
    }

    /**
     * Returns a plain list, not a flow, so callers get a snapshot.
     */
    fun allCheck(): List<CheckModel> = localDa.getAll()

    /**
     * Only logs the DAO's answer and passes it back.
     */
    suspend fun doesUserHaveData(): Boolean {
        val result = localDa.doesUserHaveData()
        Timber.v("are there any checks =$result")
        return result
    }

    /**
     * Runs only after a successful server add with the local id already set. It records the check
     * counter and the last-added time in preferences, schedules alarms, then sends the add event.
     */
    private suspend fun addCheckAndSetAlarm(newCheck: CheckModel) {
        storeCheckLimitCounter()

        storeLastTimeCheckAdded()

        activeAlarmAndReminder(newCheck)

        EventHelper.trackEvent("Check_event", "check_add", "check_add")
        EventHelper.storeCheck(newCheck)

        Timber.d("add to Active Done  ")
    }

    /**
     * Unlike the add path, this one also calls Helper.sendCheckCounter and does not store a
     * last-added timestamp.
     */
    private suspend fun updateCheckAndResetAlarms(check: CheckModel) {
        storeCheckLimitCounter()

        deactivateLastAlarm(check)

        activeAlarmAndReminder(check)

        Helper.sendCheckCounter(context)

        EventHelper.storeCheck(check)
        EventHelper.trackEvent("Check_event", "check_edite", "check_edite")
    }

    private suspend fun storeLastTimeCheckAdded() {
        dataStore.storeLastCheckTimestamp(System.currentTimeMillis())
    }

    private suspend fun storeCheckLimitCounter() {
        subscriptionRepository.storeCheckCounter()
    }

    /**
     * Both the alarm and the reminder are cancelled by check.id, so this only matches alarms set
     * while the check had the same id.
     */
    private fun deactivateLastAlarm(check: CheckModel) {
        AlarmHelper.cancelAlarm(
            context, check.id
        )

        AlarmHelper.cancelReminder(
            context, check.id
        )
    }

    /**
     * No alarm is set when alarmTime equals "00:0". A reminder needs both a set alarm and a
     * nonzero reminderDay.
     */
    private fun activeAlarmAndReminder(check: CheckModel) {
        if (check.alarmTime != "00:0") {
            Timber.d("alram was set ")

            AlarmHelper.activeAlarm(
                context, check
            )

            if (check.reminderDay != 0) {
                Timber.d("Reminder was set")
                AlarmHelper.activeReminderAlarm(
                    context, check
                )
            }
        }
    }

    /**
     * Only the stored login flag is changed. Tokens and local data are left as they are.
     */
    private suspend fun storeLogOutData() = dataStore.storeIsLogin(false)

    /**
     * Counts local rows only.
     */
    fun countChecks() = localDa.countAllChecks()

    // Helper function to get current sort and order preferences
    private suspend fun getUserSortSelected(
        sortType: DialogFragmentSort.SortPage
    ): Pair<Sort, Order> {
        // The MAIN page reads the main preference pair. Every other SortPage value shares the
        // archive pair.
        val order: Order
        val sort: Sort

        if (DialogFragmentSort.SortPage.MAIN != sortType) {

            order = dataStore.orderArchive.first()
            sort = dataStore.orderArchiveSort.first()
        } else {
            order = dataStore.orderMain.first()
            sort = dataStore.orderMainSort.first()
        }
        // The result is returned as (sort, order), which is the order callers destructure it in.
        return Pair(sort, order)
    }

    /**
     * Clears the local table only. No server call is made and no alarms are cancelled here.
     */
    fun deleteAll() {
        localDa.deleteAll()
    }
}
