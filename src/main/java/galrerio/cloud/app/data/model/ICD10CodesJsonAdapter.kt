/*
 * Turns JSON objects with ID, Code and Name keys into ICD10Codes and back. Each recognised key is
 * read into a local and clears one bit of a mask. After endObject, the values and mask go to a
 * constructor fetched once by reflection, and any bit still set gives its parameter the class
 * default. toJson writes the three keys in fixed order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ICD10CodesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ICD10Codes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Name")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    @Volatile
    private var constructorRef: Constructor<ICD10Codes>? = null

    override fun fromJson(reader: JsonReader): ICD10Codes {
        reader.beginObject()
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        // For example, an object with only a Code key clears bit 2, so the mask ends at -3. The
        // constructor then gives id its default 0 and name its default null, while code holds the
        // string that was read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are not consumed by selectName, so the name and its value must
                    // both be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Cached after the first lookup. Its parameter list is the three property types plus the
        // int mask and the marker type, matching the arguments passed to newInstance below.
        val localConstructor = constructorRef ?: run {
            val constructor = ICD10Codes::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        val ret = localConstructor.newInstance(id, code, name, mask, null)
        return ret
    }

    override fun toJson(writer: JsonWriter, value: ICD10Codes?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("ID"); intAdapter.toJson(writer, value.id)
        writer.name("Code"); stringAdapter.toJson(writer, value.code)
        writer.name("Name"); stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ICD10Codes)"
}
