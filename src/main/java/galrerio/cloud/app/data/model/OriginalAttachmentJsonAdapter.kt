/*
 * Converts OriginalAttachment to and from JSON objects with StorageReference and Filename keys. It
 * follows the same steps as the other adapters here: keys are read in any order, a bitmask tracks
 * which appeared, and a cached reflective constructor fills in class defaults for the rest. toJson
 * writes both fields back under the same names.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER ClASS WHICH ACTUALLY PARSES YOUR JSON
 */
class OriginalAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OriginalAttachment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("StorageReference",
        "Filename")

    /**
     * A single String adapter handles both fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "storageReference")

    @Volatile
    private var constructorRef: Constructor<OriginalAttachment>? = null

    override fun fromJson(reader: JsonReader): OriginalAttachment {
        var storageReference: String? = null
        var filename: String? = null
        // Bit 0 stands for StorageReference and bit 1 for Filename; a bit left set makes the
        // constructor use that parameter's default, which is null for both.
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
                    storageReference = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    filename = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<OriginalAttachment>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter types are the two strings, then the Int mask, then the marker; this
            // list must match the default-argument constructor, or getDeclaredConstructor throws.
            localConstructor = OriginalAttachment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        return localConstructor!!.newInstance(
            storageReference,
            filename,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * Throws instead of writing null; callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OriginalAttachment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StorageReference")
        stringAdapter.toJson(writer, value.storageReference)
        writer.name("Filename")
        stringAdapter.toJson(writer, value.filename)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OriginalAttachment)"
}
