/*
 * Declares one update-check call, which sends the Authorization header value supplied by the
 * caller and returns UpdateResponse or ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.ErrorResponse
import ir.ralrenia.android.data.network.model.UpdateResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Data Access Interface for version calls
 */
interface VersionDataAccess {

    @GET("version/user/checkUpdate")
    suspend fun getUpdate(
        @Header("Authorization") authToken: String
    ): NetworkResponse<UpdateResponse, ErrorResponse>

}
