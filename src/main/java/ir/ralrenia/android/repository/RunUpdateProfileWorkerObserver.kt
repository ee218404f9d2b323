/*
 * Logs each WorkInfo update verbosely, adding a verbose line on success and an error line on
 * failure.
 */
package ir.ralrenia.android.repository

import androidx.work.WorkInfo
import timber.log.Timber

internal class RunUpdateProfileWorkerObserver {
    operator fun invoke(info: WorkInfo?) {
        Timber.v("workInfo=$info state=${info?.state}")
        // A null info or any other state matches no branch, so only the first log runs.
        when {
            info?.state == WorkInfo.State.SUCCEEDED -> {
                Timber.v("worker= file generate successfully")
            }
            info?.state == WorkInfo.State.FAILED -> {
                Timber.e("worker= state=FAILED")
            }
        }
    }
}
