/*
 * Models a paginated list of a user's plan transactions, with nested types for each transaction,
 * its plan, page links and page metadata. The companion object builds one fixed instance, sample,
 * from private values declared before it, giving callers a fully populated response.
 */
package ir.ralrenia.android.data.network.model

data class UserTransactionResponse(
    val data: List<Transaction>,
    val links: Links,
    val message: String,
    val meta: Meta,
    val status: Boolean
) {
    companion object {
        /**
         * Plan objects are shared, so transactions 2 and 3 both reference the same plan2 instance.
         */
        private val plan1 = UserTransactionResponse.Plan(
            name = "۱۲ ماهه",
            price = "700000"
        )
        private val plan2 = UserTransactionResponse.Plan(
            name = "۶ ماهه",
            price = "540000"
        )

        /**
         * Companion initializers run top to bottom, so the plans must come before this list, and
         * this list before sample. Moving sample above them would leave it reading null.
         */
        private val transactions = listOf(
            UserTransactionResponse.Transaction(
                created_at = "2024-11-14T10:38:33.000000Z",
                end_date = "2025-11-14 14:08:34",
                id = 1,
                plan = plan1,
                start_date = "2024-11-14 14:08:34",
                total_price = 200,
                updated_at = "2024-11-14T10:39:46.000000Z"
            ),
            UserTransactionResponse.Transaction(
                created_at = "2024-11-14T10:48:28.000000Z",
                end_date = "2026-05-14 14:08:35",
                id = 2,
                plan = plan2,
                start_date = "2025-11-14 14:08:35",
                total_price = 200,
                updated_at = "2024-11-14T10:48:28.000000Z"
            ),
            UserTransactionResponse.Transaction(
                created_at = "2024-11-14T11:03:33.000000Z",
                end_date = "2026-05-14 14:08:35",
                id = 3,
                plan = plan2,
                start_date = "2025-11-14 14:08:35",
                total_price = 200,
                updated_at = "2024-11-14T11:03:33.000000Z"
            )
        )

        private val links = UserTransactionResponse.Links(
            first = "http://api.sample-host.example/api/v1/user-plan/search?page=1",
            last = "http://api.sample-host.example/api/v1/user-plan/search?page=1",
            next = "http://api.sample-host.example/api/v1/user-plan/search?page=1",
            prev = "http://api.sample-host.example/api/v1/user-plan/search?page=1"
        )

        /**
         * These counts agree with the list: per_page 3, total 3 and current_page equal to
         * last_page 1 mean all three transactions fit on one page.
         */
        private val meta = UserTransactionResponse.Meta(
            current_page = 1,
            last_page = 1,
            path = "http://api.sample-host.example/api/v1/user-plan/search",
            per_page = 3,
            total = 3
        )

        val sample = UserTransactionResponse(
            data = transactions,
            links = links,
            message = "success",
            meta = meta,
            status = true
        )
    }

    /**
     * total_price is a nullable Long while Plan.price is a String, so callers handle two price
     * types and a possibly missing total.
     */
    data class Transaction(
        val created_at: String,
        val end_date: String,
        val id: Int,
        val plan: Plan,
        val start_date: String,
        val total_price: Long?,
        val updated_at: String
    )

    data class Plan(
        val name: String,
        val price: String
    )

    /**
     * Every link and Meta field is nullable, unlike Transaction's fields, so readers must handle
     * their absence.
     */
    data class Links(
        val first: String?,
        val last: String?,
        val next: String?,
        val prev: String?
    )

    data class Meta(
        val current_page: Int?,
        val last_page: Int?,
        val path: String?,
        val per_page: Int?,
        val total: Int?
    )
}
