/*
 * Keeps checkbooks in step between the local DAOs and a remote checkbook service. Edits go to the
 * server first through networkAdd, networkUpdate and networkDelete. Only a successful response
 * with a body applies the same change locally, and a 401 response clears the login flag in
 * preferences. sync merges a server list into the local store by uuid, choosing add, update,
 * delete or skip from deletedAt and the timestamps, and it needs each checkbook's bank to exist
 * locally already. readChecksOfCheckbooks expands a checkbook into its full run of check numbers,
 * and seedCheckbook pushes random checkbooks through networkAdd.
 */
package ir.ralrenia.android.repository

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import ir.ralrenia.android.data.local.dao.CheckDao
import ir.ralrenia.android.data.local.dao.CheckbookDao
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.local.model.CheckModel.CheckAndBank
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.data.local.model.CheckbookAndBank
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.CheckbookDataAccess
import ir.ralrenia.android.data.network.helpers.Converter
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CheckbookResponse
import ir.ralrenia.android.data.network.model.CheckbookResponse.CheckbookItem
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.helper.RalreniaTester
import ir.ralrenia.android.repository.UIState
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * checksLocal is public, unlike the other dependencies. bankRepository is used only to resolve
 * bank ids by uuid while applying server updates.
 */
class CheckbookRepository @Inject constructor(
    private val checkbookLocal: CheckbookDao,
    val checksLocal: CheckDao,
    private val network: CheckbookDataAccess,
    private val dataStore: UserPreferencesRepository,
    private val bankRepository: BankRepository
) {

    fun getCheckbookCount() = checkbookLocal.checkbookCount()

    fun LocalAll(): List<Checkbook> {
        return checkbookLocal.getAll()
    }

    /**
     * Filters on Checkbook.ACTIVE and leaves usedChecks unset; readActiveCheckbooksNotLive is the
     * variant that fills it.
     */
    fun readActiveCheckbooks(): Flow<List<CheckbookAndBank>> {
        return checkbookLocal.readAllCheckbookAndBank(Checkbook.ACTIVE)
    }

    /**
     * Returns a plain list and sets usedChecks on each entry with one extra DAO query per
     * checkbook, so five checkbooks cost six queries.
     */
    fun readActiveCheckbooksNotLive(): List<CheckbookAndBank> {
        val list = checkbookLocal.readAllCheckbookAndBankNotLive(Checkbook.ACTIVE)
        if (list.isNotEmpty()) list.forEach {
            it.usedChecks = checkbookLocal.usedChecks(it.checkbook.checkbookID)
        }
        return list
    }


    fun readArchiveCheckbooks(): Flow<List<CheckbookAndBank>> {
        return checkbookLocal.readAllCheckbookAndBank(Checkbook.ARCHIVED)
    }

    /**
     * Same usedChecks query that readActiveCheckbooksNotLive uses, exposed for a single checkbook
     * id.
     */
    fun findChecks(checkbookID: Int): Int {
        return checkbookLocal.usedChecks(checkbookID)
    }


    /**
     * Used only after the server accepts an update. Besides writing the row, it moves every check
     * of this checkbook to the checkbook's current bank_id, so the checks follow a bank change.
     */
    private fun localUpdate(checkBook: Checkbook) {
        // Stamps the local edit time, which sync later compares against the server updatedAt; this
        // stamp is written only for edits made on this device.
        checkBook.updateAt = System.currentTimeMillis().toDouble()
        checkbookLocal.update(checkBook)
        updateBankIdOfChecksOfCheckbooks(checkBook.checkbookID,checkBook.bank_id)
    }

    private fun localAdd(checkBook: Checkbook) {
        checkbookLocal.add(checkBook)
    }



    /**
     * Shared by localUpdate and handleUpdateServerSideToLocal so the checks' bank id is kept equal
     * to their checkbook's bank id after either kind of update.
     */
    private fun updateBankIdOfChecksOfCheckbooks(checkbookId: Int, bankId: Int) {
        checkbookLocal.updateBankIdOfChecksOfCheckbooks(checkbookId,bankId)
    }

    /**
     * Builds exactly checkCounts entries, one per number counted up from checkNumberStart. Stored
     * checks fill their own numbers and the other numbers get a new CheckModel carrying the
     * checkbook id, bank id and number. Example: start 1000, count 3, stored check 1001 gives [new
     * 1000, stored 1001, new 1002]. Stored checks outside that range are left out, and every entry
     * is paired with the checkbook's bank.
     */
    suspend fun readChecksOfCheckbooks(
        checkLiveData: MutableLiveData<List<CheckAndBank>>,
        checkBookAndBank: CheckbookAndBank,
    ) {
        withContext(Dispatchers.IO) {
            var checkNumber = checkBookAndBank.checkbook.checkNumberStart
            val checksAndBank =
                checksLocal.getCheckAndBankOfCheckbooks(checkBookAndBank.checkbook.checkbookID)
            val list = mutableListOf<CheckAndBank>()
            checksAndBank.forEach {
                Timber.w("checkNumber=${it.check.checkNumber} ${it.check.checkbook_id}")
            }
            for (i in 0 until checkBookAndBank.checkbook.checkCounts) {

                // Linear search over all stored checks for each number; if two stored checks share
                // a number, the first one found is used.
                val checkAndBank = checksAndBank.find { it.check.checkNumber == checkNumber }
                val check: CheckModel = if (checkAndBank == null) {
                    CheckModel().apply {
                        checkbook_id = checkBookAndBank.checkbook.checkbookID
                        bank_id = checkBookAndBank.checkbook.bank_id
                        this.checkNumber = checkNumber
                    }
                } else {
                    checkAndBank.check
                }
                list.add(CheckAndBank(checkBookAndBank.bank, check))
                checkNumber++

            }
            Timber.i("readChecksOFcheckbooks: Finish")

            // postValue is required because this runs on the IO dispatcher, and LiveData only
            // allows setValue on the main thread.
            checkLiveData.postValue(list)
        }

    }

    private fun localDelete(checkBook: Checkbook) {
        checkbookLocal.delete(checkBook)
    }

    /**
     * Nullable text fields are sent as empty strings and checkNumberStart is sent as text. Every
     * error result leaves the local store untouched.
     */
    suspend fun networkAdd(checkBook: Checkbook): UIState<CheckbookResponse> {
        log(checkBook, "add server")

        val checkbookUuid = checkBook.checkbookUuid
        val checkCounts = checkBook.checkCounts
        val title = checkBook.title ?: ""
        val bankUuid = checkBook.bank_uuid ?: ""
        val accountNumber = checkBook.accountNumber ?: ""
        val bankBranchName = checkBook.bankBranchName ?: ""
        val bankBranchCode = checkBook.bankBranchCode ?: ""
        val checkNumberStart = "${checkBook.checkNumberStart}"

        val response = network.add(
            uuid = checkbookUuid,
            title = title,
            bankUuid = bankUuid,
            accountNumber = accountNumber,
            bankBranchName = bankBranchName,
            bankBranchCode = bankBranchCode,
            checkNumberStart = checkNumberStart,
            checkCount = checkCounts
        )

        when (response) {
            is NetworkResponse.ApiError -> {
                // A 401 marks the user as logged out in preferences before the API error is
                // returned to the caller.
                if (response.code == 401) {
                    storeLogOutData()
                }
                return UIState.ApiError(response.body)
            }
            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))
            is NetworkResponse.Success -> {
                return if (response.body == null) UIState.Error(Exception("something is wrong "))
                else {
                    // The local row is written only after the server returns a body, so a failed
                    // or empty response adds nothing locally.
                    localAdd(checkBook)
                    UIState.Success(response.body)
                }
            }
            is NetworkResponse.UnknownError -> return UIState.Error(Exception(response.error))
        }


    }

    /**
     * Same flow as networkAdd, but it also sends isArchive. On success it goes through
     * localUpdate, which restamps updateAt and moves the checks to the checkbook's bank.
     */
    suspend fun networkUpdate(checkBook: Checkbook): UIState<CheckbookResponse> {

        log(checkBook, "update server")

        val checkbookUuid = checkBook.checkbookUuid
        val checkCounts = checkBook.checkCounts
        val title = checkBook.title ?: ""
        val bankUuid = checkBook.bank_uuid ?: ""
        val accountNumber = checkBook.accountNumber ?: ""
        val bankBranchName = checkBook.bankBranchName ?: ""
        val bankBranchCode = checkBook.bankBranchCode ?: ""
        val checkNumberStart = "${checkBook.checkNumberStart}"
        val isArchive = checkBook.isArchive

        val response = network.update(
            uuid = checkbookUuid,
            title = title,
            bankUuid = bankUuid,
            accountNumber = accountNumber,
            bankBranchName = bankBranchName,
            bankBranchCode = bankBranchCode,
            checkNumberStart = checkNumberStart,
            checkCount = checkCounts,
            isArchive = isArchive
        )

        when (response) {
            is NetworkResponse.ApiError -> {
                if (response.code == 401) {
                    storeLogOutData()
                }
                return UIState.ApiError(response.body)
            }
            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))
            is NetworkResponse.Success -> {
                return if (response.body == null) UIState.Error(Exception("something is wrong "))
                else {
                    localUpdate(checkBook)
                    UIState.Success(response.body)
                }
            }
            is NetworkResponse.UnknownError -> return UIState.Error(Exception(response.error))
        }

    }

    /**
     * Only the uuid is sent. The local row is removed only when the server replies with a body; on
     * any error the checkbook stays in the local store.
     */
    suspend fun networkDelete(checkBook: Checkbook): UIState<BaseResponseModel> {
        log(checkBook, "delete server")

        val checkbookUuid = checkBook.checkbookUuid

        val response = network.delete(uuid = checkbookUuid)

        when (response) {
            is NetworkResponse.ApiError -> {
                if (response.code == 401) {
                    storeLogOutData()
                }
                return UIState.ApiError(response.body)
            }
            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))
            is NetworkResponse.Success -> {
                return if (response.body == null) UIState.Error(Exception("something is wrong "))
                else {
                    localDelete(checkBook)
                    UIState.Success(response.body)
                }
            }

            is NetworkResponse.UnknownError -> return UIState.Error(Exception(response.error))
        }

    }

    /**
     * Debug dump of the fields sent to the server; both timestamps are formatted through Converter
     * the way the server expects them.
     */
    private fun log(checkBook: Checkbook, command: String) {
        Timber.d(
            "checkbook to " + command + " items=" +
                    "uuid = ${checkBook.checkbookUuid},\n" +
                    "title = ${checkBook.title ?: ""},\n" +
                    "bankUuid = ${checkBook.bank_uuid ?: ""},\n" +
                    "accountNumber = ${checkBook.accountNumber ?: ""},\n" +
                    "bankBranchName = ${checkBook.bankBranchName ?: ""},\n" +
                    "bankBranchCode = ${checkBook.bankBranchCode ?: ""},\n" +
                    "checkNumberStart = ${checkBook.checkNumberStart},\n" +
                    "isArchive = ${checkBook.isArchive},\n" +
                    "update_At = ${Converter.convertTimestampToServerFormat(checkBook.updateAt)},\n" +
                    "create_at = ${Converter.convertTimestampToServerFormat(checkBook.createAt)},\n" +
                    "checkCount = ${checkBook.checkCounts},\n"
        )
    }

    /**
     * Suspends until the access token flow emits, then returns its first value.
     */
    suspend fun getAccessToken() = dataStore.getAccessTokenFlow.first()

    /**
     * Test data generator that returns how many checkbooks were accepted. An empty bank list
     * returns 0 at once, and each checkbook gets a random bank, random number fields and a check
     * count of 50, 20 or 10.
     */
    suspend fun seedCheckbook(count: Int, allBanks: List<BankModel>): Int {
        var successfulItems = 0
        for (i in 1..count) {
            if (allBanks.isEmpty()) return 0
            val randomBank = allBanks.random()
            val durations = arrayOf(50, 20, 10)

            val checkBook = Checkbook(
                checkbookUuid = UUID.randomUUID().toString(),
                title = "دفترچه شماره $i",
                accountNumber = RalreniaTester.randomWithRange(10000000, 88888888).toString(),
                bankBranchCode = RalreniaTester.randomWithRange(1000, 9999).toString(),
                bankBranchName = "شعبه خیابان " + RalreniaTester.randomWithRange(1, 200),
                checkNumberStart = RalreniaTester.randomWithRange(111111, 999999),
                checkCounts = durations.random(),
                isArchive = RalreniaTester.randomWithRange(0, 1),
                bank_id = randomBank.bankID,
                bank_uuid = randomBank.bankUuid,
                updateAt = System.currentTimeMillis().toDouble(),
                createAt = System.currentTimeMillis().toDouble()
            )

            // Only UIState.Success is counted. An ApiError result falls into the else branch and
            // is logged as unhandled.
            val result = networkAdd(checkBook)
            when (result) {
                is UIState.Success -> {
                    localAdd(checkBook)
                    successfulItems++
                }
                is UIState.Error -> Timber.e("Error adding checkbook: ${result.exception.message}")
                else -> Timber.e("Unhandled result")
            }
        }
        return successfulItems
    }


    /**
     * A null list does nothing. Each server item is matched to a local row by uuid. With no local
     * row, it is added unless the server marks it deleted. With a local row, a deleted item
     * removes it, and otherwise the server copy replaces it only when the server copy is newer.
     */
    fun sync(serverList: List<CheckbookItem>?) {
        Timber.i("There is/are ${serverList?.size} checkbooks unsynced")
        serverList?.forEach { itemFromServer ->
            val checkbookLocal = this.checkbookLocal.findByUuid(itemFromServer.uuid)
            if (checkbookLocal == null) {
                if (itemFromServer.deletedAt == null) addServerCheckbookToLocal(itemFromServer)
                else Timber.v("this checkbook removed on server id =${itemFromServer.uuid}")
            } else {
                if (itemFromServer.deletedAt == null) {
                    // Compares the local millisecond stamp with the converted server time.
                    // Example: local 1000 and server 2000 means the server copy is applied; on a
                    // tie or when local is newer, the local row is kept.
                    if (checkbookLocal.updateAt < Converter.convertServerTimeToTimeStamp(
                            itemFromServer.updatedAt
                        )
                    ) handleUpdateServerSideToLocal(itemFromServer, checkbookLocal)
                    else Timber.v("checkbook is update and don't need to be change")
                } else {
                    // Server deletion is applied without comparing timestamps, so it removes the
                    // row even when the local copy was edited later.
                    this.checkbookLocal.delete(checkbookLocal)
                    log(checkbookLocal, "delete local")
                }

            }
        }
    }

    /**
     * Rebuilds the entity from the server item and maps its bank uuid to a local bank id. It
     * reuses the existing row's checkbookID so the update hits that row; a null current item gives
     * id 0.
     */
    private fun handleUpdateServerSideToLocal(
        serverDataItem: CheckbookItem,
        currentLocalItem: Checkbook?,
    ) {
        log(serverDataItem.toLocalWithoutLocalId(), "Server To local")
        val checkbookLocal = serverDataItem.toLocalWithoutLocalId().apply {
            // A server checkbook whose bank has not been synced yet is skipped here, as in
            // addServerCheckbookToLocal.
            bank_id = bankRepository.localFindByUuid(serverDataItem.bank_uuid)?.bankID ?: run {
                Timber.w("There is not bank with this uuid ${serverDataItem.bank_uuid} so this checkbook dont updated")
                // Because apply is inline, this return leaves handleUpdateServerSideToLocal, so
                // nothing is written for this item.
                return
            }
            checkbookID = currentLocalItem?.checkbookID ?: 0
        }
        // Writes through the DAO directly rather than localUpdate, so updateAt is not restamped
        // with the device clock.
        this.checkbookLocal.update(checkbookLocal)
        updateBankIdOfChecksOfCheckbooks(checkbookLocal.checkbookID, checkbookLocal.bank_id)
        log(checkbookLocal, "Update local")
    }

    /**
     * Looks the bank up through the checkbook DAO, not bankRepository; a null bank_uuid is
     * searched as "0". Without a matching bank the checkbook is skipped and only a warning is
     * logged.
     */
    private fun addServerCheckbookToLocal(serverDataItem: CheckbookItem) {
        val checkbookLocal = serverDataItem.toLocalWithoutLocalId()
        val bank = this.checkbookLocal.findBankByUuid(checkbookLocal.bank_uuid ?: "0")
        if (bank != null) {
            checkbookLocal.bank_id = bank.bankID
            this.checkbookLocal.add(checkbookLocal)
            log(checkbookLocal, "add local")
        } else Timber.w(
            "There is not bank with this uuid ${checkbookLocal.bank_uuid} " +
                    "so this checkbook dont added"
        )
    }

    suspend fun doesUserHaveData(): Boolean {
        val doesUserHaveData = checkbookLocal.doesUserHaveData()
        Timber.v("are there any checkbooks =$doesUserHaveData")
        return doesUserHaveData
    }

    /**
     * Sets the login flag to false in the preferences store and returns the resulting Preferences.
     */
    private suspend fun storeLogOutData(): Preferences {
        return dataStore.storeIsLogin(false)
    }

    fun localFindByUuid(checkBookUuid: String): Checkbook? {
        return checkbookLocal.findByUuid(checkBookUuid)
    }
    /**
     * Returns the DAO's Flow for the checkbook with this local id together with its bank.
     */
    fun findCheckbookAndBankById(checkBookId: Int): Flow<CheckbookAndBank> {
        return checkbookLocal.findCheckbookAndBankById(checkBookId)
    }

    /**
     * Clears the checkbook table through the DAO, and this method itself issues no call for
     * checks.
     */
    fun deleteAll() {
        checkbookLocal.deleteAll()
    }

}
