/*
 * Models the server's JSON checkbook reply, read through Moshi, where @Json maps snake_case keys
 * to camelCase fields, and models its error reply. The success payload sits under "data" as
 * CheckbookItem, and toLocalWithoutLocalId turns it into a local Checkbook entity. The error
 * reply's getErrorText flattens per-field messages into one string.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json
import ir.ralrenia.android.data.local.model.Checkbook
import ir.ralrenia.android.data.network.helpers.Converter

data class CheckbookResponse(
    @Json(name = "data")
    val checkBook: CheckbookItem,
    val message: String,
    val status: Boolean
) {
    data class CheckbookItem(
        val account_number: String?,
        val bank_branch_code: String?,
        val bank_branch_name: String?,
        val check_count: String,
        val check_number_start: String,
        val is_archive: Boolean,
        val title: String,
        val uuid: String,
        val bank_uuid: String,
        @Json(name = "created_at")
        val createdAt: String,
        @Json(name = "deleted_at")
        val deletedAt: String?,
        @Json(name = "updated_at")
        val updatedAt: String
    ) {
        /**
         * Builds a Checkbook with no local id set. The count strings become ints and the server
         * timestamps go through Converter; deletedAt is not copied.
         */
        fun toLocalWithoutLocalId(): Checkbook {
            val checkbook = Checkbook()
            checkbook.checkbookUuid = uuid
            checkbook.title = title
            // Stores the flag as 1 or 0, so true becomes 1.
            checkbook.isArchive = if (is_archive) 1 else 0
            checkbook.bankBranchName = bank_branch_name
            checkbook.bankBranchCode = bank_branch_code
            checkbook.accountNumber = account_number
            // toInt throws NumberFormatException if the server sends a non-numeric value such as
            // "12a".
            checkbook.checkNumberStart = check_number_start.toInt()
            checkbook.checkCounts = check_count.toInt()
            checkbook.bank_uuid = bank_uuid
            checkbook.createAt = Converter.convertServerTimeToTimeStamp(createdAt)
            checkbook.updateAt = Converter.convertServerTimeToTimeStamp(updatedAt)
            return checkbook
        }
    }

    data class CheckbookErrorResponse(
        val errors: Errors,
        val message: String,
        val status: Boolean
    ) {
        data class Errors(
            val account_number: List<String>?,
            val bank_branch_code: List<String>?,
            val bank_branch_name: List<String>?,
            val bank_uuid: List<String>?,
            val check_count: List<String>?,
            val check_number_start: List<String>?,
            val uuid: List<String>?,
            val not_found: List<String>?
        )

        fun getErrorText(): String {
            var text = "$message\n"
            /**
             * Takes only the first message of each field, in this fixed order with uuid last. A
             * null list is skipped, but an empty list makes first() throw. For example, message
             * "Invalid" plus one check_count error gives "Invalid\n<that error>\n".
             */
            errors.account_number?.first()?.let { text += "$it\n" }
            errors.bank_branch_code?.first()?.let { text += "$it\n" }
            errors.bank_branch_name?.first()?.let { text += "$it\n" }
            errors.bank_uuid?.first()?.let { text += "$it\n" }
            errors.check_count?.first()?.let { text += "$it\n" }
            errors.check_number_start?.first()?.let { text += "$it\n" }
            errors.not_found?.first()?.let { text += "$it\n" }
            errors.uuid?.first()?.let { text += "$it\n" }

            return text
        }
    }
}
