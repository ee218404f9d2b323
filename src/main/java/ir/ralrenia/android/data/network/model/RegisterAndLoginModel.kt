/*
 * Register and login share this response; its JSON data key holds the profile User, a token and
 * subscription data.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class RegisterAndLoginModel(
    @Json(name = "data")
    val userAndCredential: Data,
    val message: String,
    val status: Boolean
) {

    data class Data(
        val user: ProfileModel.User,
        val token: String,
        val subscription: RemainingSubscriptionTimeModel.Data
    )

}
