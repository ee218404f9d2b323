/*
 * Declares the ad endpoints: one fetches the ad list and one posts view and click counts for an
 * ad. The stats call types its errors as LaravelErrorModel, while the list call uses
 * ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.AdsModel
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.LaravelErrorModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Data Access Interface for ads
 */
interface AdsAccess {

    @GET("ads/ralreniaAds")
    suspend fun adsList(

    ): NetworkResponse<AdsModel, ErrorResponse>

    /**
     * Sends three integer form fields, for example ad_id=5, views=1, clicks=0.
     */
    @FormUrlEncoded
    @POST("ads/stats")
    suspend fun inCressClickAndView(
        @Field("ad_id") adId: Int ,
        @Field("views") views: Int,
        @Field("clicks") clicks: Int
    ): NetworkResponse<BaseResponseModel, LaravelErrorModel>

}
