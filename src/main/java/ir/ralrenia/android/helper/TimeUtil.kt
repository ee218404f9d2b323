package ir.ralrenia.android.helper

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds no state; every method works in the device's default time zone through Calendar.
 */
class TimeUtil {

    /**
     * Whole calendar days from secondDate to firstDate; negative when firstDate is earlier. The
     * times of day are ignored, so 23:00 today to 01:00 tomorrow is one day.
     */
    fun getElapsedDaysBetweenTwoDates(firstDate: Long, secondDate: Long): Long {
        val diff = startOfDay(firstDate) - startOfDay(secondDate)
        // Rounding absorbs the hour a daylight-saving change adds to or takes from a day.
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    /**
     * Days left until the given time: "امروز" (today), "فردا" (tomorrow), "3 روز مانده" (3 days
     * left) or, for past days, "2 روز گذشته" (2 days ago).
     */
    fun getUserFriendlyDate(timeInMillis: Long): String {
        // With this argument order future dates are positive: tomorrow gives 1, and yesterday
        // gives -1, shown as "1 روز گذشته".
        val days = getElapsedDaysBetweenTwoDates(timeInMillis, System.currentTimeMillis())
        return when {
            days == 0L -> "امروز"
            days == 1L -> "فردا"
            days > 1L -> "$days روز مانده"
            else -> "${-days} روز گذشته"
        }
    }

    /**
     * Writes a stored alarm time such as "9:5" as "09:05"; text that is not hour:minute comes back
     * unchanged.
     */
    fun userFriendlyTime(time: String?): String {
        // A null time gives an empty string, not null.
        val parts = time?.split(":") ?: return ""
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull()
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull()
        if (hour == null || minute == null) return time
        // Only the first two parts count, so "9:5:30" also gives "09:05". String.format uses the
        // default locale, so the digits may come out in Persian.
        return String.format("%02d:%02d", hour, minute)
    }

    private fun startOfDay(timeInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
