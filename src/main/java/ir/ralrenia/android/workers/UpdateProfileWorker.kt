/*
 * Calls updateProfileId and then generateFileTempLink in one background job that waits for a
 * network connection. enqueuePeriodicSync queues a single one-time request under an id chosen by
 * the caller and shows the profile notification. doWork runs the two repository calls in order and
 * succeeds only if both return UIState.Success.
 */
package ir.ralrenia.android.workers

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ir.ralrenia.android.repository.UIState
import ir.ralrenia.android.helper.notification.SyncNotification
import ir.ralrenia.android.helper.notification.UpdateProfileNotification
import ir.ralrenia.android.repository.AccountRepository

import java.util.UUID

import timber.log.Timber

@HiltWorker
class UpdateProfileWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val accountRepository: AccountRepository
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * The request built here is one-time, and the caller's UUID becomes its work id, so the
         * caller can look up this run by that id. enqueue is not unique, so each call adds another
         * request.
         */
        fun enqueuePeriodicSync(context: Context, randomId: UUID): WorkManager {
            Timber.v("init worker doWork")

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<UpdateProfileWorker>()
                .setId(randomId)
                .setConstraints(constraints)
                .build()

            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)

            UpdateProfileNotification(context).createNotification()

            return workManager
        }
    }

    override suspend fun doWork(): Result {
        Timber.v("start worker doWork")

        // doWork shows the sync notification here, not the profile notification shown at enqueue.
        SyncNotification(context).createNotification()

        // The temp link step runs only after updateProfileId succeeds. A failure at either stage
        // returns failure, never retry, so WorkManager does not rerun the job.
        val workResult = when (val syncResult = accountRepository.updateProfileId()) {
            is UIState.Success -> {
                when (val state = accountRepository.generateFileTempLink()) {
                    is UIState.Success -> {
                        Timber.v("Profile update successfully, temp link generate success full")
                        Result.success()
                    }
                    is UIState.Error -> {
                        Timber.e(state.exception.message, state.exception)
                        Result.failure()
                    }
                    is UIState.ApiError<*> -> {
                        Timber.e("API error: $state")
                        Result.failure()
                    }
                    else -> {
                        // Any other state from generateFileTempLink fails the work without
                        // logging.
                        Result.failure()
                    }
                }
            }
            is UIState.Error -> {
                Timber.e(syncResult.exception.message, syncResult.exception)
                Result.failure()
            }
            is UIState.ApiError<*> -> {
                Timber.e("API error: $syncResult")
                Result.failure()
            }
            else -> {
                // Any other state from updateProfileId also fails without logging, and the temp
                // link step is skipped.
                Result.failure()
            }
        }
        return workResult
    }
}
