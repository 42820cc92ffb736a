/*
 * Converts Patient to and from JSON objects with an ID key and six contact string keys. fromJson
 * walks the object once and dispatches each recognised key by its index in options to the Int or
 * String adapter. It skips unknown keys and clears one bit in mask0 for each key it sees. The
 * cached reflective default-argument constructor then builds the Patient and applies defaults for
 * keys that never appeared. toJson writes all seven fields back under the same key names.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER ClASS WHICH ACTUALLY PARSES YOUR JSON
 */
class PatientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Patient>() {

    /**
     * Position in this list is the index selectName returns, and the when branches and mask bits 0
     * to 6 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID",
        "Mobile",
        "TelephoneH",
        "TelephoneW",
        "EMail",
        "PostalAddress",
        "PhysicalAddress")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by all six String fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "mobile")

    @Volatile
    private var constructorRef: Constructor<Patient>? = null

    override fun fromJson(reader: JsonReader): Patient {
        var id: Int? = null
        var mobile: String? = null
        var telephoneH: String? = null
        var telephoneW: String? = null
        var eMail: String? = null
        var postalAddress: String? = null
        var physicalAddress: String? = null
        // Bit n stands for the nth key in options. For a body with only ID and EMail, mask0 = -1
        // and 1.inv() and 16.inv() = -18, so bits 1, 2, 3, 5 and 6 stay set and those five fields
        // take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop stays aligned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here clears bit 0 as well, so id becomes null instead of the
                    // default 0.
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mobile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    telephoneH = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    telephoneW = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    eMail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    postalAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    physicalAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<Patient>? = this.constructorRef
        if (localConstructor == null) {
            // The seven field types come first, then the Int mask, then the marker type; any
            // change to Patient's properties needs this list and the newInstance arguments changed
            // in the same order.
            localConstructor = Patient::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        return localConstructor!!.newInstance(
            id,
            mobile,
            telephoneH,
            telephoneW,
            eMail,
            postalAddress,
            physicalAddress,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * The output key order is fixed by these calls, not by the order the keys arrived in fromJson.
     */
    override fun toJson(writer: JsonWriter, value: Patient?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        integerAdapter.toJson(writer, value.id)
        writer.name("Mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("TelephoneH")
        stringAdapter.toJson(writer, value.telephoneH)
        writer.name("TelephoneW")
        stringAdapter.toJson(writer, value.telephoneW)
        writer.name("EMail")
        stringAdapter.toJson(writer, value.eMail)
        writer.name("PostalAddress")
        stringAdapter.toJson(writer, value.postalAddress)
        writer.name("PhysicalAddress")
        stringAdapter.toJson(writer, value.physicalAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Patient)"
}
