package ir.ralrenia.android.data.network.helpers

import ir.ralrenia.android.data.local.model.CheckModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Converts between the server's wire values and the local ones.
 * Times: locally epoch milliseconds (as Double, 0 = unset). The server writes record stamps in
 * ISO-8601 UTC ("2024-11-14T10:38:33.000000Z") and dates it is sent in "yyyy-MM-dd HH:mm:ss",
 * Tehran time ("2024-11-14 14:08:34"); the app sends the latter form.
 * Status: the lower-case name of CheckModel.Status. Type: "pay" (TYPE_PAY) or "get" (TYPE_GET).
 * Alarm time: "HH:mm", none when the local value is CheckModel.ALARM_OFF_TIME.
 * Bank registration: the registration date, empty when the check is not registered.
 */
object Converter {
    private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private val SERVER_TIME_ZONE: TimeZone = TimeZone.getTimeZone("Asia/Tehran")
    private const val TYPE_PAY = "pay"
    private const val TYPE_GET = "get"

    fun convertTimestampToServerFormat(timestamp: Double): String {
        // 0.0 means unset and becomes "", which convertServerTimeToTimeStamp turns back into 0.0.
        if (timestamp == 0.0) return ""
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH)
        format.timeZone = SERVER_TIME_ZONE
        return format.format(timestamp.toLong())
    }

    fun convertServerTimeToTimeStamp(serverTime: String?): Double {
        if (serverTime.isNullOrBlank()) return 0.0
        val format: SimpleDateFormat
        val text: String
        if (serverTime.contains('T')) {
            // The fraction and the zone letter are dropped; the stamp is UTC.
            format = SimpleDateFormat(ISO_FORMAT, Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // The pattern is 21 characters long, two of them quote marks, so 19 remain:
            // "2024-11-14T10:38:33.000000Z" is cut to "2024-11-14T10:38:33".
            text = serverTime.take(ISO_FORMAT.length - 2)
        } else {
            format = SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH)
            format.timeZone = SERVER_TIME_ZONE
            // SERVER_FORMAT is 19 characters, the exact length of "2024-11-14 14:08:34"; anything
            // after that is dropped.
            text = serverTime.take(SERVER_FORMAT.length)
        }
        // Text that does not match the pattern throws ParseException rather than giving 0.
        return format.parse(text)!!.time.toDouble()
    }

    fun mapStatusToServer(status: CheckModel.Status): String = status.name.lowercase(Locale.ENGLISH)

    /**
     * An unknown status name throws IllegalArgumentException.
     */
    fun StatusToLocal(status: String): CheckModel.Status =
        CheckModel.Status.valueOf(status.uppercase(Locale.ENGLISH))

    fun convertCheckTypeToServer(type: Int): String =
        if (type == CheckModel.TYPE_GET) TYPE_GET else TYPE_PAY

    /**
     * Anything other than "get", including an unknown value, is read as TYPE_PAY.
     */
    fun TypeToLocal(type: String): Int =
        if (type == TYPE_GET) CheckModel.TYPE_GET else CheckModel.TYPE_PAY

    fun convertAlarmTimeToServer(alarmTime: String?): String? {
        if (alarmTime == null || alarmTime == CheckModel.ALARM_OFF_TIME) return null
        // This needs at least two numeric parts: "9:5" becomes "09:05", and a non-number throws
        // NumberFormatException.
        val (hour, minute) = alarmTime.split(":").map { it.toInt() }
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)
    }

    fun convertAlarmTimeToLocal(alarmTime: String?): String? {
        if (alarmTime.isNullOrBlank()) return CheckModel.ALARM_OFF_TIME
        // "HH:mm:ss" from the server keeps only hours and minutes.
        return alarmTime.split(":").take(2).joinToString(":")
    }

    /**
     * Sends the time of the call as the registration date, not a date stored with the check.
     */
    fun mapIsRegisterToServer(isRegister: Boolean): String =
        if (isRegister) convertTimestampToServerFormat(System.currentTimeMillis().toDouble()) else ""

    fun convertIsRegisterToLocal(bankRegistrationDate: String?): Boolean =
        !bankRegistrationDate.isNullOrBlank()
}
