/*
 * Declares check endpoints: a checkbook search, creating a check, updating one by uuid and a soft
 * delete. add and update send the same set of form fields, but update gives most of them
 * empty-string defaults and takes the uuid from the path. Create and update return NetworkResponse
 * with CheckResponse.CheckErrorResponse as the error type, while softDelete uses ErrorResponse.
 */
package ir.ralrenia.android.data.network.da

import ir.ralrenia.android.data.network.adapter.NetworkResponse
import ir.ralrenia.android.data.network.model.BaseResponseModel
import ir.ralrenia.android.data.network.model.CheckResponse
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
 * Data Access Interface for check calls
 */
interface CheckDataAccess {

    /**
     * Queries checkbook/search and returns a raw Response of CheckbookResponse, so the caller
     * checks success and reads the body itself.
     */
    @GET("checkbook/search")
    suspend fun list(
        @Query("fields") fields: String = "id,name"
    ): Response<CheckbookResponse>

    /**
     * The uuid is supplied by the client. reminder_day and check_number are nullable and are left
     * out when null. Each image id becomes a repeated image_ids field, so two ids send two entries
     * and an empty array sends none. status_change_date defaults to an empty string, which is
     * still sent.
     */
    @FormUrlEncoded
    @POST("check/store-by-limit-check")
    suspend fun add(
        @Field("uuid") uuid: String,
        @Field("amount") amount: Long,
        @Field("pay_to") payTo: String,
        @Field("number") number: String,
        @Field("due_date") dueDate: String,
        @Field("bank_uuid") bankUuid: String,
        @Field("checkbook_uuid") checkBookUuid: String,
        @Field("national_code") nationalCode: String,
        @Field("sayadi_code") sayadiCode: String,
        @Field("status") status: String,
        @Field("alarm_time") alarmTime: String,
        @Field("description") description: String,
        @Field("save_date") saveDate: String,
        @Field("bank_registration_date") bankRegistrationDate: String,
        @Field("party_recipient") partyRecipient: String,
        @Field("reminder_day") reminderDay: Int?,
        @Field("check_number") checkNumber: Int?,
        @Field("status_change_date") statusChangeDate: String = "",
        @Field("type") type: String,
        @Field("image_ids") image_ids: Array<String>,

    ): NetworkResponse<CheckResponse, CheckResponse.CheckErrorResponse>

    /**
     * The defaults are empty strings, not null, so an omitted argument still sends its field with
     * an empty value. Only a null reminder_day or check_number is dropped from the body.
     */
    @FormUrlEncoded
    @PUT("check/update/{uuid}")
    suspend fun update(
        @Path("uuid") uuid: String,
        @Field("amount") amount: Long,
        @Field("pay_to") payTo: String,
        @Field("party_recipient") partyRecipient: String = "",
        @Field("number") number: String = "",
        @Field("due_date") dueDate: String,
        @Field("bank_uuid") bankUuid: String,
        @Field("save_date") saveDate: String,
        @Field("type") type: String,
        @Field("status") status: String = "",
        @Field("checkbook_uuid") checkBookUuid: String = "",
        @Field("national_code") nationalCode: String = "",
        @Field("sayadi_code") sayadiCode: String = "",
        @Field("alarm_time") alarmTime: String = "",
        @Field("description") description: String = "",
        @Field("status_change_date") statusChangeDate: String = "",
        @Field("bank_registration_date") bankRegistrationDate: String = "",
        @Field("reminder_day") reminderDay: Int?,
        @Field("check_number") checkNumber: Int?,
        @Field("image_ids") image_ids: Array<String>,

    ): NetworkResponse<CheckResponse, CheckResponse.CheckErrorResponse>

    @DELETE("check/soft-destroy/{uuid}")
    suspend fun softDelete(
        @Path("uuid") uuid: String
    ): NetworkResponse<BaseResponseModel, ErrorResponse>


}
