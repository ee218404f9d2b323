/*
 * Declares sync endpoints: start a server migration from an uploaded file id, poll its status,
 * pull banks with checkbooks and checks changed since a sync date, and poll push job progress.
 * pullCheck is paged and returns a raw Response. The rest return NetworkResponse with
 * ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.MigrationServerProgress
import ir.ralrenia.android.data.network.model.SeverProgressResponse
import ir.ralrenia.android.data.network.model.SyncBankAndCheckbookResponse
import ir.ralrenia.android.data.network.model.SyncCheckResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Data Access Interface for sync calls
 */
interface SyncDataAccess {

    @FormUrlEncoded
    @POST("sync/user/startMigration")
    suspend fun startMigrationCommand(
        @Field("file_id") uploadedFileId: Int
    ): NetworkResponse<BaseResponseModel, ErrorResponse>

    @GET("sync/user/getStatus")
    suspend fun getServerMigrationStatus(): NetworkResponse<MigrationServerProgress, ErrorResponse>

    @GET("sync/bank-checkbooks")
    suspend fun pullBankAndCheckbook(
        @Query("sync_date") syncDate: String
    ): NetworkResponse<SyncBankAndCheckbookResponse, ErrorResponse>

    /**
     * sync_date is nullable, and Retrofit omits a null query, so a null date sends only page and
     * per_page.
     */
    @GET("sync/check")
    suspend fun pullCheck(
        @Query("sync_date") syncDate: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Response<SyncCheckResponse>

    /**
     * The Authorization header value is passed in by the caller on each request.
     */
    @GET("sync/user/data/push/job-progress")
    suspend fun getServerProgress(
        @Header("Authorization") authToken: String
    ): NetworkResponse<SeverProgressResponse, ErrorResponse>

}
