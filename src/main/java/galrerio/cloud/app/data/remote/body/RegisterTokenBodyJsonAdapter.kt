/*
 * Converts RegisterTokenBody to and from JSON by hand. fromJson reads the known keys and records
 * in a bit mask which parameters with defaults were present. It then builds the object through the
 * Kotlin synthetic default-argument constructor, which is found by reflection once and cached.
 * toJson writes all three keys in a fixed order.
 */
package galrerio.cloud.app.data.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class RegisterTokenBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterTokenBody>() {

    /**
     * The key order fixes the indices selectName returns: 0 for User_ID, 1 for Token, 2 for Type,
     * and -1 for any unknown key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("User_ID", "Token", "Type")

    /**
     * One adapter serves both User_ID and Type.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "User_ID")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "Token")

    /**
     * Set after the first reflective lookup so later calls skip getDeclaredConstructor, and
     * volatile so other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterTokenBody>? = null

    override fun fromJson(reader: JsonReader): RegisterTokenBody {
        var userId: Int? = null
        var token: String? = null
        var type: Int? = null
        // A cleared bit tells the synthetic constructor that the parameter was read and takes no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    // Clearing bit 0 makes an explicit value, even null, replace the default 0.
                    // For example, input of only {"Token":"a"} keeps mask at -1 and yields User_ID
                    // 0 and Type 3.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                // Token has no default, so its bit 1 stays set, and the synthetic constructor
                // ignores the bits of parameters without defaults.
                1 -> token = stringAdapter.fromJson(reader)
                2 -> {
                    type = intAdapter.fromJson(reader)
                    // Clears bit 2, matching Type's place as the third constructor parameter.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // The parameter list is the three declared parameters plus the int mask and the marker
        // type that the synthetic constructor takes.
        val ctor = constructorRef ?: RegisterTokenBody::class.java
            .getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The trailing null fills the marker parameter, and a Token absent from the input arrives
        // as null, which its nullable field accepts.
        return ctor.newInstance(
            userId,
            token,
            type,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterTokenBody?) {
        // A null value throws here before anything is written.
        val v = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("User_ID")
        intAdapter.toJson(writer, v.User_ID)
        writer.name("Token")
        stringAdapter.toJson(writer, v.Token)
        writer.name("Type")
        intAdapter.toJson(writer, v.Type)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RegisterTokenBody)"
}
