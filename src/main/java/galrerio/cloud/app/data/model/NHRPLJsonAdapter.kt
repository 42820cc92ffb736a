/*
 * Converts NHRPL to and from JSON with Moshi. fromJson walks the object's keys and matches each
 * against options by position. It hands each value to a shared nullable Int or String adapter and
 * records in a bit mask which keys appeared. It then calls the Kotlin defaults constructor, so
 * absent keys take the class defaults while keys given as null stay null. toJson writes all three
 * keys in a fixed order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NHRPLJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NHRPL>() {
    /**
     * The index of each name here is the branch number selectName returns below, so this order
     * must match the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    /**
     * The defaults constructor is found by reflection on the first fromJson call and reused after
     * that; volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<NHRPL>? = null

    override fun fromJson(reader: JsonReader): NHRPL {
        var id: Int? = null
        var code: String? = null
        var description: String? = null
        // All bits set means every parameter uses its default, and each key that is read clears
        // its bit; reading only Code clears bit 1 and leaves -3, so id defaults to 0 and
        // description to null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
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
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<NHRPL> = constructorRef ?:
                NHRPL::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return localConstructor.newInstance(
                id,
                code,
                description,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: NHRPL?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("Code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("Description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NHRPL)"
    }
}
