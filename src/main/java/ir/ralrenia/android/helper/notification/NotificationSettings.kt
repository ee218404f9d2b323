package ir.ralrenia.android.helper.notification

import android.content.Context

import androidx.core.app.NotificationManagerCompat

object NotificationSettings {

    /**
     * True when the user has not turned off this app's notifications.
     */
    fun checkPermission(context: Context): Boolean {
        // This reads only the app-wide switch; a single blocked notification channel does not make
        // it false.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
