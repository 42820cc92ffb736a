/*
 * Converts TestProfile objects to and from a JSON object with the single key Name. It builds
 * instances through the default-argument constructor, so an absent key keeps the property's
 * default.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestProfileJsonAdapter(moshi: Moshi) : JsonAdapter<TestProfile>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<TestProfile>? = null

    
    override fun toString(): String = "GeneratedJsonAdapter(TestProfile)"

    override fun fromJson(reader: JsonReader): TestProfile {
        

        var name: String? = null
        // Bit 0 stays set unless Name is read, giving -1 when the key is missing and 0xFFFFFFFE
        // when it is present; when the bit stays set, the constructor uses name's default of null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The constructor taking the String, the int mask and the marker is looked up once and
            // then cached for later calls.
            localConstructor = TestProfile::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TestProfile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
