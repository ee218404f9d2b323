/*
 * Converts between a JSON object and AdsModel with Moshi, using the keys app, count, data, message
 * and status. At construction it takes one delegate adapter per field type from the supplied
 * Moshi, and fromJson and toJson route every key through these delegates. Parsing collects values
 * into nullable locals and builds AdsModel only after the object closes, so all five keys are
 * required and none may be null. The JSON key data is held in the Kotlin property adsPositions.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdsModelJsonAdapter(moshi: Moshi): JsonAdapter<AdsModel>() {
    
    /**
     * selectName returns a key's position in this list, so the numbered when branches in fromJson
     * depend on this order; reordering keys means renumbering the branches.
     */
    private val options = JsonReader.Options.of("app",
            "count",
            "data",
            "message",
            "status")

    
    /**
     * This one String adapter serves both app and message.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "app")

    
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "count")

    
    /**
     * The nested data object is decoded by whatever adapter Moshi resolves for AdsPosition.
     */
    private val adsPositionAdapter =
            moshi.adapter<AdsModel.AdsPosition>(AdsModel.AdsPosition::class.java, emptySet(),
            "adsPositions")

    
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "status")

    /**
     * Capacity 30 is the exact result length: 21 for the prefix with its opening parenthesis, 8
     * for AdsModel and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("AdsModel").append(')')
        }

    override fun fromJson(reader: JsonReader): AdsModel {
        var app: String? = null
        var count: Int? = null
        var adsPositions: AdsModel.AdsPosition? = null
        var message: String? = null
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier local, so the last occurrence wins; -1 marks a
            // key that is not in options.
            when (reader.selectName(options)) {
                0 -> app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app",
                        reader)

                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)

                // The error names both the Kotlin property adsPositions and the JSON key data.
                2 -> adsPositions = adsPositionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("adsPositions", "data", reader)

                3 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)

                4 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so missing-key errors are raised only after
        // the whole object has been consumed.
        reader.endObject()
        return AdsModel(
                app = app ?: throw Util.missingProperty("app", "app", reader),
                count = count ?: throw Util.missingProperty("count", "count", reader),
                adsPositions = adsPositions ?: throw Util.missingProperty("adsPositions", "data",
                        reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdsModel?) {
        // Null is rejected here; callers that need null written must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in a fixed order, and adsPositions goes under data so the output
        // reads back through fromJson.
        writer.name("app")
        stringAdapter.toJson(writer, value_.app)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        adsPositionAdapter.toJson(writer, value_.adsPositions)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
