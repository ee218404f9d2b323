/*
 * Reads and writes CategoryItem as a JSON object keyed id, name and isChecked. fromJson reads each
 * field through a per-type adapter and throws on explicit nulls or a missing id or name. It builds
 * the item directly when isChecked was present, or otherwise through a reflective defaults
 * constructor cached in constructorRef. toJson always writes all three keys.
 */
package ir.ralrenia.android.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryItem>() {
  /**
   * Key order fixes the indexes selectName returns: 0 for id, 1 for name, 2 for isChecked.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isChecked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "isChecked")

  /**
   * Volatile so a constructor stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryItem>? = null

  override fun fromJson(reader: JsonReader): CategoryItem? {
    var id: Int? = null
    var name: String? = null
    var isChecked: Boolean? = false
    // All bits set means every defaulted parameter is still missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          isChecked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isChecked", "isChecked", reader)
          // Clears bit 2, the bit for the third parameter isChecked, so the mask records that this
          // value was supplied.
          mask0 = 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly.
    if (mask0 == 0xfffffffb.toInt()) {
      // Reached only when isChecked was read; for example {"id":1,"name":"a"} skips this and uses
      // the defaults constructor below.
      return CategoryItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          isChecked = isChecked as Boolean
      )
    }
    // Its extra int takes mask0, whose set bit 2 makes the constructor use the declared default
    // false; the last parameter is Moshi's marker type.
    val constructor = constructorRef ?:
        CategoryItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name ?:
        throw Util.missingProperty("name", "name", reader), isChecked, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CategoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryItem").append(')')
    }
}
