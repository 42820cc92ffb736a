/*
 * Converts CollectedByUser to and from a JSON object with the keys "ID", "Firstname" and
 * "Lastname". fromJson reads the keys in any order into locals, clears one mask bit per key found
 * and skips unknown keys. It then builds the object through the synthetic defaults constructor,
 * which is looked up once and cached in constructorRef. toJson writes all three keys in a fixed
 * order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CollectedByUserJsonAdapter (moshi: Moshi) : JsonAdapter<CollectedByUser>() {
    @Volatile
    private var constructorRef: Constructor<CollectedByUser>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("ID",
        "Firstname", "Lastname")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstname")

    override fun fromJson(reader: JsonReader): CollectedByUser {
        var id: Int? = null
        var firstname: String? = null
        var lastname: String? = null
        // Set bits mark properties absent from the JSON; bits 0, 1 and 2 stand for id, firstname
        // and lastname.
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
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    firstname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lastname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The parameter list is the three property types, then the int mask and
        // DefaultConstructorMarker; a mismatch with CollectedByUser's constructor makes the lookup
        // throw NoSuchMethodException.
        val localConstructor: Constructor<CollectedByUser> = this.constructorRef ?:
            CollectedByUser::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
        // Example: {"Firstname":"x"} leaves mask0 = 0xfffffffd with bits 0 and 2 still set, so id
        // becomes its default 0 and lastname stays null. {"ID":null} instead clears bit 0 and
        // yields id null.
        return localConstructor.newInstance(id, firstname, lastname, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CollectedByUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, whichever of them were present when the
        // object was read.
        writer.beginObject()
        writer.name("ID")
        integerAdapter.toJson(writer, value.id)
        writer.name("Firstname")
        stringAdapter.toJson(writer, value.firstname)
        writer.name("Lastname")
        stringAdapter.toJson(writer, value.lastname)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(" + "CollectedByUser" + ')') }
}
