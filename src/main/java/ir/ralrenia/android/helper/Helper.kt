package ir.ralrenia.android.helper

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar
import ir.ralrenia.android.receivers.CheckReceiver
import ir.ralrenia.android.receivers.PlaySoundReceiver

import timber.log.Timber

object Helper {

    private const val PACKAGE_NAME = "ir.ralrenia.android"
    private const val WEB_URL = "https://app.example"

    /**
     * A null context gives 0 (transparent), so callers holding a detached fragment's context do not
     * crash.
     */
    fun getColor(context: Context?, @ColorRes color: Int): Int {
        if (context == null) return 0
        return ContextCompat.getColor(context, color)
    }

    /**
     * A null context gives an empty text.
     */
    fun getString(context: Context?, @StringRes string: Int): String {
        if (context == null) return ""
        return context.getString(string)
    }

    fun showToast(text: String?, context: Context?) {
        if (context == null) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes text: Int, context: Context?) {
        if (context == null) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks CheckReceiver (registered by ActivityMain) to count the expired checks again and re-arm
     * the upcoming alarms; nothing happens while no receiver is registered.
     */
    fun sendCheckCounter(context: Context) {
        val intent = Intent(CheckReceiver.ACTION_CHECK)
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * PlaySoundReceiver plays the short bell, and only in normal ringer mode.
     */
    fun playSound(context: Context) {
        // An explicit component, so the receiver declared in the manifest gets it even where
        // implicit broadcasts to manifest receivers are not delivered.
        val intent = Intent(context, PlaySoundReceiver::class.java)
        intent.action = PlaySoundReceiver.ACTION_PLAY_SOUND
        context.sendBroadcast(intent)
    }

    fun CalendarInstance(timeInMillis: Long): PersianCalendar {
        return PersianCalendar(timeInMillis)
    }

    /**
     * Before Android 12 (S) exact alarms need no grant, so this is always true there.
     */
    fun canScheduleExactAlarms(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return alarmManager.canScheduleExactAlarms()
    }

    /**
     * Opens the system page where the user allows this app's exact alarms (Android 12 and above);
     * older versions have no such page and nothing opens.
     */
    fun openAlarmManager(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
        // The "package:" URI points the settings page at this app's own entry.
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }

    /**
     * Asks the user to exempt the app from battery optimisation, so alarms are not delayed.
     */
    fun openIntentGrantBatteryPermission(activity: Activity) {
        // Below Android 6 (M) there is no battery optimisation to exempt from, so nothing opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // isConnected reports a network link, not that the server can be reached.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    //region store links of the current build type

    /**
     * The page that opens the app in its store (ACTION_VIEW).
     */
    fun getOpenAppUrl(): String {
        return when (currentType()) {
            BUILD_TYPE.MYKET -> "myket://details?id=$PACKAGE_NAME"
            BUILD_TYPE.BAZAAR -> "bazaar://details?id=$PACKAGE_NAME"
            // The web build gives the same address from all three getters.
            BUILD_TYPE.WEB -> WEB_URL
        }
    }

    /**
     * The page where the user rates the app (opened with ACTION_EDIT).
     */
    fun getCommentUrl(): String {
        return when (currentType()) {
            BUILD_TYPE.MYKET -> "myket://comment?id=$PACKAGE_NAME"
            // Bazaar has no separate rating link here, so this gives the same page as
            // getOpenAppUrl().
            BUILD_TYPE.BAZAAR -> "bazaar://details?id=$PACKAGE_NAME"
            BUILD_TYPE.WEB -> WEB_URL
        }
    }

    /**
     * The web address of the app, used in share texts and report footers.
     */
    fun getAppUrl(): String {
        return when (currentType()) {
            BUILD_TYPE.MYKET -> "https://myket.ir/app/$PACKAGE_NAME"
            BUILD_TYPE.BAZAAR -> "https://cafebazaar.ir/app/$PACKAGE_NAME/"
            BUILD_TYPE.WEB -> WEB_URL
        }
    }

    //endregion

    //region device

    fun getDeviceName(): String = Build.MODEL

    fun getDeviceBrand(): String = Build.BRAND

    fun getDeviceOsVersion(): String = Build.VERSION.RELEASE

    //endregion

    //region free space, in megabytes

    /**
     * Measured on the app's own files dir, which lies on the internal data partition.
     */
    fun getAvailableInternalMemorySize(context: Context): Float {
        // Bytes divided by 1,048,576: 52,428,800 free bytes gives 50.0.
        val free = context.filesDir.usableSpace / (1024f * 1024f)
        Timber.d("free internal memory=$free MB")
        return free
    }

    @Suppress("DEPRECATION")
    fun getAvailableExternalMemorySize(): Float {
        // Uses the shared external storage root, not an app-specific folder.
        val free = Environment.getExternalStorageDirectory().usableSpace / (1024f * 1024f)
        Timber.d("free external memory=$free MB")
        return free
    }

    //endregion
}
