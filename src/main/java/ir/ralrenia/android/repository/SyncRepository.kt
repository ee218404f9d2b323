/*
 * Synchronises banks, checkbooks and checks between the server and the local repositories, and
 * starts and watches the background sync work. pullBankAndCheckbooksAfterSuccessPullChecks sends
 * the stored sync time, saves the returned banks, checkbooks and new sync date, and only then runs
 * the paged check pull whose result it returns. runSyncWorker enqueues the DataSyncWorker job and
 * reports its final state to a callback. The last-sync timestamps in UserPreferencesRepository are
 * the state shared between calls, and a 401 from the bank and checkbook pull clears the login
 * flag.
 */
package ir.ralrenia.android.repository

import android.content.Context

import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.squareup.moshi.Moshi

import dagger.hilt.android.qualifiers.ApplicationContext

import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.da.SyncDataAccess
import ir.ralrenia.android.data.network.helpers.Converter
import ir.ralrenia.android.data.network.model.CheckResponse
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.SyncBankAndCheckbookResponse
import ir.ralrenia.android.data.preferences.UserPreferencesRepository
import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.notification.SyncNotification
import ir.ralrenia.android.workers.DataSyncWorker

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

import timber.log.Timber

class SyncRepository @Inject constructor(
    private val dataStore: UserPreferencesRepository,
    private val checkRepository: CheckRepository,
    private val bankRepository: BankRepository,
    private val checkbookRepository: CheckbookRepository,
    private val network: SyncDataAccess,
    @ApplicationContext private val context: Context,
    private val moshi: Moshi,
) {
    /**
     * A missing stored time falls back to 0 before conversion. Any non-success response returns
     * before anything is saved; the error branches of the when return from the function, so the
     * outer response is always the non-null body.
     */
    suspend fun pullBankAndCheckbooksAfterSuccessPullChecks(): UIState<SyncBankAndCheckbookResponse> {
        Timber.w("worker  call api")
        val getBankAndCheckbookLastSyncTime: Long = dataStore
            .lastBankAndCheckbookSyncTime.first() ?: 0
        Timber.d("worker last Bank And Checkbook SyncTime= ${Converter.convertTimestampToServerFormat(getBankAndCheckbookLastSyncTime.toDouble())}")
        val lastSyncTime = Converter.convertTimestampToServerFormat(getBankAndCheckbookLastSyncTime.toDouble())

        val response = when (val response = network.pullBankAndCheckbook(lastSyncTime)) {
            is NetworkResponse.Success -> {
                response.body
                    ?: return UIState.Error(Exception("something is wrong "))
            }

            is NetworkResponse.ApiError -> {
                if (response.code == 401) storeLogOutData()
                return UIState.ApiError(response.body)
            }

            is NetworkResponse.NetworkError -> return UIState.Error(Exception("No internet connection"))
            is NetworkResponse.UnknownError -> {
                response.error.printStackTrace()
                return UIState.Error(Exception(response.error))
            }
        }

        // Banks are synced before checkbooks, then the server's syncDate is converted to a
        // timestamp and stored, so the next call sends that time instead of the old one.
        bankRepository.sync(response.banksAndCheckbooks.bankList)
        checkbookRepository.sync(response.banksAndCheckbooks.checkbookList)
        val lastSyncTime2 =
            Converter.convertServerTimeToTimeStamp(response.banksAndCheckbooks.syncDate).toLong()
        storeLatestSyncDate(lastSyncTime2)
        Timber.i("worker checkbookList=${response.banksAndCheckbooks.checkbookList.size}")

        // Checks are pulled only after banks and checkbooks are saved; if pullCheck fails, the
        // bank and checkbook sync time has already moved forward and is not rolled back.
        return pullCheck()
    }

    /**
     * Enqueues the sync work and then collects the WorkInfo list for the unique name DataSyncWork;
     * the LiveData-backed flow does not complete, so this call keeps suspending and may invoke
     * callback more than once until its coroutine is cancelled.
     */
    suspend fun runSyncWorker(callback:(UIState<SyncBankAndCheckbookResponse>)->Unit) {
        Timber.i("worker runSyncWorker from repository")
        DataSyncWorker.enqueueUniqueSync(context)

        val totalWorks = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(
            "DataSyncWork"
        ).asFlow()

        // Only react when the state or id of the latest work changes
        FilteredWorkInfoFlow(totalWorks)
            .distinctUntilChanged { old, new ->
                old.lastOrNull()?.state == new.lastOrNull()?.state && old.lastOrNull()?.id == new.lastOrNull()?.id
            }.collect {
                // The last WorkInfo in the list is treated as the latest run; last() throws if the
                // list is empty.
                val info = it.last()
                val count = it.size
                val id = info.id
                val state = info.state
                Timber.v("worker count=$count id=$id state=$state ")
                // SUCCEEDED and FAILED both dismiss the sync notification; SUCCEEDED reports an
                // empty SyncBankAndCheckbookResponse and FAILED an Error. Other states, CANCELLED
                // included, are only logged and the callback is not called.
                if (info.state == WorkInfo.State.SUCCEEDED) {
                        SyncNotification(context).cancel(context)
                        callback(UIState.Success(SyncBankAndCheckbookResponse.empty()))
                    } else if (info.state == WorkInfo.State.FAILED) {
                        SyncNotification(context).cancel(context)
                        callback(UIState.Error(Exception("Sync cancelled")))
                    } else {
                        Timber.d("Worker is still running: ${info.state}")
                    }

            }
    }

    private suspend fun storeLatestSyncDate(date: Long) {
        dataStore.storeLastBankAndCheckbookSyncTime(date)
    }

    /**
     * Pulls checks page by page using the stored check sync time and hands all of them to
     * checkRepository in one sync call, together with the syncDate of the last page.
     */
    private suspend fun pullCheck(): UIState<SyncBankAndCheckbookResponse> {

        val getCheckBookLastSyncTime: Long = dataStore.lastCheckSyncTime.first() ?: 0

        var checkBookLastSyncTime: String? = Converter.convertTimestampToServerFormat(getCheckBookLastSyncTime.toDouble())

        // An empty string from the converter becomes null, so the request carries no sync time
        // rather than an empty one.
        if (checkBookLastSyncTime!!.isEmpty()) checkBookLastSyncTime = null
        Timber.d("worker last Check SyncTime= ${Converter.convertTimestampToServerFormat(getCheckBookLastSyncTime.toDouble())}")
        dataStore.getAccessToken()

        try {

            // Fetch every page of checks before storing them together
            val items = ArrayList<CheckResponse.Check>()
            var syncDate = ""
            var page = 1
            val pageSize = 500
            var response =
                network.pullCheck(checkBookLastSyncTime, page, pageSize)
            // Each pass handles the current response, then fetches the next page until page
            // exceeds meta.last_page. Example: with last_page 3, pages 1, 2 and 3 are requested;
            // after page 3, page becomes 4 and the loop stops. A missing meta counts as one page.
            while (true) {
                // On an HTTP error the error body is parsed with Moshi, and the message is the
                // first description, else the first name, else message, else a fixed fallback
                // text. Pages already collected are dropped, since nothing is saved before the
                // loop ends.
                if (!response.isSuccessful) {
                    Timber.e("Error getting items: ${response.body()?.message}")
                    val errorAdapter = moshi.adapter(ErrorResponse::class.java)
                    val errorResponse = errorAdapter.fromJson(response.errorBody()!!.string())
                    val errorMsg = errorResponse?.errors?.description?.first()
                        ?: errorResponse?.errors?.name?.first() ?: errorResponse?.message
                        ?: "خطایی رخ داد"
                    return UIState.Error(Exception(errorMsg))
                }

                val response1 = response.body() ?: return UIState.Error(
                        Exception("something is wrong , body was null")
                    )

                items.addAll(response1.checkList)
                syncDate = response1.syncDate

                // The 500 ms pause runs after every page, the last one included, so three pages
                // add 1.5 s in total.
                kotlinx.coroutines.delay(500)

                page++
                val totalPages = response.body()?.meta?.last_page ?: 1
                if (page > totalPages) {
                    break
                }

                response =
                    network.pullCheck(checkBookLastSyncTime, page, pageSize)

            }

            // Checks are saved only once every page has arrived.
            checkRepository.sync(items, syncDate)


            return UIState.Success(SyncBankAndCheckbookResponse.empty())

        } catch (ex: Exception) {
            ex.printStackTrace()
            UIState.Error(ex)

            return UIState.Error(Exception("cant get all checks"))

        }


    }

    /**
     * Asks checks, then banks, then checkbooks, and stops at the first repository that reports
     * data.
     */
    suspend fun isThereAnyData(): Boolean {

            return if (checkRepository.doesUserHaveData()) true
            else if (bankRepository.doesUserHaveData()) true
            else checkbookRepository.doesUserHaveData()
    }


    /**
     * Delegates to checkbookRepository and returns its Int result unchanged.
     */
    suspend fun seedCheckbook(
        count: Int,
        allBanks: List<BankModel>
    ): Int = checkbookRepository.seedCheckbook(count, allBanks)

    private suspend fun storeLogOutData() =
        dataStore.storeIsLogin(false)

    /**
     * Deletes checks, then checkbooks, then banks; the sync times in UserPreferencesRepository are
     * left as they are, so a later pull still sends the last stored times.
     */
    fun cleanRoomData() {
        checkRepository.deleteAll()
        checkbookRepository.deleteAll()
        bankRepository.deleteAll()
    }

}


private const val PULL_CHECK_COUNT = 500
