/*
 * Maps a paged check-sync reply onto Moshi data classes, with the checks under "data" plus paging
 * links and meta counts beside the sync date.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class SyncCheckResponse(
    @Json(name = "data") val checkList: List<CheckResponse.Check> = listOf(),
    val links: Links,
    val message: String,
    val meta: Meta,
    val status: Boolean,
    @Json(name = "sync_date") val syncDate: String
) {
    data class Links(
        val first: String?,
        val last: String?,
        val next: String?,
        val prev: String?
    )

    data class Meta(
        val current_page: Int,
        val last_page: Int,
        val path: String?,
        val per_page: Int,
        val total: Int
    )
}
