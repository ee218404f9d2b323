/*
 * Declares subscription endpoints: list plans, create a pending order for a plan and market, read
 * the remaining subscription time, confirm a store purchase and list the user's transactions.
 * Reads and order creation return NetworkResponse with ErrorResponse, while the two consume calls
 * use MarketErrorResponse. The consume calls take an orderId and send it under the form key
 * transaction_id.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.MarketErrorResponse
import ir.ralrenia.android.data.network.model.MarketResponseModel
import ir.ralrenia.android.data.network.model.OrderResponse
import ir.ralrenia.android.data.network.model.PlanResponse
import ir.ralrenia.android.data.network.model.RemainingSubscriptionTimeModel
import ir.ralrenia.android.data.network.model.UserTransactionResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Data Access Interface for plan calls
 */
interface PlanDataAccess {

    @GET("plan/lists")
    suspend fun listOfPlans(
    ): NetworkResponse<PlanResponse, ErrorResponse>

    /**
     * Posts plan_id and market as form fields, and the resulting OrderResponse is the success
     * type.
     */
    @FormUrlEncoded
    @POST("user-plan/storePendingPlan")
    suspend fun getOrderId(
        @Field("plan_id") planId: String,
        @Field("market") market: String
    ): NetworkResponse<OrderResponse, ErrorResponse>

    @GET("user-plan/remainingTime")
    suspend fun remainingTime(
    ): NetworkResponse<RemainingSubscriptionTimeModel, ErrorResponse>

    /**
     * consumeMyket and consumeBazaar send identical fields and differ only in path. The Kotlin
     * parameter orderId is sent as transaction_id, so callers pass it under that name.
     */
    @FormUrlEncoded
    @PUT("payment/gate/myket")
    suspend fun consumeMyket(
        @Field("purchase_token") purchaseToken: String,
        @Field("product_id") productId: String,
        @Field("package_name") packageName: String,
        @Field("transaction_id") orderId: String,
    ): NetworkResponse<MarketResponseModel, MarketErrorResponse>

    @FormUrlEncoded
    @PUT("payment/gate/cafe-bazaar")
    suspend fun consumeBazaar(
        @Field("purchase_token") purchaseToken: String,
        @Field("product_id") productId: String,
        @Field("package_name") packageName: String,
        @Field("transaction_id") orderId: String,
    ): NetworkResponse<MarketResponseModel, MarketErrorResponse>

    @GET("user-plan/search")
    suspend fun listOfUserTransactions(
    ): NetworkResponse<UserTransactionResponse, ErrorResponse>

}
