/*
 * Converts Specimen objects to and from JSON objects whose keys are the 27 names in options, using
 * one shared Moshi adapter per value type (Int, String, Boolean, Branch, TubeType). fromJson reads
 * the keys in any order into nullable locals and clears one bit of an int mask for each key it
 * sees. It then hands all values plus the mask to Specimen's Kotlin defaults constructor, which is
 * looked up by reflection and cached in constructorRef. toJson writes every property back under
 * the same keys, in the same order as options. The options order, the bit numbers, the locals and
 * the constructor's parameter list must stay aligned whenever a property is added or moved.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to look up the delegate adapters once, at construction; the only
 * state kept across calls is the cached constructor.
 */
class SpecimenJsonAdapter(moshi: Moshi) : JsonAdapter<Specimen>() {

    /**
     * selectName returns a key's index in this list, so each index is both the when branch in
     * fromJson and the mask bit it clears; matching is exact, so a key spelled "id" falls into the
     * -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID",
        "Requisition_ID",
        "TubeType_ID",
        "Barcode",
        "Organ",
        "Side",
        "Branch_ID",
        "Receiving_ID",
        "Callout_ID",
        "User_ID",
        "NatureOf",
        "Suitable",
        "Comment",
        "Gridplate_ID",
        "PositionX",
        "PositionY",
        "StoredOn",
        "StoredBy_ID",
        "DisposedOn",
        "DisposedBy_ID",
        "TakenOn",
        "TakenBy",
        "Branch",
        "Gridplate",
        "DisposedByUser",
        "StoredByUser",
        "TubeType"
    )

    /**
     * Each delegate serves every property of its type; the boxed javaObjectType lets a JSON null
     * come back as null instead of failing as a primitive would.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "barcode")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "suitable")
    /**
     * Branch and TubeType are nested objects, read and written by whatever adapters Moshi resolves
     * for those classes.
     */
    private val branchAdapter: JsonAdapter<Branch?> = moshi.adapter(Branch::class.java, emptySet(), "branch")
    private val tubeTypeAdapter: JsonAdapter<TubeType?> = moshi.adapter(TubeType::class.java, emptySet(), "tubeType")

    /**
     * Filled on the first fromJson call and reused afterwards; concurrent first calls may each do
     * the reflective lookup, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Specimen>? = null

    override fun fromJson(reader: JsonReader): Specimen {

        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        // Every local starts null so an absent key leaves null in its argument slot; the mask, not
        // this null, decides whether the constructor substitutes the declared default.
        var id: Int? = null
        var requisitionId: Int? = null
        var tubeTypeId: Int? = null
        var barcode: String? = null
        var organ: String? = null
        var side: String? = null
        var branchId: Int? = null
        var receivingId: Int? = null
        var calloutId: Int? = null
        var userId: Int? = null
        var natureOf: String? = null
        var suitable: Boolean? = null
        var comment: String? = null
        var gridId: Int? = null
        var positionX: String? = null
        var positionY: String? = null
        var storedOn: String? = null
        var storedById: Int? = null
        var disposedOn: String? = null
        var disposedById: Int? = null
        var takenOn: String? = null
        var takenBy: String? = null
        var branch: Branch? = null
        var gridplate: String? = null
        var disposedByUser: String? = null
        var storedByUser: String? = null
        var tubeType: TubeType? = null

        // Fails before any field is read if the body is an array or a bare value rather than an
        // object.
        reader.beginObject()

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit "ID":
                    // null yields null rather than the default. Example: a body holding only ID
                    // and Barcode clears bits 0 and 3, giving mask0 = -1 and not 9 = -10, and the
                    // other 25 properties take their defaults.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    requisitionId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    tubeTypeId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // A duplicate key overwrites the earlier value, and clearing a bit that is
                    // already clear changes nothing.
                    barcode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    organ = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    side = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    branchId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    receivingId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    calloutId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    userId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    natureOf = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    suitable = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    gridId = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    positionX = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    positionY = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    storedOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    storedById = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    disposedOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    disposedById = intAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    takenOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    takenBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    branch = branchAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    gridplate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    disposedByUser = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    storedByUser = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    tubeType = tubeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                -1 -> {
                    // For a key not in options, selectName returns -1 without consuming the name,
                    // so both the name and its whole value, including any nested object or array,
                    // are skipped and the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The synthetic defaults constructor fills in every property whose mask bit is still set
        val localConstructor: Constructor<Specimen> = this.constructorRef ?: Specimen::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Branch::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            TubeType::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Arguments follow the declared property order, then mask0, then null for the marker slot;
        // only bits 0 to 26 matter, so the always-set high bits have no effect, and a type
        // mismatch with Specimen's parameters fails at the lookup or here.
        return localConstructor.newInstance(
            id,
            requisitionId,
            tubeTypeId,
            barcode,
            organ,
            side,
            branchId,
            receivingId,
            calloutId,
            userId,
            natureOf,
            suitable,
            comment,
            gridId,
            positionX,
            positionY,
            storedOn,
            storedById,
            disposedOn,
            disposedById,
            takenOn,
            takenBy,
            branch,
            gridplate,
            disposedByUser,
            storedByUser,
            tubeType,
            mask0,
            null
        )

    }

    /**
     * Writes all 27 keys in options order; a null property goes through the writer's null path, so
     * unless the writer serializes nulls its key is dropped, and reading that JSON back gives the
     * default instead of null.
     */
    override fun toJson(writer: JsonWriter, value: Specimen?) {
        // A null Specimen is refused here instead of being emitted as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("ID")
        intAdapter.toJson(writer, value.id)

        writer.name("Requisition_ID")
        intAdapter.toJson(writer, value.requisitionID)

        writer.name("TubeType_ID")
        intAdapter.toJson(writer, value.tubeTypeID)

        writer.name("Barcode")
        stringAdapter.toJson(writer, value.barcode)

        writer.name("Organ")
        stringAdapter.toJson(writer, value.organ)

        writer.name("Side")
        stringAdapter.toJson(writer, value.side)

        writer.name("Branch_ID")
        intAdapter.toJson(writer, value.branchID)

        writer.name("Receiving_ID")
        intAdapter.toJson(writer, value.receivingID)

        writer.name("Callout_ID")
        intAdapter.toJson(writer, value.calloutID)

        writer.name("User_ID")
        intAdapter.toJson(writer, value.userID)

        writer.name("NatureOf")
        stringAdapter.toJson(writer, value.natureOf)

        writer.name("Suitable")
        booleanAdapter.toJson(writer, value.suitable)

        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)

        writer.name("Gridplate_ID")
        intAdapter.toJson(writer, value.gridplateID)

        writer.name("PositionX")
        stringAdapter.toJson(writer, value.positionX)

        writer.name("PositionY")
        stringAdapter.toJson(writer, value.positionY)

        writer.name("StoredOn")
        stringAdapter.toJson(writer, value.storedOn)

        writer.name("StoredBy_ID")
        intAdapter.toJson(writer, value.storedByID)

        writer.name("DisposedOn")
        stringAdapter.toJson(writer, value.disposedOn)

        writer.name("DisposedBy_ID")
        intAdapter.toJson(writer, value.disposedByID)

        writer.name("TakenOn")
        stringAdapter.toJson(writer, value.takenOn)

        writer.name("TakenBy")
        stringAdapter.toJson(writer, value.takenBy)

        // Key names inside the nested Branch and TubeType objects come from their own adapters,
        // not from this class.
        writer.name("Branch")
        branchAdapter.toJson(writer, value.branch)

        writer.name("Gridplate")
        stringAdapter.toJson(writer, value.gridplate)

        writer.name("DisposedByUser")
        stringAdapter.toJson(writer, value.disposedByUser)

        writer.name("StoredByUser")
        stringAdapter.toJson(writer, value.storedByUser)

        writer.name("TubeType")
        tubeTypeAdapter.toJson(writer, value.tubeType)

        writer.endObject()
    }

    /**
     * Only a label for logging and debugging; it plays no part in conversion.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Specimen)"

}
