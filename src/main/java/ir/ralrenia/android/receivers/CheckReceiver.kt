/*
 * Refreshes check alarms and the expired-check badge count whenever any broadcast reaches this
 * receiver, or when detectExpiredChecks is called directly. The work runs on a new background
 * thread, so the caller returns before the database queries finish.
 */
package ir.ralrenia.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ir.ralrenia.android.data.local.AppDatabase
import ir.ralrenia.android.helper.alarm.AlarmHelper
import java.util.Calendar
import kotlin.jvm.JvmStatic
import timber.log.Timber

class CheckReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "JobCheckServices"

        const val ACTION_CHECK = "ir.ralrenia.android.receivers.CHECKS"

        @JvmStatic
        fun detectExpiredChecks(context: Context) {
            Timber.i("Active alarm and expired check")
            Thread {
                val appDatabase: AppDatabase = AppDatabase.getAppDatabase(context)
                val calendar = Calendar.getInstance()
                // The expired count uses the current time, so it must be read before calendar is
                // moved back three days below.
                val diff = appDatabase.daoCheck().getCountOfExpiredChecks(calendar.timeInMillis)

                // 259200000 = 3 day
                calendar.add(Calendar.DAY_OF_YEAR, -3)
                // The cutoff passed to this query is three days before now, not the current time.
                val arrayList = appDatabase.daoCheck()
                    .findFirst200UpcomingChecks(calendar.timeInMillis)

                Timber.i("there are/is " + arrayList?.size + " checks to reminder (limit first 200 checks)")

                // The alarm list and the expired count are handed to AlarmHelper only after both
                // queries have finished on this thread.
                AlarmHelper.activeListOfAlarms(arrayList, context)
                AlarmHelper.counterBadger(diff, context)
            }.start()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive: ")
        // The intent's action is not checked, so every broadcast delivered here triggers a full
        // refresh.
        detectExpiredChecks(context)
    }

}
