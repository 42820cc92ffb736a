/*
 * Converts OrganismsDetected to and from JSON objects with the keys Organism_ID, Organism and
 * Growth. fromJson reads the keys in any order into locals and records in a bitmask which ones
 * appeared. It then builds the object through a cached reflective default-argument constructor, so
 * keys that never appeared get the class defaults.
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
class OrganismsDetectedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganismsDetected>() {

    /**
     * Position in this list is the index selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Organism_ID",
        "Organism",
        "Growth")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "organismID")

    private val organismAdapter: JsonAdapter<Organism?> =
        moshi.adapter<Organism?>(Organism::class.java, emptySet(), "organism")

    @Volatile
    private var constructorRef: Constructor<OrganismsDetected>? = null

    override fun fromJson(reader: JsonReader): OrganismsDetected {
        var organismID: Int? = null
        var organism: Organism? = null
        var growth: Int? = null
        // All bits start set, so every parameter would use its default; each key read clears its
        // bit. With only Growth present, mask0 becomes -1 and 4.inv() = -5, so bits 0 and 1 stay
        // set: organismID becomes 0 and organism null.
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
                    organismID = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so organismID ends up null
                    // rather than the default 0.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    organism = organismAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    growth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Concurrent first calls may each look the constructor up; the volatile field only makes
        // the cached reference visible across threads.
        var localConstructor: Constructor<OrganismsDetected>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = OrganismsDetected::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Organism::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        return localConstructor!!.newInstance(
            organismID,
            organism,
            growth,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * A name is written for every field; whether null values show up in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrganismsDetected?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Organism_ID")
        nullableIntAdapter.toJson(writer, value.organismID)
        writer.name("Organism")
        organismAdapter.toJson(writer, value.organism)
        writer.name("Growth")
        nullableIntAdapter.toJson(writer, value.growth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganismsDetected)"
}
