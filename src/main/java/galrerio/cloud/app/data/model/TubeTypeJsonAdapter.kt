/*
 * Reads and writes TubeType as a JSON object with the keys ID, Name and Colour. fromJson matches
 * each key by its position in options and records which keys were present in an inverted bit mask.
 * It then builds the result through TubeType's synthetic defaults constructor, so missing keys
 * fall back to the declared defaults: id 0, name and colour null. toJson writes all three keys in
 * the same order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TubeTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TubeType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "Colour")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<TubeType>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TubeType").append(')') }

  public override fun fromJson(reader: JsonReader): TubeType {
    // These starting values are never what the constructor uses for an absent key, because a set
    // mask bit makes it apply TubeType's own default instead.
    var localId: Int? = 0
    var localName: String? = null
    var localColour: String? = null
    // For example, JSON holding only Name clears bit 1, which leaves 0xfffffffd. Name is taken
    // from the JSON, while id becomes 0 and colour null by default.
    var `_mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for ID that the delegate returns as null still clears bit 0, so id
          // ends up null instead of the default 0.
          localId = idAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          localName = stringAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          localColour = stringAdapter.fromJson(reader)
          // $mask is inverted
          `_mask0` = `_mask0` and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TubeType> = this.constructorRef ?: TubeType::class.java.getDeclaredConstructor(Integer::class.javaObjectType, String::class.java, String::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor takes Integer, String and String, then the primitive int mask and the
    // marker, which gets null here. It is stored in constructorRef on first use so later calls
    // skip the reflective lookup.
    return localConstructor.newInstance(
        localId,
        localName,
        localColour,
        `_mask0`,
        null
    )
  }

  /**
   * Rejects a null TubeType and otherwise writes all three keys, passing a null id, name or colour
   * straight to its delegate.
   */
  public override fun toJson(writer: JsonWriter, value: TubeType?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    idAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Colour")
    stringAdapter.toJson(writer, value.colour)
    writer.endObject()
  }
}
