/*
 * Declares checkbook endpoints for search, create, update by uuid and delete. Create and update
 * post the same descriptive fields; update also sends is_archive and takes the uuid from the path.
 * Both return NetworkResponse with CheckbookResponse.CheckbookErrorResponse, and delete uses the
 * shared ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CheckbookResponse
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
 * Data Access Interface for check book calls
 */
interface CheckbookDataAccess {

    /**
     * Returns a raw Response, so the caller checks success and reads the body. fields defaults to
     * id,name.
     */
    @GET("checkbook/search")
    suspend fun list(
        @Query("fields") fields: String = "id,name"
    ): Response<CheckbookResponse>

    /**
     * is_archive defaults to 0 and is sent as an integer. Passing null leaves it out of the body.
     */
    @FormUrlEncoded
    @PUT("checkbook/update/{uuid}")
    suspend fun update(
        @Path("uuid") uuid: String,
        @Field("title") title: String,
        @Field("bank_uuid") bankUuid: String,
        @Field("account_number") accountNumber: String,
        @Field("bank_branch_name") bankBranchName: String,
        @Field("bank_branch_code") bankBranchCode: String,
        @Field("check_number_start") checkNumberStart: String,
        @Field("check_count") checkCount: Int,
        @Field("is_archive") isArchive: Int? = 0,
    ): NetworkResponse<CheckbookResponse, CheckbookResponse.CheckbookErrorResponse>

    /**
     * check_number_start is a string while check_count is an integer. For example, a start of 100
     * with a count of 25 sends the two values as separate form fields.
     */
    @FormUrlEncoded
    @POST("checkbook/store")
    suspend fun add(
        @Field("uuid") uuid: String,
        @Field("title") title: String,
        @Field("bank_uuid") bankUuid: String,
        @Field("account_number") accountNumber: String,
        @Field("bank_branch_name") bankBranchName: String,
        @Field("bank_branch_code") bankBranchCode: String,
        @Field("check_number_start") checkNumberStart: String,
        @Field("check_count") checkCount: Int
    ): NetworkResponse<CheckbookResponse, CheckbookResponse.CheckbookErrorResponse>

    @DELETE("checkbook/destroy/{uuid}")
    suspend fun delete(
        @Path("uuid") uuid: String
    ): NetworkResponse<BaseResponseModel, ErrorResponse>

}
