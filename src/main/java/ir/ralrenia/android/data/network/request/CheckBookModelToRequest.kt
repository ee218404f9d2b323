/*
 * Builds a CheckBookRequest from a local Checkbook by copying each field across.
 */
package ir.ralrenia.android.data.network.request

import ir.ralrenia.android.data.local.model.Checkbook

fun CheckBookModelToRequest(checkBook: Checkbook) = checkBook.let {
    // Null title, bank uuid, account number and branch fields become empty strings, and the start
    // number is sent as text through toString().
    CheckBookRequest(
        uuid = it.checkbookUuid,
        check_count = it.checkCounts,
        title = it.title ?: "",
        bank_uuid = it.bank_uuid ?: "",
        account_number = it.accountNumber ?: "",
        bank_branch_name = it.bankBranchName ?: "",
        bank_branch_code = it.bankBranchCode ?: "",
        check_number_start = it.checkNumberStart.toString(),
        is_archive = it.isArchive,
    )
}
