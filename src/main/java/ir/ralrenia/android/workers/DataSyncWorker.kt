/*
 * Runs a one-off background sync that waits for a network connection, as a Hilt-injected coroutine
 * worker. enqueueUniqueSync queues it under a fixed unique name and shows the sync notification.
 * doWork then shows the notification again, calls the repository pull, and maps the returned
 * UIState to a WorkManager result, logging each failure kind.
 */
package ir.ralrenia.android.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.notification.SyncNotification
import ir.ralrenia.android.repository.SyncRepository

import timber.log.Timber

@HiltWorker
class DataSyncWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: SyncRepository
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val TAG = "DataSyncTag"
        const val WORK_NAME = "DataSyncWork"

        /**
         * With KEEP, if a DataSyncWork request is still pending or running, the new request is
         * dropped, so repeated calls never stack syncs. The manager is returned so callers can
         * observe the work, for example by TAG.
         */
        fun enqueueUniqueSync(context: Context): WorkManager {
            Timber.v("init sync worker")

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<DataSyncWorker>()
                .setConstraints(constraints)
                .addTag(TAG)
                .build()

            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)

            // The notification is created at enqueue time, which can be before the network
            // constraint is met.
            SyncNotification(context).createNotification()

            return workManager
        }
    }

    override suspend fun doWork(): Result {
        Timber.v("start worker doWork")

        SyncNotification(context).createNotification()

        // Only Success ends in success. Error, ApiError and any other UIState all fail the work
        // without a retry.
        when (val syncResult = repository.pullBankAndCheckbooksAfterSuccessPullChecks()) {
            is UIState.Success -> {
                // This branch's value is not returned. Control falls through to the final success
                // return after logging.
                Result.success()
                Timber.v("worker success")
            }
            is UIState.Error -> {
                syncResult.exception.printStackTrace()
                Timber.e("worker Error" + syncResult.exception.message, syncResult.exception)
                return Result.failure()
            }
            is UIState.ApiError<*> -> {
                Timber.e("worker API error: ${syncResult.data}")
                return Result.failure()
            }
            else -> {
                Timber.w("worker failed: $syncResult")
                return Result.failure()
            }
        }
        return Result.success()
    }
}
