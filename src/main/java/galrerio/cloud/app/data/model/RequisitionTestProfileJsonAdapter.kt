/*
 * Reads and writes RequisitionTestProfile as a JSON object with one key, TestProfile, and hands
 * the nested value to a Moshi-supplied TestProfile adapter. fromJson scans the object and records
 * in a bit mask which properties it saw. It then builds the instance through the Kotlin
 * default-arguments constructor, so properties it did not see keep their declared defaults. toJson
 * always writes the key, even when the profile is null.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequisitionTestProfileJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RequisitionTestProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("TestProfile")
    private val nullableTestProfileAdapter: JsonAdapter<TestProfile?> =
            moshi.adapter<TestProfile?>(TestProfile::class.java, emptySet(), "testProfile")

    @Volatile
    private var constructorRef: Constructor<RequisitionTestProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RequisitionTestProfile)"

    override fun fromJson(reader: JsonReader): RequisitionTestProfile {
        var result: TestProfile? = null
        // All bits set means every property uses its default; bit 0 stands for testProfile.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = nullableTestProfileAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so the constructor
                    // takes the parsed null instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic default-arguments constructor applies defaults for every field absent from the JSON
        val constructor = constructorRef ?: RequisitionTestProfile::class.java.getDeclaredConstructor(TestProfile::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter that the synthetic constructor requires.
        return constructor.newInstance(
        result,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequisitionTestProfile?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TestProfile")
        nullableTestProfileAdapter.toJson(writer, value_.testProfile)
        writer.endObject()
    }
}
