/*
 * Declares bank endpoints for listing, creating, renaming and deleting banks. The list call
 * returns a raw Retrofit Response, so callers check success and read the body themselves. The
 * write calls return NetworkResponse with ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.BankDataModel
import ir.ralrenia.android.data.network.model.ErrorResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Data Access Interface for bank calls
 */
interface BankDataAccess {

    /**
     * When the caller omits fields, the query is sent as fields=id,name.
     */
    @GET("bank/search")
    suspend fun listOfBank(
        @Query("fields") fields: String = "id,name"
    ): Response<BankDataModel>

    @FormUrlEncoded
    @POST("bank/store")
    suspend fun add(
        @Field("name") name: String,
        @Field("uuid") uuid: String
    ):NetworkResponse<BankDataModel, ErrorResponse>

    /**
     * The uuid goes into the path, and only name is sent in the body.
     */
    @FormUrlEncoded
    @PUT("bank/update/{uuid}")
    suspend fun update(
        @Path("uuid") bankUuid: String,
        @Field("name") name: String,
    ):NetworkResponse<BankDataModel, ErrorResponse>
    @DELETE("bank/destroy/{id}")
    suspend fun delete(
        @Path("id") bankId: String,
    ):NetworkResponse<BankDataModel, ErrorResponse>


}
