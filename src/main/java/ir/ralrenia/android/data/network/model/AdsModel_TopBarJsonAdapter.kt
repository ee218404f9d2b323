/*
 * Converts an AdsModel.TopBar to and from a JSON object, with the same flow as the HomeBottom
 * adapter: fromJson collects each known key into a nullable local, skips unknown keys and builds
 * the model once the object ends. toJson writes the eleven keys in a fixed order. Unlike
 * HomeBottom, only button_text is optional here; button_text_color is required and read through
 * stringAdapter.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ir.ralrenia.android.data.network.adapter.PropertyType

class AdsModel_TopBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsModel.TopBar>() {

    /**
     * The when branches in fromJson use these positions: target_link is 7, text is 8, property is
     * 9 and text_color is 10, so any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_name", "background_color", "button_color", "button_text", "button_text_color",
        "end_date", "id", "target_link", "text", "property", "text_color"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ad_name"
    )

    /**
     * Used only for button_text, the single key whose null value is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "button_text"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val propertyTypeAdapter: JsonAdapter<PropertyType?> = moshi.adapter(
        PropertyType::class.java,
        emptySet(),
        "property"
    )

    /**
     * The capacity is 21 for the prefix, 15 for the type name and 1 for the closing parenthesis,
     * giving 37.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AdsModel.TopBar").append(')')
    }

    /**
     * Every local starts null, which means the key has not been seen yet. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): AdsModel.TopBar {

        var ad_name_Result: String? = null
        var background_color_Result: String? = null
        var button_color_Result: String? = null
        var button_text_Result: String? = null
        var button_text_color_Result: String? = null
        var end_date_Result: String? = null
        var id_Result: Int? = null
        var target_link_Result: String? = null
        var text_Result: String? = null
        var property_Result: PropertyType? = null
        var text_color_Result: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ad_name_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ad_name", "ad_name", reader)
                1 -> background_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("background_color", "background_color", reader)
                2 -> button_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("button_color", "button_color", reader)
                3 -> button_text_Result = nullableStringAdapter.fromJson(reader)
                // A JSON null here is rejected, so a payload that sends a null button_text_color
                // fails for TopBar.
                4 -> button_text_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("button_text_color", "button_text_color", reader)
                5 -> end_date_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("end_date", "end_date", reader)
                6 -> id_Result = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                7 -> target_link_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("target_link", "target_link", reader)
                8 -> text_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("text", "text", reader)
                9 -> property_Result = propertyTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("property_", "property", reader)
                10 -> text_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("text_color", "text_color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested structures included, so reading resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional and checked left to right, so the first missing required key in
        // this order is the one reported. For example, a payload without end_date and text reports
        // end_date.
        return AdsModel.TopBar(
            ad_name_Result ?: throw missingProperty("ad_name", "ad_name", reader),
            background_color_Result ?: throw missingProperty("background_color", "background_color", reader),
            button_color_Result ?: throw missingProperty("button_color", "button_color", reader),
            button_text_Result,
            button_text_color_Result ?: throw missingProperty("button_text_color", "button_text_color", reader),
            end_date_Result ?: throw missingProperty("end_date", "end_date", reader),
            id_Result ?: throw missingProperty("id", "id", reader),
            target_link_Result ?: throw missingProperty("target_link", "target_link", reader),
            text_Result ?: throw missingProperty("text", "text", reader),
            property_Result ?: throw missingProperty("property_", "property", reader),
            text_color_Result ?: throw missingProperty("text_color", "text_color", reader)
        )

    }

    /**
     * A null model is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AdsModel.TopBar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ad_name")
        stringAdapter.toJson(writer, value.ad_name)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.background_color)
        writer.name("button_color")
        stringAdapter.toJson(writer, value.button_color)
        writer.name("button_text")
        // This is the only slot that can be null; with default writer settings a null drops the
        // button_text key from the output.
        nullableStringAdapter.toJson(writer, value.button_text)
        writer.name("button_text_color")
        stringAdapter.toJson(writer, value.button_text_color)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.end_date)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("target_link")
        stringAdapter.toJson(writer, value.target_link)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("property")
        propertyTypeAdapter.toJson(writer, value.property)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.text_color)
        writer.endObject()
    }

}
