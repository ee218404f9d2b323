/*
 * Maps a market reply whose JSON data object becomes plan, with start_date and end_date read into
 * camelCase fields.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class MarketResponseModel(
    @Json(name = "data") val plan: Plan,
    val message: String?,
    val status: Boolean
) {
    data class Plan(
        val id: Int?,
        @Json(name = "start_date")
        val startDate: String,
        @Json(name = "end_date")
        val endDate: String
    )
}
