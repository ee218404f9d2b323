/*
 * Reuses the add screen for launches from the home-screen widget, logging its own screen name and
 * broadcasting a dismiss action.
 */
package ir.ralrenia.android.widget

import android.content.Intent
import android.os.Bundle

import ir.ralrenia.android.receivers.AddCheckReceiver
import ir.ralrenia.android.ui.activities.ActivityAdd

class ActivityAddWidget : ActivityAdd() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("Add_check_widget")
    }

    override fun onResume() {
        super.onResume()

        // Ask AddCheckReceiver to dismiss
        val dismiss = Intent(this, AddCheckReceiver::class.java)
        dismiss.action = AddCheckReceiver.ACTION_DISMISS
        // Sent on every resume, not only the first, so returning to this screen repeats the
        // broadcast.
        sendBroadcast(dismiss)
    }
}
