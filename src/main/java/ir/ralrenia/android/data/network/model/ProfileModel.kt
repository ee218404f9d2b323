/*
 * Moshi maps a profile response here: status and message wrap data holding one user, each of whose
 * jobs nests an id and name.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class ProfileModel(
    val data: Data,
    val message: String,
    val status: Boolean
) {

    data class Data(
        val user: User
    )

    data class User(
        val id: Int,
        @Json(name = "is_complete") val isComplete: Boolean,
        val first_name: String? = null,
        val avatar_file_id: Int?,
        val mobile: String?,
        val jobsList: List<UserJob>
    )

    data class UserJob(
        val jobs: Job,
        val job_category_id: String
    )

    data class Job(val id: Int, val name: String)

}
