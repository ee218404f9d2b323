/*
 * Keeps a local bank table in step with a server. The add, update and delete calls go to the
 * server first, and the matching local change is made only when the response is a Success with a
 * non-null body. Every other outcome is turned into a UIState, and an ApiError with code 401 also
 * stores the user as logged out. sync merges a server list into the local table by uuid: it adds,
 * deletes or overwrites rows, using timestamps to decide on overwrites. The plain local reads pass
 * straight through to the DAO.
 */
package ir.ralrenia.android.repository

import androidx.datastore.preferences.core.Preferences

import ir.ralrenia.android.data.local.dao.BankDao
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.BankDataAccess
import ir.ralrenia.android.data.network.helpers.Converter
import ir.ralrenia.android.data.network.model.BankDataModel
import ir.ralrenia.android.data.network.model.BankItem
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.repository.UIState

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import timber.log.Timber

class BankRepository @Inject constructor(
        private val localDa: BankDao,
        private val networkDa: BankDataAccess,
        private val dataStore: UserPreferencesRepository,
) {
    fun localFindBankById(bankId: Int): BankModel {
        return localDa.getBankById(bankId)
    }

    fun localFindByUuid(bankUuid: String): BankModel? {
        return localDa.getBankByUuid(bankUuid)
    }

    private fun localAddBank(model: BankModel) {
        // Whatever logo the caller set is replaced with the default picture name before the row is
        // stored.
        model.logoUrl = BankModel.DEFAULT_BANK_PIC_NAME
        localDa.add(model)
    }

    suspend fun networkAdd(bankName: String): UIState<BankDataModel> {
        // The uuid is made on the client, so the server record and the later local row share the
        // same key. createAt and updateAt come from two separate clock reads and can differ by a
        // millisecond.
        val newBank = BankModel(
                bankUuid = UUID.randomUUID().toString(),
                name = bankName,
                isUserBank = true,
                createAt = System.currentTimeMillis().toDouble(),
                updateAt = System.currentTimeMillis().toDouble()
        )
        // Nothing is written locally before this call returns, so a failed request leaves the
        // local table unchanged.
        val networkResponse = networkDa.add(bankName, newBank.bankUuid)
        return when (networkResponse) {
            is NetworkResponse.Success -> {
                val data = networkResponse.body
                // A Success with an empty body is reported as an error and no local row is added.
                if (data != null) {
                    localAddBank(newBank)
                    UIState.Success(data)
                } else {
                    UIState.Error(Exception("خطا در افزودن بانک"))
                }
            }

            is NetworkResponse.ApiError -> {
                // Only a 401 clears the stored login flag. Any other API error code just hands its
                // body to the caller.
                if (networkResponse.code == 401) {
                    storeLogOutData()
                }
                UIState.ApiError(networkResponse.body)
            }

            is NetworkResponse.NetworkError -> {
                UIState.Error(Exception("دستگاه به اینترنت متصل نیست"))
            }

            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(networkResponse.error))
            }
        }
    }

    private suspend fun getAccessToken(): String {
        return dataStore.getAccessToken()
    }

    fun localAllBanksFlow(): Flow<List<BankModel>> {
        return localDa.getAllBanks()
    }

    fun getUserAllBanks(): List<BankModel> {
        return localDa.getUserAllBanks()
    }

    suspend fun networkUpdate(model: BankModel): UIState<BankDataModel> {
        // A null name is sent as an empty string, and the same empty string is written locally on
        // success.
        val networkResponse = networkDa.update(model.bankUuid, model.name ?: "")
        return when (networkResponse) {
            is NetworkResponse.Success -> {
                val data = networkResponse.body
                if (data != null) {
                    // The local row is found by uuid and its updateAt is set to the current time,
                    // not to any time from the server.
                    localUpdate(model.bankUuid, model.name ?: "")
                    UIState.Success(data)
                } else {
                    UIState.Error(Exception("خطا در بروزرسانی"))
                }
            }

            is NetworkResponse.ApiError -> {
                if (networkResponse.code == 401) {
                    storeLogOutData()
                }
                UIState.ApiError(networkResponse.body)
            }

            is NetworkResponse.NetworkError -> {
                // Here a missing connection gives UIState.NoInternet, while networkAdd and
                // networkDelete give UIState.Error. Callers must handle both.
                UIState.NoInternet
            }

            is NetworkResponse.UnknownError -> {
                networkResponse.error.printStackTrace()
                UIState.Error(Exception(networkResponse.error))
            }
        }
    }

    suspend fun networkSeedBanks(count: Int): Int {
        var add = 0
        // Names run from Bank-1 to Bank-count; for example, a count of 3 tries Bank-1, Bank-2 and
        // Bank-3. A count of 0 or less skips the loop and returns 0.
        for (i in 1..count) {
            val result = networkAdd("Bank-$i")
            // Only a Success adds to the returned total. ApiError and NoInternet results fall into
            // the else branch.
            when (result) {
                is UIState.Success -> {
                    add++
                    Timber.i("bank add Bank-$i")
                }

                is UIState.Error -> println("Error adding bank: ${result.exception.message}")
                else -> println("Unhandled result")
            }
        }
        return add
    }

    suspend fun sync(serverBankList: List<BankItem>?) {
        // A null list logs a null size and changes nothing.
        Timber.i("There is/are ${serverBankList?.size} banks unsynced")
        serverBankList?.forEach { item ->
            val local = localDa.findByUuid(item.uuid)
            // There are four cases: new on the server and live, so add it; new but deleted, so
            // skip it; known and deleted, so delete it; known and live, so overwrite it only if
            // the server copy is newer.
            if (local == null) {

                //this item is on server only and it will be add to local
                if (item.deletedAt != null) {
                    Timber.d("this item is removed from server id=${item.uuid}")

                } else {
                    val new = item.toLocal()
                    localDa.add(new)
                    log(new, "add new and there is not update")
                }
            } else {
                if (item.deletedAt != null) {
                    // A server deletion removes the local row whatever the timestamps say.
                    localDa.delete(local)
                    log(local, "delete")
                } else {
                    val updateAt = Converter.convertServerTimeToTimeStamp(item.updatedAt)
                    // For example, a local updateAt of 1000.0 against a converted server value of
                    // 2000.0 overwrites the row. Equal values or a newer local value leave it as
                    // it is.
                    if (local.updateAt < updateAt) {
                        val asLocal = item.toLocal().apply {
                            // The existing local bankID is kept so that the update hits the
                            // current row instead of adding a new one.
                            bankID = local.bankID
                        }
                        localDa.update(asLocal)
                        log(asLocal, "update")
                    } else {
                        Timber.v("bank is update and don't need to be change id=${local.bankID}")
                    }
                }
            }
        }
    }

    private fun log(bankItem: BankModel, command: String) {
        Timber.d("bank to $command   bankItem=$bankItem")
    }

    suspend fun doesUserHaveData(): Boolean {
        return localDa.doesUserHaveData().also {
            Timber.v("are there any banks =$it")
        }
    }

    /**
     * update local data
     */
    private suspend fun localUpdate(uuid: String, name: String) {
        localDa.updateBankByUuid(uuid, name, System.currentTimeMillis().toDouble())
    }

    suspend fun networkDelete(model: BankModel): UIState<BankDataModel> {
        val networkResponse = networkDa.delete(model.bankUuid)
        return when (networkResponse) {
            is NetworkResponse.Success -> {
                val data = networkResponse.body
                if (data != null) {
                    // The local row is removed by uuid only after the server confirms with a body.
                    localDelete(model.bankUuid)
                    UIState.Success(data)
                } else {
                    UIState.Error(Exception("خطا در حذف بانک"))
                }
            }
            is NetworkResponse.ApiError -> {
                if (networkResponse.code == 401) {
                    storeLogOutData()
                }
                UIState.ApiError(networkResponse.body)
            }
            is NetworkResponse.NetworkError -> {
                // Unlike the other branches, this message is in English.
                UIState.Error(Exception("No internet connection"))
            }
            is NetworkResponse.UnknownError -> {
                UIState.Error(Exception(networkResponse.error))
            }

        }
    }

    private suspend fun localDelete(uuid: String) {
        localDa.deleteBankByUuid(uuid)
    }

    private fun localAddBankWithName(bankName: String) {
        val defaultLogoUrl = BankModel.DEFAULT_BANK_PIC_NAME

        // Fields not set here take the defaults of BankModel's constructor.
        val newBank = BankModel(name = bankName, logoUrl = defaultLogoUrl, isUserBank = true).apply {
            updateAt = System.currentTimeMillis().toDouble()
            createAt = System.currentTimeMillis().toDouble()
        }
        localDa.add(newBank)
    }

    private fun localUpdateName(bankName: String) {
        val entity = BankModel(name = bankName, logoUrl = BankModel.DEFAULT_BANK_PIC_NAME, isUserBank = true)
        entity.updateAt = System.currentTimeMillis().toDouble()
        localDa.update(entity)
    }

    private fun localUpdate(bankModel: BankModel) {
        localDa.update(bankModel)
    }


    /**
     * Returns the Preferences from storeIsLogin. Every caller in this class ignores it.
     */
    private suspend fun storeLogOutData(): Preferences {
        Timber.w("User Log outed")
        return dataStore.storeIsLogin(false)
    }

    /**
     * Clears only the local table; the server is not contacted.
     */
    fun deleteAll() {
        localDa.deleteAll()
    }
}
