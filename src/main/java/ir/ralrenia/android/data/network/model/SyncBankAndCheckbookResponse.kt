/*
 * Maps a bank-and-checkbook sync reply onto Moshi data classes, with the JSON "data" object
 * becoming BanksAndCheckbooks, which holds the sync date and both lists.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class SyncBankAndCheckbookResponse(
    @Json(name = "data") val banksAndCheckbooks: BanksAndCheckbooks,
    val message: String,
    val status: Boolean
) {
    companion object {
        /**
         * Returns a response with status false and no banks or checkbooks.
         */
        fun empty() =
            SyncBankAndCheckbookResponse(BanksAndCheckbooks("", listOf(), listOf()), "nec", false)
    }

    data class BanksAndCheckbooks(
        @Json(name = "sync_date") val syncDate: String,
        @Json(name = "user_banks") val bankList: List<BankItem> = listOf(),
        @Json(name = "user_check_books") val checkbookList: List<CheckbookResponse.CheckbookItem> = listOf()
    )
}
