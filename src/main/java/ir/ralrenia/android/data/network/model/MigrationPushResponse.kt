/*
 * Reply to a migration push: items received in this push and the running total collected.
 */
package ir.ralrenia.android.data.network.model

data class MigrationPushResponse(
    val data: MigrationItem,
    val message: String,
    val status: Boolean
) {
    data class MigrationItem(
        val received: Int,
        val total_item_collected_so_far: Int
    )
}
