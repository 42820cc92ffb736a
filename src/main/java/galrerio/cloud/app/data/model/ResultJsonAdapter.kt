/*
 * Converts Result to and from a JSON object whose six keys map onto its properties, with one Int
 * adapter and one String adapter shared across all fields. fromJson accepts the keys in any order
 * and notes each one it sees by clearing a bit in mask0. It then calls the cached
 * default-arguments constructor, so absent keys receive the data class defaults. toJson writes all
 * six keys in a fixed order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Result>() {
    /**
     * Index order here must match the when branches in fromJson and the bit positions cleared in
     * mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Antibiotic_ID", "Organism_ID",
            "Organism_Name", "Sensitivity", "Dosage", "Comment")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "antibioticID")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "organismName")

    /**
     * Resolved by reflection on first use and cached; the volatile field makes the cached
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Result>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Result)"

    override fun fromJson(reader: JsonReader): Result {
        // Bit n set means property n was absent. Example: JSON with only Organism_ID and Comment
        // gives -1 and 0xfffffffd and 0xffffffdf = 0xffffffdd, so antibioticID falls back to its
        // default 0.
        var mask0 = -1
        var antibioticID: Int? = null
        var organismID: Int? = null
        var organismName: String? = null
        var sensitivity: Int? = null
        var dosage: String? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are skipped, name and value, so extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    antibioticID = nullableIntAdapter.fromJson(reader)
                    // An explicit null also clears the bit, so "Antibiotic_ID": null yields null,
                    // not the default 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    organismID = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    organismName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sensitivity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    dosage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic default-arguments constructor applies defaults for every field absent from the JSON
        val constructor = constructorRef ?: Result::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments follow the property declaration order, then the mask and a null marker,
        // matching the parameter types looked up above.
        return constructor.newInstance(
        antibioticID,
                organismID,
                organismName,
                sensitivity,
                dosage,
                comment,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Result?) {
        // Null is rejected rather than written; callers that need null support wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Antibiotic_ID")
        nullableIntAdapter.toJson(writer, value_.antibioticID)
        writer.name("Organism_ID")
        nullableIntAdapter.toJson(writer, value_.organismID)
        writer.name("Organism_Name")
        nullableStringAdapter.toJson(writer, value_.organismName)
        writer.name("Sensitivity")
        nullableIntAdapter.toJson(writer, value_.sensitivity)
        writer.name("Dosage")
        nullableStringAdapter.toJson(writer, value_.dosage)
        writer.name("Comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
