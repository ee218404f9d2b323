/*
 * Holds a migration progress payload together with the server's message and status flag.
 */
package ir.ralrenia.android.data.network.model

data class MigrationServerProgress(
    val data: Data,
    val message: String,
    val status: Boolean
)
