/*
 * Holds one log record with its priority, optional tag, message and a Persian-calendar time stamp
 * taken at construction, and renders it as a single line.
 */
package ir.ralrenia.android.helper.logging

import ir.ralrenia.android.helper.mycalendar.utils.PersianCalendar

data class LogEntry(
        val priority: Int,
        val tag: String?,
        val message: String,
        val time: String = PersianCalendar(System.currentTimeMillis())
                .getPersianShortDateTimeForLog()) {

    // we need priority as char to show it in log message
    val priorityChar = when (priority) {
        2 -> "V"
        3 -> "D"
        4 -> "I"
        5 -> "W"
        6 -> "E"
        7 -> "A"
        else -> "U"
    }

    /**
     * For example, priority 6 with tag "Net" prints as "<time> E Net: <message>"; a null tag
     * prints as "null".
     */
    override fun toString(): String {
        return "$time $priorityChar $tag: $message"
    }
}
