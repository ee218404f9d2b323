/*
 * Converts an AdsModel.HomeBottom to and from a JSON object. fromJson matches each incoming key
 * against the options table, reads its value with one of four delegate adapters and keeps it in a
 * nullable local. Only after the object closes does it build the model, failing on any required
 * key that never appeared. toJson writes all seventeen keys back in a fixed order through the same
 * delegates. The delegates are looked up once from the Moshi instance passed to the constructor
 * and reused on every call.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ir.ralrenia.android.data.network.adapter.PropertyType

class AdsModel_HomeBottomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdsModel.HomeBottom>() {

    /**
     * selectName returns the position of the key in this list, or -1 if the key is not in it, so
     * the when branches in fromJson depend on this exact order; inserting or reordering a name
     * here shifts every index after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_name", "background_color", "button_color", "button_text", "button_text_color",
        "end_date", "id", "image_url", "logo_url", "property", "start_date", "status",
        "target_link", "text", "text_color", "title", "title_color"
    )

    /**
     * Shared by every required string property. A JSON null read through it comes back as null,
     * which the callers turn into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ad_name"
    )

    /**
     * Same String type as stringAdapter, but its null results are kept. It serves the optional
     * keys button_text, button_text_color, logo_url, title and title_color.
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

    /**
     * Delegates property values to whatever adapter the Moshi instance registers for PropertyType;
     * a null result is rejected by the caller.
     */
    private val propertyTypeAdapter: JsonAdapter<PropertyType?> = moshi.adapter(
        ir.ralrenia.android.data.network.adapter.PropertyType::class.java,
        emptySet(),
        "property"
    )

    /**
     * The capacity is the exact result length: 21 characters for the prefix and its parenthesis,
     * 19 for the type name and 1 for the closing parenthesis, giving 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdsModel.HomeBottom").append(')')
    }

    /**
     * A null local means the key has not been seen yet. If a key repeats, the later value
     * overwrites the earlier one. Keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader): AdsModel.HomeBottom {

        var ad_name_Result: String? = null
        var background_color_Result: String? = null
        var button_color_Result: String? = null
        var button_text_Result: String? = null
        var button_text_color_Result: String? = null
        var end_date_Result: String? = null
        var id_Result: Int? = null
        var image_url_Result: String? = null
        var logo_url_Result: String? = null
        var property_Result: PropertyType? = null
        var start_date_Result: String? = null
        var status_Result: String? = null
        var target_link_Result: String? = null
        var text_color_Result: String? = null
        var text_Result: String? = null
        var title_Result: String? = null
        var title_color_Result: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Required keys throw at once on an explicit JSON null, while an absent key is only
            // reported after the whole object has been read.
            when (reader.selectName(options)) {
                0 -> ad_name_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ad_name", "ad_name", reader)
                1 -> background_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("background_color", "background_color", reader)
                2 -> button_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("button_color", "button_color", reader)
                // Optional keys accept null and stay null when absent.
                3 -> button_text_Result = nullableStringAdapter.fromJson(reader)
                4 -> button_text_color_Result = nullableStringAdapter.fromJson(reader)
                5 -> end_date_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("end_date", "end_date", reader)
                6 -> id_Result = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                7 -> image_url_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image_url", "image_url", reader)
                8 -> logo_url_Result = nullableStringAdapter.fromJson(reader)
                9 -> property_Result = propertyTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("property_", "property", reader)
                10 -> start_date_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("start_date", "start_date", reader)
                11 -> status_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                12 -> target_link_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("target_link", "target_link", reader)
                13 -> text_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("text", "text", reader)
                14 -> text_color_Result = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("text_color", "text_color", reader)
                15 -> title_Result = nullableStringAdapter.fromJson(reader)
                16 -> title_color_Result = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well consumes a whole nested object or array, so the
                    // next hasNext and selectName calls start at the following key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional, so their order must follow the constructor's parameter order.
        // They are evaluated left to right, so the first absent required key wins: if both id and
        // status are missing, the error names id.
        return AdsModel.HomeBottom(
            ad_name_Result ?: throw missingProperty("ad_name", "ad_name", reader),
            background_color_Result ?: throw missingProperty("background_color", "background_color", reader),
            button_color_Result ?: throw missingProperty("button_color", "button_color", reader),
            button_text_Result,
            button_text_color_Result,
            end_date_Result ?: throw missingProperty("end_date", "end_date", reader),
            id_Result ?: throw missingProperty("id", "id", reader),
            image_url_Result ?: throw missingProperty("image_url", "image_url", reader),
            logo_url_Result,
            property_Result ?: throw missingProperty("property_", "property", reader),
            start_date_Result ?: throw missingProperty("start_date", "start_date", reader),
            status_Result ?: throw missingProperty("status", "status", reader),
            target_link_Result ?: throw missingProperty("target_link", "target_link", reader),
            text_Result ?: throw missingProperty("text", "text", reader),
            text_color_Result ?: throw missingProperty("text_color", "text_color", reader),
            title_Result,
            title_color_Result
        )

    }

    /**
     * Writes nothing on null and throws instead, so callers with nullable values need the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AdsModel.HomeBottom?) {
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
        // Null optional values go through nullValue; with the writer's default settings the name
        // is then dropped as well, so the key is left out of the output.
        nullableStringAdapter.toJson(writer, value.button_text)
        writer.name("button_text_color")
        nullableStringAdapter.toJson(writer, value.button_text_color)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.end_date)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logo_url)
        writer.name("property")
        propertyTypeAdapter.toJson(writer, value.property)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.start_date)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("target_link")
        stringAdapter.toJson(writer, value.target_link)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.text_color)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("title_color")
        nullableStringAdapter.toJson(writer, value.title_color)
        writer.endObject()
    }

}
