/*
 * Turns a local BankModel into a BankModelRequest and puts an empty string in place of a null
 * name.
 */
package ir.ralrenia.android.data.network.request

import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.data.network.helpers.Converter

fun BankToRequest(bank: BankModel) = bank.let {
    // A createAt of exactly 0.0 counts as unset, so System.currentTimeMillis() is formatted in its
    // place.
    BankModelRequest(
        uuid = it.bankUuid,
        name = it.name ?: "",
        create_at = Converter.convertTimestampToServerFormat(
            if (it.createAt != 0.0) it.createAt else System.currentTimeMillis().toDouble()
        ),
    )
}
