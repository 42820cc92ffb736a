/*
 * Converts between JSON objects and Doctor with Moshi. fromJson matches six keys against a fixed
 * option list, reads each value with a nullable-type adapter, and clears one bitmask bit per key
 * seen. It then builds the Doctor through Kotlin's default-arguments constructor, found by
 * reflection once and cached in a volatile field. toJson writes all six keys in the same order and
 * passes the practice list to a list adapter.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DoctorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Doctor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Username", "FirstName", "LastName", "Token", "DoctorPracticeInfos")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")
    /**
     * The list is built as a parameterized type so Moshi can pick an adapter for the
     * DoctorPracticeInfo element type.
     */
    private val nullableListOfNullableDoctorPracticeInfoAdapter: JsonAdapter<List<DoctorPracticeInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DoctorPracticeInfo::class.java),
        emptySet(), "doctorPracticeInfos")
    @Volatile
    private var constructorRef: Constructor<Doctor>? = null

    override fun fromJson(reader: JsonReader): Doctor {
        var localConstructor: Constructor<Doctor>?
        reader.beginObject()
        // A property read from the JSON clears its bit; bits still set make the constructor use its default
        var intToUse = -1
        // Example: {"ID":null,"Token":"t"} leaves the mask at 0xffffffee; id becomes null rather
        // than its default 0 because its bit was cleared, and the four untouched bits make the
        // constructor use their defaults.
        var id: Int? = null
        var username: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var token: String? = null
        var doctorPracticeInfos: List<DoctorPracticeInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for any key outside the option list; the key and its
                    // whole value are skipped, so unknown fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffffe.toInt()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffffd.toInt()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    intToUse = intToUse and 0xfffffff7.toInt()
                }
                4 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    intToUse = intToUse and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null yields a null list, and a missing key yields the default, which
                    // is also null.
                    doctorPracticeInfos = nullableListOfNullableDoctorPracticeInfoAdapter.fromJson(reader)
                    intToUse = intToUse and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The cached constructor is read once into a local; two threads may both look it up, and
        // either stored result is equivalent.
        localConstructor = this.constructorRef
        val objectsToUse: Array<out Any?>
        if (localConstructor == null) {
            // The extra Int parameter carries the mask, and the marker parameter sets this
            // constructor apart from the primary one.
            localConstructor = Doctor::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        objectsToUse = arrayOf(id, username, firstName, lastName, token, doctorPracticeInfos, intToUse, null)
        return localConstructor!!.newInstance(*objectsToUse)
    }

    /**
     * Unless the writer is set to serialize nulls, null properties are left out of the output. A
     * null Doctor throws; wrapping with nullSafe() allows it.
     */
    override fun toJson(writer: JsonWriter, value: Doctor?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("Username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("FirstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("Token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("DoctorPracticeInfos")
        nullableListOfNullableDoctorPracticeInfoAdapter.toJson(writer, value.doctorPracticeInfos)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Doctor)"
    }
}
