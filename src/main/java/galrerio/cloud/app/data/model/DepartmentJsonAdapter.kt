/*
 * Turns a JSON object into a Department and back with Moshi. fromJson matches keys against a fixed
 * option list, reads each value with a delegate adapter, and records in a bitmask which keys
 * appeared. It then calls Department's default-arguments constructor by reflection, so absent keys
 * take the class defaults; the constructor is cached after the first lookup. toJson writes all
 * five keys in a fixed order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepartmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Department>() {
    /**
     * Key order fixes the indices that selectName returns, so the when branches must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "Module", "PrintOrder", "checked")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checked")
    @Volatile
    private var constructorRef: Constructor<Department>? = null

    override fun fromJson(reader: JsonReader): Department {
        var localConstructor: Constructor<Department>?
        reader.beginObject()
        // A property read from the JSON clears its bit; bits still set make the constructor use its default
        var intToUse = -1
        // Bit i stands for the i-th key. Example: with only ID and Name present the mask ends as
        // 0xfffffffc, so Module, PrintOrder and checked take their defaults. An explicit JSON null
        // still clears the bit, which makes that property null rather than its default.
        var id: Int? = null
        var name: String? = null
        var module: Int? = null
        var printOrder: Int? = null
        // False is only a placeholder so that checked!! cannot fail; while bit 4 stays set, the
        // constructor ignores it.
        var checked: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffffd.toInt()
                }
                2 -> {
                    module = nullableIntAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffffb.toInt()
                }
                3 -> {
                    printOrder = nullableIntAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null here throws a JsonDataException that names the key and the path.
                    checked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checked", "checked", reader)
                    intToUse = intToUse and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Two threads may both look the constructor up, and whichever result is stored is
        // equivalent.
        localConstructor = this.constructorRef
        val objectsToUse: Array<out Any?>
        if (localConstructor == null) {
            localConstructor = Department::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Order matches the looked-up signature: the five values, then the mask, then null for the
        // marker.
        objectsToUse = arrayOf(id, name, module, printOrder, (checked!!), intToUse, null)
        return localConstructor!!.newInstance(*objectsToUse)
    }

    /**
     * A null value throws; wrapping the adapter with nullSafe() allows one.
     */
    override fun toJson(writer: JsonWriter, value: Department?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Module")
        nullableIntAdapter.toJson(writer, value.module)
        writer.name("PrintOrder")
        nullableIntAdapter.toJson(writer, value.printOrder)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Department)"
    }
}
