/*
 * Converts Attachment objects to and from JSON with Moshi. fromJson reads a recognised "ID"
 * through a nullable Int adapter and skips every other name. It then builds the result through a
 * reflective constructor that takes default arguments, which it looks up once and caches. toJson
 * writes "ID" back as the only field.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated Moshi adapter for [Attachment]. */
class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {
    /**
     * selectName returns index 0 of these options for "ID" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID")
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    /**
     * Volatile, so a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var cachedConstructor: Constructor<Attachment>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Attachment)"
    }

    override fun fromJson(reader: JsonReader): Attachment {
        var id: Int? = null
        // A set bit 0 means "ID" was absent, so the constructor applies the property's default
        // instead of id. For {"ID":5,"x":1}, "x" is skipped, id becomes 5 and mask1 ends as -2.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id =
                        idAdapter.fromJson(
                            reader
                        )
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<Attachment>? = cachedConstructor
        // The lookup runs only while the cache is empty, matching the parameters Integer id, int
        // mask and the marker type.
        @Suppress("UNCHECKED_CAST")
        val debugLocalConstructor: Constructor<Attachment> =
            localConstructor
                ?: Attachment::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    cachedConstructor = it
                }
        return debugLocalConstructor.newInstance(
            /*id*/ id,
            /*mask*/ mask1,
            /*serializationConstructorMarker*/ null
        )
    }

    override fun toJson(writer: JsonWriter, value: Attachment?) {
        if (value == null) {
            // Nulls must go through nullSafe(), because this adapter always writes an object.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
