/*
 * Holds a check's fields as sent in a request, with amount as a whole Long, and only the status
 * change date, type and reminder day nullable.
 */
package ir.ralrenia.android.data.network.request

data class CheckRequest(
    val uuid: String,
    val amount: Long,
    val pay_to: String,
    val number: String,
    val due_date: String,
    val bank_uuid: String,
    val checkbook_uuid: String,
    val national_code: String,
    val sayadi_code: String,
    val status: String,
    val alarm_time: String,
    val description: String,
    val save_date: String,
    val bank_registration_date: String,
    val party_recipient: String,
    val status_change_date: String?,
    val type: String?,
    val reminder_day: Int?,
)
