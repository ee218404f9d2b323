/*
 * One selectable category; isChecked starts false when not given.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryItem(
    val id: Int,
    var name: String,
    var isChecked: Boolean = false
)
