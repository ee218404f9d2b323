/*
 * Maps one AdsModel.HomeBanner to and from a JSON object with eight required keys: ad_name,
 * end_date, id, image_url, start_date, property, target_link and background_color. Six of the keys
 * are plain strings read through one shared String adapter. id goes through the primitive int
 * adapter, and property is passed to whatever adapter Moshi has for PropertyType. Values are
 * collected into nullable locals while unknown keys are skipped, and the banner is built only
 * after the object ends. Any absent or null key throws, and that exception also aborts the
 * enclosing list. Dates and colors stay as raw strings, and no format is checked here.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.ralrenia.android.data.network.adapter.PropertyType

class AdsModel_HomeBannerJsonAdapter(moshi: Moshi): JsonAdapter<AdsModel.HomeBanner>() {
    
    /**
     * selectName returns positions in this list, and the branch numbers in fromJson follow it;
     * adding a key means adding a matching branch.
     */
    private val options = JsonReader.Options.of("ad_name",
            "end_date",
            "id",
            "image_url",
            "start_date",
            "property",
            "target_link",
            "background_color")

    
    /**
     * This adapter is shared by all six string fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "ad_name")

    
    /**
     * id must fit in an Int; the int adapter rejects a value such as 1.5.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    
    /**
     * How the JSON form of property becomes a PropertyType is decided by the adapter Moshi
     * resolves for that class.
     */
    private val propertyTypeAdapter = moshi.adapter<ir.ralrenia.android.data.network.adapter.PropertyType>(PropertyType::class.java, emptySet(),
            "property")

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for AdsModel.HomeBanner and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AdsModel.HomeBanner").append(')')
        }

    override fun fromJson(reader: JsonReader): AdsModel.HomeBanner {
        var ad_name: String? = null
        var end_date: String? = null
        var id: Int? = null
        var image_url: String? = null
        var start_date: String? = null
        // The trailing underscore is carried into the error messages, which report property_ as
        // the Kotlin name and property as the JSON key.
        var property_: ir.ralrenia.android.data.network.adapter.PropertyType? = null
        var target_link: String? = null
        var background_color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> ad_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_name",
                        "ad_name", reader)

                1 -> end_date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end_date",
                        "end_date", reader)

                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> image_url = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("image_url", "image_url", reader)

                4 -> start_date = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("start_date", "start_date", reader)

                // A JSON null for property fails here, even if the PropertyType adapter would
                // accept it.
                5 -> property_ = propertyTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("property_", "property", reader)

                6 -> target_link = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("target_link", "target_link", reader)

                7 -> background_color = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("background_color", "background_color", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object ends before construction, so a banner missing several keys reports the first
        // one in constructor order; for example, a banner lacking ad_name and id reports ad_name.
        reader.endObject()
        return AdsModel.HomeBanner(
                ad_name = ad_name ?: throw Util.missingProperty("ad_name", "ad_name", reader),
                end_date = end_date ?: throw Util.missingProperty("end_date", "end_date", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image_url = image_url ?: throw Util.missingProperty("image_url", "image_url", reader),
                start_date = start_date ?: throw Util.missingProperty("start_date", "start_date",
                        reader),
                property = property_ ?: throw Util.missingProperty("property_", "property", reader),
                target_link = target_link ?: throw Util.missingProperty("target_link", "target_link",
                        reader),
                background_color = background_color ?: throw
                Util.missingProperty("background_color", "background_color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdsModel.HomeBanner?) {
        // Null is rejected; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_name")
        stringAdapter.toJson(writer, value_.ad_name)
        writer.name("end_date")
        stringAdapter.toJson(writer, value_.end_date)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.image_url)
        writer.name("start_date")
        stringAdapter.toJson(writer, value_.start_date)
        // The Kotlin property is written under the JSON key property, the same name fromJson
        // accepts, so the output reads back unchanged.
        writer.name("property")
        propertyTypeAdapter.toJson(writer, value_.property)
        writer.name("target_link")
        stringAdapter.toJson(writer, value_.target_link)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.background_color)
        writer.endObject()
    }
}
