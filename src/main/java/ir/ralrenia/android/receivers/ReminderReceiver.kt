/*
 * Only logs the received intent's action; it does nothing else.
 */
package ir.ralrenia.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.e("*************************************************************")
        Timber.w("**************************************************************inent=${intent?.action}")

    }

    companion object {
        /**
         * The string differs from PlaySoundReceiver's constant of the same name.
         */
        val ACTION_PLAY_SOUND = "ir.ralrenia.android.receivers.REMIND_CHECK"
    }
}
