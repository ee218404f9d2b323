/*
 * Holds checkbook fields for a request, where only the branch name, branch code, start number and
 * archive flag may be null.
 */
package ir.ralrenia.android.data.network.request

data class CheckBookRequest(
    val uuid: String,
    val check_count: Int,
    val title: String,
    val bank_uuid: String,
    val account_number: String,
    val bank_branch_name: String?,
    val bank_branch_code: String?,
    val check_number_start: String?,
    val is_archive: Int?,
)
