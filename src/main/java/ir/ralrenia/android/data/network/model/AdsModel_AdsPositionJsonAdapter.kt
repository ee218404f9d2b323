/*
 * Reads and writes AdsModel.AdsPosition, the object that AdsModelJsonAdapter handles under the
 * data key, as four required JSON arrays: home_banner, home_bottom, popup and top_bar. Moshi
 * builds each array adapter from a parameterized List type, so parsing of the elements is handed
 * to the adapters for the element classes. fromJson gathers the lists in nullable locals and skips
 * unknown keys. Only after the closing brace does it check that all four lists are present and
 * non-null. popup uses the same element type and adapter as home_bottom.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdsModel_AdsPositionJsonAdapter(moshi: Moshi): JsonAdapter<AdsModel.AdsPosition>() {
    
    /**
     * The numbered branches in fromJson follow the index order of this list.
     */
    private val options = JsonReader.Options.of("home_banner",
            "home_bottom",
            "popup",
            "top_bar")

    
    /**
     * Types.newParameterizedType describes List<HomeBanner>, so Moshi returns a collection adapter
     * that is wired to the HomeBanner element adapter.
     */
    private val listOfHomeBannerAdapter =
            moshi.adapter<List<AdsModel.HomeBanner>>(Types.newParameterizedType(List::class.java,
            AdsModel.HomeBanner::class.java), emptySet(), "home_banner")

    
    private val listOfHomeBottomAdapter =
            moshi.adapter<List<AdsModel.HomeBottom>>(Types.newParameterizedType(List::class.java,
            AdsModel.HomeBottom::class.java), emptySet(), "home_bottom")

    
    private val listOfTopBarAdapter =
            moshi.adapter<List<AdsModel.TopBar>>(Types.newParameterizedType(List::class.java,
            AdsModel.TopBar::class.java), emptySet(), "top_bar")

    /**
     * Capacity 42 equals the output length: 21 for the prefix, 20 for AdsModel.AdsPosition and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AdsModel.AdsPosition").append(')')
        }

    override fun fromJson(reader: JsonReader): AdsModel.AdsPosition {
        var home_banner: List<AdsModel.HomeBanner>? = null
        var home_bottom: List<AdsModel.HomeBottom>? = null
        var popup: List<AdsModel.HomeBottom>? = null
        var top_bar: List<AdsModel.TopBar>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty array gives an empty list and is accepted; a JSON null or an absent key
            // fails. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> home_banner = listOfHomeBannerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("home_banner", "home_banner", reader)

                1 -> home_bottom = listOfHomeBottomAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("home_bottom", "home_bottom", reader)

                // popup is decoded with the HomeBottom list adapter, so its elements must have the
                // same shape as home_bottom entries.
                2 -> popup = listOfHomeBottomAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("popup", "popup", reader)

                3 -> top_bar = listOfTopBarAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("top_bar", "top_bar", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are absent the first one, such as
        // home_banner before popup, is reported.
        return AdsModel.AdsPosition(
                home_banner = home_banner ?: throw Util.missingProperty("home_banner",
                        "home_banner", reader),
                home_bottom = home_bottom ?: throw Util.missingProperty("home_bottom",
                        "home_bottom", reader),
                popup = popup ?: throw Util.missingProperty("popup", "popup", reader),
                top_bar = top_bar ?: throw Util.missingProperty("top_bar", "top_bar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdsModel.AdsPosition?) {
        // Null is rejected; wrap this adapter with nullSafe() to write null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home_banner")
        listOfHomeBannerAdapter.toJson(writer, value_.home_banner)
        writer.name("home_bottom")
        listOfHomeBottomAdapter.toJson(writer, value_.home_bottom)
        writer.name("popup")
        // popup is written with the HomeBottom list adapter as well, which matches how fromJson
        // reads it.
        listOfHomeBottomAdapter.toJson(writer, value_.popup)
        writer.name("top_bar")
        listOfTopBarAdapter.toJson(writer, value_.top_bar)
        writer.endObject()
    }
}
