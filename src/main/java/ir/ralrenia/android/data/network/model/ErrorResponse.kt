/*
 * Holds a parsed error payload and turns it into display text. getErrorToText walks the nested
 * Errors lists in a fixed order, taking only the first message of each non-null list and ending
 * each with a newline, and getAllErrorMessages puts the top-level message in front of that text.
 * Errors makes every field nullable with a null default, so keys missing from a payload stay null
 * and are skipped.
 */
package ir.ralrenia.android.data.network.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(
    val errors: Errors,
    val message: String,
    val status: Boolean = false,
) {
    /**
     * For sample this gives its message, a newline, then the query_exception text and the
     * UnknownError text, each followed by a newline, so the result ends in a newline.
     */
    fun getAllErrorMessages(): String {
        return message + "\n" + getErrorToText()
    }

    fun getErrorToText(): String {
        // This local shadows the message property; if no list is non-null, the result stays empty.
        var message = ""

        // A present but empty list would make first() throw NoSuchElementException.
        this.errors.lifetime_error?.let {
            message += it.first().toString() + "\n"
        }

        this.errors.wrong_otp?.let {
            message += it.first() + "\n"
        }

        this.errors.username?.let {
            message += it.first() + "\n"
        }

        this.errors.description?.let {
            message += it.first() + "\n"
        }

        this.errors.name?.let {
            message += it.first() + "\n"
        }

        this.errors.bank_uuid?.let {
            message += it.first() + "\n"
        }

        this.errors.unauthenticated?.let {
            message += it.first() + "\n"
        }

        this.errors.product_id?.let {
            message += it.first() + "\n"
        }

        this.errors.user_plan_id?.let {
            message += it.first() + "\n"
        }

        this.errors.directory?.let {
            message += it.first() + "\n"
        }

        this.errors.file?.let {
            message += it.first() + "\n"
        }

        this.errors.is_not_owner?.let {
            message += it.first() + "\n"
        }

        this.errors.data_migration_failed?.let {
            message += it.first() + "\n"
        }

        this.errors.invalid_request?.let {
            message += it.first() + "\n"
        }

        this.errors.query_exception?.let {
            message += it.first() + "\n"
        }

        this.errors.UnknownError?.let {
            message += it.first() + "\n"
        }

        return message
    }

    companion object {
        private val errors = Errors(
            query_exception = listOf("خطا در اجرای پرس و جو."),
            UnknownError = listOf("خطای ناشناخته‌ای رخ داده است.")
        )

        /**
         * A ready-made instance whose Errors fills just two lists.
         */
        val sample = ErrorResponse(errors, "خطا در پردازش درخواست.")
    }

    @Keep
    data class Errors(
        val lifetime_error: List<String>? = null,
        val wrong_otp: List<String>? = null,
        val username: List<String>? = null,
        val description: List<String>? = null,
        val name: List<String>? = null,
        val file: List<String>? = null,
        val directory: List<String>? = null,
        val bank_uuid: List<String>? = null,
        val unauthenticated: List<String>? = null,
        val product_id: List<String>? = null,
        val user_plan_id: List<String>? = null,
        val is_not_owner: List<String>? = null,
        val data_migration_failed: List<String>? = null,
        val invalid_request: List<String>? = null,
        val query_exception: List<String>? = null,
        val UnknownError: List<String>? = null,
        val too_many_request: List<String>? = null,
        val not_found: List<String>? = null,
    )
}
