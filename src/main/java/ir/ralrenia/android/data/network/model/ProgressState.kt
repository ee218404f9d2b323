/*
 * Each progress state carries its wire string twice: as the @Json name Moshi parses, and as state
 * for use in code.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

enum class ProgressState(val state: String) {
    @Json(name = "queued")
    Pending("queued"),
    @Json(name = "not_started")
    NotStarted("not_started"),
    @Json(name = "failed")
    Failed("failed"),
    @Json(name = "in_progress")
    Processing("in_progress"),
    @Json(name = "done")
    Completed("done") ;
}
