/*
 * Converts RequisitionAttachment to and from a JSON object with keys "ID" and
 * "OriginalAttachment". fromJson records which keys appeared in a bit mask and skips unknown keys.
 * It builds the result through the cached default-parameter constructor, so missing keys take the
 * declared defaults. toJson writes both keys, and the nested object goes through Moshi's adapter
 * for OriginalAttachment.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequisitionAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequisitionAttachment>() {

    /**
     * Index 0 is "ID" and index 1 is "OriginalAttachment", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "OriginalAttachment")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Parsing the nested object is handed to whatever adapter this Moshi instance resolves for
     * OriginalAttachment.
     */
    private val nullableOriginalAttachmentAdapter: JsonAdapter<OriginalAttachment?> =
            moshi.adapter(OriginalAttachment::class.java, emptySet(), "originalAttachment")

    @Volatile
    private var constructorRef: Constructor<RequisitionAttachment>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RequisitionAttachment" + ")"
    }

    override fun fromJson(reader: JsonReader): RequisitionAttachment {
        var id: Int? = null
        var originalAttachment: OriginalAttachment? = null

        // A cleared bit marks a parameter that was present in the JSON; set bits take their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null here still clears bit 1, so the field stays null rather than
                    // taking its default.
                    originalAttachment = nullableOriginalAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Consumes the unknown name and its full value, including any nested objects
                    // or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs only while constructorRef is null. Example: an empty object
        // {} leaves mask0 = -1, so id becomes 0 and originalAttachment null. {"ID":7} gives mask0
        // = -2, so id is 7 and originalAttachment keeps its null default.
        val localConstructor: Constructor<RequisitionAttachment> = this.constructorRef
                ?: RequisitionAttachment::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        OriginalAttachment::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, originalAttachment, mask0, null)
    }

    /**
     * A null value throws; use nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter,
            value: RequisitionAttachment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("OriginalAttachment")
        nullableOriginalAttachmentAdapter.toJson(writer, value.originalAttachment)
        writer.endObject()
    }

}
