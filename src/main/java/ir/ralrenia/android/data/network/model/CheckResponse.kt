/*
 * Models the server's reply for a single check, read by Moshi, and turns it into the app's local
 * form. CheckResponse wraps one Check under the JSON key "data", next to a message and a status
 * flag. Check.toLocalWithoutLocalId passes each server field through Converter to build a
 * CheckModel. The nested error type keeps per-field validation messages and joins them into one
 * text block for display.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json
import ir.ralrenia.android.data.local.model.CheckModel
import ir.ralrenia.android.data.network.helpers.Converter

/**
 * The payload sits under the "data" key, so Moshi fills check from that object, and message and
 * status come from the top level.
 */
data class CheckResponse(

    @Json(name = "data") val check: Check,
    val message: String,
    val status: Boolean,
) {
    data class Check(
        val uuid: String,
        val amount: String,
        val description: String?,
        val due_date: String,
        val save_date: String,
        @Json(name = "checkbook_uuid")
        val checkbookUuid: String?,
        val bank_uuid: String,
        val id: Int,
        val image_ids: Any?,
        val number: String?,
        val type: String,
        val pay_to: String,
        val status: String,
        val reminder_day: String?,
        val alarm_off_time: String?,
        val party_recipient: String?,
        val alarm_time: String?,
        val national_code: String?,
        val sayadi_code: String?,
        val status_passed_date: String?,
        val status_change_date: String?,
        val bank_registration_date: String?,
        @Json(name = "created_at")
        val createdAt: String,
        @Json(name = "updated_at")
        val updatedAt: String,
        @Json(name = "deleted_at")
        val deletedAt: String?,
        @Json(name = "check_number")
        val checkNumber: Int?,
    ){
        fun toLocalWithoutLocalId(): CheckModel {
            val createdAtStamp = Converter.convertServerTimeToTimeStamp(createdAt)
            val updateAtStamp = Converter.convertServerTimeToTimeStamp(updatedAt)
            return CheckModel(
                checkUuid = uuid,
                dueDate = Converter.convertServerTimeToTimeStamp(due_date),
                saveDate = Converter.convertServerTimeToTimeStamp(save_date),
                amount = amount.toDouble(),
                payTo = pay_to,
                phoneNumber = number,
                checkNumber = checkNumber ?: 0,
                description = description,
                alarmTime = Converter.convertAlarmTimeToLocal(alarm_time),
                counterparty = party_recipient,
                type = Converter.TypeToLocal(type),
                status = Converter.StatusToLocal(status),
                reminderDay = reminder_day?.toInt() ?: 0,
                changeDate = Converter.convertServerTimeToTimeStamp(status_change_date),
                checkbook_uuid = checkbookUuid,
                bank_uuid = bank_uuid,
                isRegister = Converter.convertIsRegisterToLocal(bank_registration_date),
                sayadiNumber = sayadi_code,
                nationalCode = national_code,
                createAt = createdAtStamp,
                updateAt = updateAtStamp,
            )
        }
    }

    /**
     * Parsed when the server rejects a check request; errors holds the per-field messages.
     */
    data class CheckErrorResponse(
        val errors: Errors,
        val message: String,
        val status: Boolean,
    ){
         /**
          * Starts from message plus a newline, then checks each field in a fixed order and appends
          * a line for every field that is non-null. For list fields only the first message is
          * used, and first() throws NoSuchElementException on an empty list. For example, message
          * "Invalid" with amount ["required"] and nothing else gives "Invalid\nrequired\n".
          */
         fun getErrorText():String{
             var result = ""
             result += "$message\n"
             errors.uuid?.run {
                 val uuid = result + this.first()
                 result = "$uuid\n"
             }
             errors.amount?.run {
                 val amount = result + this.first()
                 result = "$amount\n"
             }
             errors.bank_uuid?.run {
                 val bank_uuid = result + this.first()
                 result = "$bank_uuid\n"
             }
             errors.due_date?.run {
                 val due_date = result + this.first()
                 result = "$due_date\n"
             }
             errors.national_code?.run {
                 val natinal_code = result + this.first()
                 result = "$natinal_code\n"
             }
             errors.number?.run {
                 val number = result + this.first()
                 result = "$number\n"
             }
             errors.pay_to?.run {
                 val pay_to = result + this.first()
                 result = "$pay_to\n"
             }
             errors.sayadi_code?.run {
                 val sayadi_code = result + this.first()
                 result = "$sayadi_code\n"
             }
             errors.check_book_uuid?.run {
                 val check_book_uuid =  result + this.first()
                 result = "$check_book_uuid\n"
             }
             errors.alarm_time?.run {
                 val alarm_time = result + this.first()
                 result = "$alarm_time\n"
             }
             // From here on the fields are single strings, so each is appended whole instead of
             // taking first().
             errors.not_found?.run {
                 val not_found =  result + this
                 result = "$not_found\n"
             }
             errors.bank_registration_date?.run {
                 val bank_registration_date = result + this
                 result = "$bank_registration_date\n"
             }
             errors.type?.run {
                 val type = result + this
                 result = "$type\n"
             }
             errors.party_recipient?.run {
                 val party_recipient =  result + this
                 result = "$party_recipient\n"
             }
             errors.limit?.run {
                 val limit = result + this
                 result = "$limit\n"
             }

             return result
         }
        /**
         * A field is null when the server sent no error for it, and getErrorText then skips it.
         */
        data class Errors(
            val uuid: List<String>?,
            val amount: List<String>?,
            val bank_uuid: List<String>?,
            val due_date: List<String>?,
            val national_code: List<String>?,
            val number: List<String>?,
            val pay_to: List<String>?,
            val sayadi_code: List<String>?,
            val check_book_uuid: List<String>?,
            val not_found: String?,
            val bank_registration_date: String?,
            val party_recipient: String?,
            val type: String?,
            val alarm_time: List<String>?,
            val limit: String?,
        )
    }
}
