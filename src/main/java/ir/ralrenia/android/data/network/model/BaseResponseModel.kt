/*
 * Holds a server reply's message text and its success flag.
 */
package ir.ralrenia.android.data.network.model

data class BaseResponseModel(
    val message: String,
    val status: Boolean
)
