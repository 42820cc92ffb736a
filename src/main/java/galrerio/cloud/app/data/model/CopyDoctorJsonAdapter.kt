/*
 * Converts CopyDoctor to and from a JSON object whose only recognized key is "ID". fromJson skips
 * any other keys and records in a mask whether "ID" was seen. It then builds the object through
 * CopyDoctor's synthetic defaults constructor, looked up by reflection on first use and cached.
 * toJson always writes the single "ID" key.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CopyDoctorJsonAdapter (moshi: Moshi) : JsonAdapter<CopyDoctor>() {
    @Volatile
    private var constructorRef: Constructor<CopyDoctor>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("ID")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): CopyDoctor {
        var id: Int? = null
        // Only bit 0 matters here. It stays set when "ID" is missing, so id takes its declared
        // default 0, and it is cleared when "ID" is present, even with a JSON null.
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
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CopyDoctor> = this.constructorRef ?:
            CopyDoctor::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
        // Example: {} keeps mask0 = -1 and yields CopyDoctor(id = 0), while {"ID":7} gives mask0 =
        // 0xfffffffe and id 7. The trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(id, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CopyDoctor?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ID")
        integerAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(" + "CopyDoctor" + ')') }
}
