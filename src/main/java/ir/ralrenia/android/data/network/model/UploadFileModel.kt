/*
 * Upload response model: JSON "data" maps to uploadedFile, which holds only an integer id.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class UploadFileModel(
    @Json(name = "data") val uploadedFile: Data,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val id: Int
    )
}
