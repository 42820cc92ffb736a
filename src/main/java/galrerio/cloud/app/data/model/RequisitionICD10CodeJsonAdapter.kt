/*
 * Reads and writes RequisitionICD10Code as a JSON object with "ID" and "ICD10Code". Parsing
 * collects the values plus a bit mask of which keys appeared, then calls the cached defaults
 * constructor so that missing keys keep the class defaults. Writing emits both keys in order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequisitionICD10CodeJsonAdapter(moshi: Moshi) : JsonAdapter<RequisitionICD10Code>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ID", "ICD10Code")

    /**
     * The boxed Integer type is requested to match the nullable Int? property.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val iCD10CodeAdapter: JsonAdapter<ICD10Codes?> =
        moshi.adapter(ICD10Codes::class.java, emptySet(), "iCD10Code")

    @Volatile
    private var constructorRef: Constructor<RequisitionICD10Code>? = null

    override fun fromJson(reader: JsonReader): RequisitionICD10Code {
        var id: Int? = null
        var iCD10Code: ICD10Codes? = null
        // Bit 0 tracks "ID" and bit 1 tracks "ICD10Code". Given only {"ICD10Code": {...}}, the
        // mask ends at 0xfffffffd, so bit 0 stays set and id becomes its default 0 rather than
        // null.
        var `mask0` = -1
        reader.beginObject()
        @Suppress("DEPRECATION")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    iCD10Code = iCD10CodeAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor keeps default values for properties absent from the JSON.
        val localConstructor: Constructor<RequisitionICD10Code> = this.constructorRef
                ?: RequisitionICD10Code::class.java.getDeclaredConstructor(Int::class.javaObjectType, ICD10Codes::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask selects which defaults apply, and the trailing null fills the marker parameter
        // that sets this constructor apart from the public one.
        return localConstructor.newInstance(
                id,
                iCD10Code,
                `mask0`,
                null
        )
    }

    /**
     * Null input throws; otherwise both keys are written in a fixed order, each by its own
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: RequisitionICD10Code?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        idAdapter.toJson(writer, value.id)
        writer.name("ICD10Code")
        iCD10CodeAdapter.toJson(writer, value.iCD10Code)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RequisitionICD10Code").append(')')
    }
}
