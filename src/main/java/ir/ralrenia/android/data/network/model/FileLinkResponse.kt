/*
 * Maps a file-link reply, taking the link from the JSON key "data".
 */
package ir.ralrenia.android.data.network.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class FileLinkResponse(
    @Json(name = "data") val fileLink: String,
    val message: String,
    val status: Boolean
)
