/*
 * Progress reply for three server jobs, each a JobProgress with a message, a ProgressState and
 * counters that default to zero.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class SeverProgressResponse(
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val banksJob: JobProgress,
        val checkJob: JobProgress,
        val checkbookJob: JobProgress
    )

    data class JobProgress(
        val message: String,
        val status: ProgressState,
        val percentage: Float = 0f,
        val processed: Int = 0,
        val total: Int = 0
    )

    enum class ProgressState(val state: String) {
        @Json(name = "pending")
        Pending("pending"),

        @Json(name = "not_started")
        NotStarted("not_started"),

        @Json(name = "failed")
        Failed("failed"),

        @Json(name = "processing")
        Processing("processing"),

        @Json(name = "completed")
        Completed("completed");
    }
}
