/*
 * Declares file endpoints: two multipart uploads and a request for a temporary link to an uploaded
 * file by id. The uploads return a plain Retrofit Call, so callers must execute or enqueue them.
 * generateTempFile, by contrast, is a suspend call that returns NetworkResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.FileLinkResponse
import ir.ralrenia.android.data.network.model.UploadFileModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileDataAccess {

    @Multipart
    @POST("file/upload")
    fun uploadProfilePhoto(
        @Part filePart: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("directory") directory: RequestBody,
        @Part("service") service: RequestBody,
        @Part("height") height: RequestBody,
        @Part("weight") weight: RequestBody

    ): Call<UploadFileModel>

    /**
     * height and weight are nullable here. Retrofit skips a null part, so an upload can leave them
     * out.
     */
    @Multipart
    @POST("file/upload")
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("directory") directory: RequestBody,
        @Part("service") service: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody,
        @Part("height") height: RequestBody?,
        @Part("weight") weight: RequestBody?

    ): Call<UploadFileModel>

    /**
     * The file id goes into the path. service defaults to a fixed value, and minutes is passed as
     * a string.
     */
    @FormUrlEncoded
    @POST("file/temporary-url/{id}")
    suspend fun generateTempFile(
        @Field("service") service: String? = "liara",
        @Field("minutes") minutes: String,
        @Path("id") fileS3Id: Int
    ): NetworkResponse<FileLinkResponse, ErrorResponse>
}
