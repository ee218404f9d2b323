/*
 * Declares the account endpoints as suspend Retrofit calls. A phone number is posted to request a
 * one-time code, then that code and device details are posted to auth; profile reads, profile
 * updates and logout follow. Form endpoints send their parameters as url-encoded fields. Every
 * call returns a NetworkResponse typed with a success model and ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CategoryModel
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.OTPModel
import ir.ralrenia.android.data.network.model.ProfileModel
import ir.ralrenia.android.data.network.model.RegisterAndLoginModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccountDataAccess {


    @FormUrlEncoded
    @POST("auth/make-otp")
    suspend fun makeOtp(
        @Field("phone_number") mobile: String
    ): NetworkResponse<OTPModel, ErrorResponse>

    /**
     * The otp field carries the code asked for through makeOtp, so this call comes after it. os is
     * nullable and defaults to Android, and Retrofit leaves out a form field whose value is null.
     */
    @FormUrlEncoded
    @POST("auth")
    suspend fun auth(
        @Field("mobile") usernameOrMobile: String,
        @Field("otp") otp: String,
        @Field("firebase_token") firebaseToken: String,
        @Field("os") os: String? = "Android",
        @Field("model") model: String,
        @Field("brand") brand: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
    ): NetworkResponse<RegisterAndLoginModel, ErrorResponse>

    @POST("auth/logout")
    suspend fun logOut(
    ): NetworkResponse<BaseResponseModel, ErrorResponse>

    @GET("auth/show")
    suspend fun getUserData(
    ): NetworkResponse<ProfileModel, ErrorResponse>

    @GET("jobCategory/search")
    suspend fun getJobcategories(
        @Query("fields") fields: String = "id,name"
    ): NetworkResponse<CategoryModel, ErrorResponse>

    /**
     * Null arguments such as last_name or avatar_file_id are dropped from the body. Each element
     * of field_types is sent as its own field_types[] entry, so a list of 3 and 7 sends two
     * entries.
     */
    @FormUrlEncoded
    @PUT("auth/update-profile")
    suspend fun updateAccount(
        @Field("first_name") first_name: String,
        @Field("last_name") last_name: String? = null,
        @Field("avatar_file_id") avatar_file_id: Int? = null,
        @Field("field_types[]") field_types: List<Int>
    ): NetworkResponse<ProfileModel, ErrorResponse>

    @FormUrlEncoded
    @PUT("auth/update-profile")
    suspend fun updateProfileS3FileId(
        @Field("avatar_file_id") avatar_file_id: Int? = null
    ): NetworkResponse<ProfileModel, ErrorResponse>

}
