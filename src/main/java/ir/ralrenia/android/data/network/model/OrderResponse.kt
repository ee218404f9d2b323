/*
 * Order reply where Moshi maps the JSON "data" object onto order, next to the message and status
 * flag.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class OrderResponse(
    @Json(name = "data")
    val order: Order,
    val message: String,
    val status: Boolean
) {
    /**
     * Moshi reads planId from the plan_id key and keeps it as a string; zarinpal may be null.
     */
    data class Order(
        val id: Int,

        val zarinpal: String?,

        @Json(name = "plan_id")
        val planId: String,
    )
}
