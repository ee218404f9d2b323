/*
 * Subscription status reply: a status flag and message wrap Data, where has_subscription is always
 * present but expiry, remaining time and LatestPlan may be null.
 */
package ir.ralrenia.android.data.network.model

data class RemainingSubscriptionTimeModel(
    val data: Data,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val has_subscription: Boolean,
        val expires_at: String?,
        val latestPlan: LatestPlan?,
        val remaining_days: Int?,
        val time_left: String?
    )

    data class LatestPlan(
        val created_at: String,
        val end_date: String,
        val id: Int,
        val start_date: String,
        val updated_at: String,
        val user_id: Int
    )
}
