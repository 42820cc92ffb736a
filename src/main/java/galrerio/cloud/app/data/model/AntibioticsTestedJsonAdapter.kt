/*
 * Converts AntibioticsTested to and from a JSON object with five underscore-style keys, sharing
 * one string adapter between name and unit and one boolean adapter between both flags. fromJson
 * clears a bit per key it reads, then calls the cached defaults constructor so absent keys take
 * their declared defaults. toJson always emits the five keys in the same order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AntibioticsTestedJsonAdapter(moshi: Moshi) : JsonAdapter<AntibioticsTested>() {

    /**
     * The key order sets the indices 0 to 4 handled in fromJson; each index must match both its
     * branch and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Antibiotic_ID",
            "Antibiotic_Name", "Antibiotic_UnitOfMeasure", "AutoRecommend", "IsRecommended")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "antibioticID")
    /**
     * Antibiotic_Name and Antibiotic_UnitOfMeasure both decode through this one adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "antibioticName")
    /**
     * AutoRecommend and IsRecommended both decode through this one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "autoRecommend")

    override fun fromJson(reader: JsonReader): AntibioticsTested {
        var antibioticID: Int? = null
        var antibioticName: String? = null
        var unitOfMeasure: String? = null
        var autoRecommend: Boolean? = null
        var isRecommended: Boolean? = null
        // For {"Antibiotic_ID":3,"IsRecommended":true} bits 0 and 4 clear, leaving 0xFFFFFFEE, so
        // name, unit and autoRecommend take their null defaults, while with no ID key antibioticID
        // would be 0.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are dropped with their value so that extra fields from the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears bit 0, yielding null instead of the
                    // default 0.
                    antibioticID = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    antibioticName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    unitOfMeasure = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    autoRecommend = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    isRecommended = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor fills in every property whose mask bit is still set
        @Suppress("UNCHECKED_CAST")
        val constructor: Constructor<AntibioticsTested> = this.constructorRef ?:
        AntibioticsTested::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Argument order must match the parameter types looked up above, with the mask and the
        // marker placed last.
        return constructor.newInstance(antibioticID, antibioticName, unitOfMeasure, autoRecommend, isRecommended, mask, null)
    }

    /**
     * Cached after the first reflective lookup; volatile so the stored reference is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<AntibioticsTested>? = null

    override fun toJson(writer: JsonWriter, value: AntibioticsTested?) {
        // Throws on null, so nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("Antibiotic_ID")
        intAdapter.toJson(writer, value.antibioticID)
        writer.name("Antibiotic_Name")
        stringAdapter.toJson(writer, value.antibioticName)
        writer.name("Antibiotic_UnitOfMeasure")
        stringAdapter.toJson(writer, value.antibioticUnitOfMeasure)
        writer.name("AutoRecommend")
        booleanAdapter.toJson(writer, value.autoRecommend)
        writer.name("IsRecommended")
        booleanAdapter.toJson(writer, value.isRecommended)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AntibioticsTested)"
}
