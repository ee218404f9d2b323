/*
 * Plan catalogue reply whose data object holds feature entries and purchasable plans, alongside a
 * message and status flag.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class PlanResponse(
    @Json(name = "data")
    val data: Data,
    val message: String,
    val status: Boolean
){
    data class Data(
        val features: List<Features>,
        val plans: List<Plan>
    )

    data class Features(
        val description: String?,
        val name: String,
        val url: String?
    )

    /**
     * Price and offer are kept as strings, not numbers. If not supplied, isDefault falls back to
     * false, and priceBeforeOffer and badge fall back to null. Moshi reads productId, isDefault
     * and priceBeforeOffer from snake_case JSON keys.
     */
    data class Plan(
        val name: String,
        val offer: String?,
        val price: String,
        val id: Int,
        @Json(name = "product_id")
        val productId: String,
        @Json(name = "is_default")
        val isDefault: Boolean = false,
        @Json(name = "price_before_offer")
        val priceBeforeOffer: String? = null,
        val badge: String? = null,
    )
}
