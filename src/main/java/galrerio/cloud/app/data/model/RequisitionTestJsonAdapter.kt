/*
 * Converts RequisitionTest to and from {"Test": ...}, handing the nested value to Moshi's adapter
 * for Test. fromJson uses one mask bit to record whether "Test" appeared, then builds the object
 * through the cached defaults constructor. Other keys are skipped.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequisitionTestJsonAdapter(moshi: Moshi) : JsonAdapter<RequisitionTest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Test")

    private val testAdapter: JsonAdapter<Test?> = moshi.adapter(Test::class.java, emptySet(), "test")

    @Volatile
    private var constructorRef: Constructor<RequisitionTest>? = null


    override fun fromJson(reader: JsonReader): RequisitionTest {
        var test: Test? = null
        // Bit 0 stays set when "Test" is missing, so the constructor applies the declared default,
        // null. Reading the key clears it, leaving 0xfffffffe.
        var `mask0` = -1
        reader.beginObject()
        @Suppress("DEPRECATION")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    test = testAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor keeps default values for properties absent from the JSON.
        val localConstructor: Constructor<RequisitionTest> = this.constructorRef
                ?: RequisitionTest::class.java.getDeclaredConstructor(Test::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                test,
                `mask0`,
                null
        )
    }

    /**
     * Writes only the "Test" key; a null RequisitionTest throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RequisitionTest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Test")
        testAdapter.toJson(writer, value.test)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RequisitionTest").append(')')
    }

}
