/*
 * Bank response: JSON key "data" fills bankItem, beside a status flag.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class BankDataModel(
    @Json(name = "data")
    val bankItem: BankItem,
    val status: Boolean
)
