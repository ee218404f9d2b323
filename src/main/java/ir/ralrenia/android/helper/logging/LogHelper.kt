/*
 * Appends log text to a per-device file and builds a share intent for that same file. storeTimber
 * writes a header with the creation time and device details only when the file is missing, then
 * appends the given text followed by a line break. getLogFile supplies the path to both methods.
 * IO errors are printed and swallowed, so a failed write loses that entry without the caller
 * knowing.
 */
package ir.ralrenia.android.helper.logging

import android.app.Activity
import android.content.Intent

import androidx.core.content.FileProvider

import ir.ralrenia.android.BaseApplication
import ir.ralrenia.android.helper.Helper
import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

import kotlin.jvm.JvmStatic

object LogHelper {

    fun storeTimber(logData: String) {
        val logFile = getLogFile()
        val shortDateTime = PersianCalendar(System.currentTimeMillis())
                .getPersianShortDateTime()

        // The header is written only when the file is first created; later calls go straight to
        // the append below.
        if (!logFile.exists()) {
            try {
                logFile.createNewFile()
                val buf = BufferedWriter(FileWriter(logFile, true))
                buf.append("Log create at :$shortDateTime \n" +
                        " versionName=0.2 w beta  \n" +
                        "version code=1 \n" +
                        "Device=${Helper.getDeviceBrand()}\n" +
                        "DeviceName=${Helper.getDeviceName()}\n" +
                        "OperationSystem=${Helper.getDeviceOsVersion()} \n")
                buf.newLine()
                buf.flush()
                buf.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        try {
            // BufferedWriter for performance, true to set append to file flag
            val buf = BufferedWriter(FileWriter(logFile, true))
            buf.append(logData)
            buf.newLine()
            buf.flush()
            buf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //region Retrieving stored log data

    fun getLogFile(): File {
        return File(BaseApplication.TIMBER_LOG_FILE_PATH, "${Helper.getDeviceName()}-logs.txt")
    }

    @JvmStatic
    fun getTimberLogShareIntent(activity: Activity): Intent {
        val logFile = getLogFile()
        // FileProvider.getUriForFile throws if the file is not under a path configured for this
        // authority, and this runs before the existence check below.
        val logFileUri = FileProvider.getUriForFile(
                activity,
                "ir.ralrenia.android.provider",
                logFile)

        // A missing file is reported as a NullPointerException, so callers must catch that type
        // and not an IO error.
        if (!logFile.exists()) {
            throw NullPointerException("Share File not exists")
        }

        // Only a wildcard MIME type and the file URI as the stream extra are set, so the user
        // picks the receiving app.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "*/*" //MIME type
        sendIntent.putExtra(Intent.EXTRA_STREAM, logFileUri)
        return sendIntent
    }

    //endregion
}
