/*
 * Converts GuarantorPatient to and from a JSON object with ten keys: one read by a nullable Int
 * adapter and nine by a single shared String adapter. fromJson gathers recognised keys into locals
 * and tracks which keys it saw in a bit mask. It then calls the class's mask-taking constructor by
 * reflection, so unseen properties keep their declared defaults (id 0, all others null). That
 * constructor is looked up on first use and reused through constructorRef. toJson emits the keys
 * in the same order as options.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuarantorPatientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuarantorPatient>() {

    /**
     * Each key's index is what selectName returns and decides which mask bit is cleared. ID is
     * branch 0 and bit 1, and PhysicalAddress is branch 9 and bit 512, so keys, branches and bits
     * must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID", "Title", "FirstName",
        "LastName", "Mobile", "TelephoneH",
        "TelephoneW", "EMail", "PostalAddress",
        "PhysicalAddress"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    @Volatile
    private var constructorRef: Constructor<GuarantorPatient>? = null

    override fun fromJson(reader: JsonReader): GuarantorPatient {
        reader.beginObject()
        // All bits set means every parameter takes its default. JSON with only ID and EMail clears
        // bits 1 and 128, leaving -130, so the other eight strings default to null. A missing ID
        // gives 0, whereas an ID key that reads as null clears the bit and passes null.
        var mask = -1
        var id: Int? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var mobile: String? = null
        var telephoneH: String? = null
        var telephoneW: String? = null
        var eMail: String? = null
        var postalAddress: String? = null
        var physicalAddress: String? = null

        // A repeated key overwrites the value read earlier, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    mobile = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    telephoneH = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    telephoneW = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    eMail = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    postalAddress = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    physicalAddress = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so both the name and its value
                    // are skipped before the next iteration.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val localConstructor = constructorRef ?: run {
            // The parameter list is the ten property types followed by an int mask and the marker
            // type. It must match the constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = GuarantorPatient::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }

        // The final null fills the marker parameter. The mask tells the constructor which of the
        // ten passed values to replace with defaults.
        val ret = localConstructor.newInstance(
            id, title, firstName, lastName, mobile, telephoneH, telephoneW, eMail, postalAddress,
            physicalAddress, mask, null
        )
        return ret
    }

    override fun toJson(writer: JsonWriter, value: GuarantorPatient?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("ID"); intAdapter.toJson(writer, value.id)
        writer.name("Title"); stringAdapter.toJson(writer, value.title)
        writer.name("FirstName"); stringAdapter.toJson(writer, value.firstName)
        writer.name("LastName"); stringAdapter.toJson(writer, value.lastName)
        writer.name("Mobile"); stringAdapter.toJson(writer, value.mobile)
        writer.name("TelephoneH"); stringAdapter.toJson(writer, value.telephoneH)
        writer.name("TelephoneW"); stringAdapter.toJson(writer, value.telephoneW)
        writer.name("EMail"); stringAdapter.toJson(writer, value.eMail)
        writer.name("PostalAddress"); stringAdapter.toJson(writer, value.postalAddress)
        writer.name("PhysicalAddress"); stringAdapter.toJson(writer, value.physicalAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuarantorPatient)"
}
