/*
 * Converts ReceivedByUser to and from a JSON object whose keys match the @Json names. fromJson
 * reads the object once, keeps each known value and clears that field's bit in a mask, and skips
 * unknown keys. It then calls the Kotlin default-parameter constructor with the values, the mask
 * and a marker, so absent keys get their declared defaults while explicit JSON nulls stay null.
 * That constructor is looked up by reflection once and cached. toJson writes all eight keys in a
 * fixed order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceivedByUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceivedByUser>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without changing the branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Username",
            "Password", "Firstname", "Lastname", "Email", "Mobile", "Enabled")

    /**
     * One nullable Int adapter is shared by id and enabled; one nullable String adapter serves the
     * six text fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "username")

    /**
     * Volatile makes a constructor found by one thread visible to others. If two threads race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReceivedByUser>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ReceivedByUser" + ")"
    }

    override fun fromJson(reader: JsonReader): ReceivedByUser {
        // These start as null, but a null here is passed on only if the mask bit shows the key was
        // present.
        var id: Int? = null
        var username: String? = null
        var password: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var email: String? = null
        var mobile: String? = null
        var enabled: Int? = null

        // A cleared bit marks a parameter that was present in the JSON; set bits take their defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    firstname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    enabled = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Drops both the unknown name and its whole value, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // On the first call this looks up the constructor that takes the eight values plus the int
        // mask and the marker, then stores it. Example: {"Username":"a"} leaves mask0 = -3 (only
        // bit 1 cleared). id then gets its default 0 and the other fields their null defaults.
        // {"ID":null} clears bit 0, so id stays null.
        val localConstructor: Constructor<ReceivedByUser> = this.constructorRef
                ?: ReceivedByUser::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; mask0 tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(id, username, password, firstname,
                lastname, email, mobile, enabled, mask0, null)
    }

    /**
     * A null value throws; callers that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ReceivedByUser?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("Username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("Password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("Firstname")
        nullableStringAdapter.toJson(writer, value.firstname)
        writer.name("Lastname")
        nullableStringAdapter.toJson(writer, value.lastname)
        writer.name("Email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("Mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("Enabled")
        nullableIntAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

}
