/*
 * Describes the JSON shape of an ads response that Moshi parses through generated adapters. An
 * outer envelope carries status and message fields and a "data" object that groups ad lists by
 * placement. Each placement holds its own ad type, and popup entries reuse the bottom-ad type.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.ralrenia.android.data.network.adapter.PropertyType

/**
 * The JSON key "data" fills adsPositions. With generated adapters, a missing or null value for any
 * non-nullable field makes parsing of the whole response fail.
 */
@JsonClass(generateAdapter = true)
data class AdsModel(
    val app: String,
    val count: Int,
    @Json(name = "data") val adsPositions: AdsPosition,
    val message: String,
    val status: Boolean
) {
    @JsonClass(generateAdapter = true)
    data class AdsPosition(
        val home_banner: List<HomeBanner>,
        val home_bottom: List<HomeBottom>,
        val popup: List<HomeBottom>,
        val top_bar: List<TopBar>
    )

    /**
     * Every field is required, and the dates stay raw strings.
     */
    @JsonClass(generateAdapter = true)
    data class HomeBanner(
        val ad_name: String,
        val end_date: String,
        val id: Int,
        val image_url: String,
        val start_date: String,
        val property: PropertyType,
        val target_link: String,
        val background_color: String,
    )

    /**
     * Only the button, logo and title fields may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class HomeBottom(
        val ad_name: String,
        val background_color: String,
        val button_color: String,
        val button_text: String?,
        val button_text_color: String?,
        val end_date: String,
        val id: Int,
        val image_url: String,
        val logo_url: String?,
        val property: PropertyType,
        val start_date: String,
        val status: String,
        val target_link: String,
        val text: String,
        val text_color: String,
        val title: String?,
        val title_color: String?
    )

    /**
     * Unlike HomeBottom, button_text_color is required here and there is no image.
     */
    @JsonClass(generateAdapter = true)
    data class TopBar(
        val ad_name: String,
        val background_color: String,
        val button_color: String,
        val button_text: String?,
        val button_text_color: String,
        val end_date: String,
        val id: Int,
        val target_link: String,
        val text: String,
        val property: PropertyType,
        val text_color: String
    )
}
