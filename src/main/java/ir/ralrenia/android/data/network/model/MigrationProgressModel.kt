/*
 * Wraps a migration progress reply; the JSON data object maps to progressItem, holding one
 * integer.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class MigrationProgressModel(
    @Json(name = "data")
    val progressItem: Progress,
    val message: String,
    val status: Boolean
) {
    data class Progress(
        val progress: Int
    )
}
