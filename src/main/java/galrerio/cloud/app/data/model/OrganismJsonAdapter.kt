/*
 * Moshi adapter that turns JSON objects with ID and Name into Organism and back. fromJson collects
 * the two values and a bit mask of which keys appeared. It then builds the object through the
 * Kotlin defaults constructor, which is found once by reflection and cached. toJson writes both
 * keys and throws on a null value.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrganismJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Organism>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Organism>? = null

    override fun fromJson(reader: JsonReader): Organism {
        var id: Int? = null
        var name: String? = null
        // Bit 0 tracks ID and bit 1 tracks Name. An object holding only Name ends at -3 with bit 0
        // still set, so id takes its default 0. An empty object keeps -1 and gives id 0 and name
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, and its bit is already
            // cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Organism> = constructorRef ?:
                Organism::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
                id,
                name,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Organism?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Organism)"
    }
}
