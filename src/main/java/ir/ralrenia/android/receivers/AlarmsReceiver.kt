/*
 * Turns fired alarm broadcasts into screens: ACTION_FIRED_REMINDER opens ActivityReminder and
 * ACTION_FIRED_ALARM opens ActivityAlarm, and each screen gets the check id from EXTRA_ID. Intents
 * with any other action are logged and then ignored.
 */
package ir.ralrenia.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ir.ralrenia.android.ui.activities.ActivityAlarm
import ir.ralrenia.android.ui.activities.ActivityReminder
import timber.log.Timber

class AlarmsReceiver : BroadcastReceiver() {
    companion object {

        const val ACTION_FIRED_ALARM = "ir.ralrenia.android.ACTION_FIRED_ALARM"
        const val ACTION_FIRED_REMINDER = "ir.ralrenia.android.ACTION_FIRED_REMINDER"
        /**
         * Key under which the check id travels, both in the incoming broadcast and in the intent
         * that starts the activity.
         */
        const val EXTRA_ID = "intent.extra.check.id"
    }

    override fun onReceive(context: Context, intent: Intent) {
        Timber.i("action=${intent.action}")

        when (intent.action) {
            ACTION_FIRED_REMINDER -> {
                openActivityReminder(context, intent)
            }
            ACTION_FIRED_ALARM -> {
                openActivityAlarm(context, intent)
            }
        }
    }

    /**
     * Open activity reminder
     *
     * @param context
     * @param intent  which has check id as an extra value
     */
    private fun openActivityReminder(context: Context, intent: Intent) {
        val intentAlarm = Intent(
            context,
            ActivityReminder::class.java
        )
        // A missing extra is forwarded as id 0.
        intentAlarm.putExtra(EXTRA_ID, intent.getIntExtra(EXTRA_ID, 0))
        // NEW_TASK is required to start an activity from a receiver's non-activity context.
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the screen off the back stack and out of the
        // recents list once the user leaves it.
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intentAlarm)
    }

    /**
     * Same steps as openActivityReminder, but the target is ActivityAlarm.
     */
    private fun openActivityAlarm(context: Context, intent: Intent) {
        val intentAlarm = Intent(
            context,
            ActivityAlarm::class.java
        )
        intentAlarm.putExtra(EXTRA_ID, intent.getIntExtra(EXTRA_ID, 0))
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intentAlarm)
        Timber.w("Start Activity")
    }
}
