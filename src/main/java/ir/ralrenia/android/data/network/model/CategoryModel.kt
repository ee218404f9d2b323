/*
 * Category list response; its JSON key "data" fills categoryItems.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json

data class CategoryModel(
    val status: Boolean,
    @Json(name = "data")
    val categoryItems: List<CategoryItem>
)
