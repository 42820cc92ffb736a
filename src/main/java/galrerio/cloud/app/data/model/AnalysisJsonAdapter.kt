/*
 * Converts Analysis to and from a JSON object keyed ID, OrganismsDetected, AntibioticsTested and
 * Results, handing each value to a Moshi adapter built once in the constructor. fromJson records
 * in a bitmask which keys were present, then builds the object through the Kotlin defaults
 * constructor, found by reflection and cached, so absent keys take their declared defaults. toJson
 * writes the four keys in a fixed order.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnalysisJsonAdapter(moshi: Moshi) : JsonAdapter<Analysis>() {

    /**
     * The key order here fixes the indices 0 to 3 that selectName returns in fromJson, so
     * reordering it without the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "OrganismsDetected",
            "AntibioticsTested", "Results")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val listOfOrganismsDetectedAdapter: JsonAdapter<List<OrganismsDetected>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    OrganismsDetected::class.java), emptySet(), "organismsDetected")

    private val listOfAntibioticsTestedAdapter: JsonAdapter<List<AntibioticsTested>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    AntibioticsTested::class.java), emptySet(), "antibioticsTested")

    private val listOfResultAdapter: JsonAdapter<List<Result>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Result::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): Analysis {
        var id: Int? = null
        var organismsDetected: List<OrganismsDetected>? = null
        var antibioticsTested: List<AntibioticsTested>? = null
        var results: List<Result>? = null
        // Every bit starts set, meaning use the default, and each key read clears its own bit; for
        // {"ID":5,"Results":[]} bits 0 and 3 clear, giving 0xFFFFFFF6, so both middle lists
        // default to null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for ID still clears the bit, so id ends up null rather than the
                    // default 0; a repeated key keeps its last value.
                    id = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    organismsDetected = listOfOrganismsDetectedAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    antibioticsTested = listOfAntibioticsTestedAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    results = listOfResultAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor fills in every property whose mask bit is still set
        @Suppress("UNCHECKED_CAST")
        val constructor: Constructor<Analysis> = this.constructorRef ?:
        Analysis::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the defaults constructor requires.
        return constructor.newInstance(id, organismsDetected, antibioticsTested, results, mask, null)
    }

    /**
     * Volatile so other threads see the cached reference; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Analysis>? = null

    override fun toJson(writer: JsonWriter, value: Analysis?) {
        // Null values are rejected, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("OrganismsDetected")
        listOfOrganismsDetectedAdapter.toJson(writer, value.organismsDetected)
        writer.name("AntibioticsTested")
        listOfAntibioticsTestedAdapter.toJson(writer, value.antibioticsTested)
        writer.name("Results")
        listOfResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Analysis)"
}
