/*
 * Holds a bank's uuid, name and creation time for a request.
 */
package ir.ralrenia.android.data.network.request

data class BankModelRequest(
    val uuid: String,
    val name: String,
    val create_at: String,
)
