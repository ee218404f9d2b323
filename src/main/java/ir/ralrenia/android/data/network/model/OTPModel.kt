/*
 * Reply with a message, a status flag and an optional one-time code that is null by default.
 */
package ir.ralrenia.android.data.network.model

data class OTPModel(
    val data: Data? = null,
    val message: String,
    val status: Boolean
){
    data class Data(
        val otp: String
    )
}
