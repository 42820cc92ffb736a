/*
 * Converts Test objects to and from JSON objects whose keys are listed in options, using Moshi.
 * fromJson reads keys in any order into nullable locals and records in a bit mask which of the 24
 * keys were present. It then builds the Test through a reflective constructor that fills every
 * absent property from its Kotlin default. The constructor lookup happens once and is cached in
 * constructorRef. toJson writes all 24 keys back in a fixed order, handing each value to one of
 * the shared per-type adapters.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestJsonAdapter(moshi: Moshi) : JsonAdapter<Test>() {

    /**
     * Position in this list is the index selectName returns, so each entry must stay in step with
     * the matching branch in fromJson and with the mask bit that branch clears; reordering or
     * inserting a name shifts every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Name", "NHRPL_ID",
        "UnitOfMeasure", "PrintOrder", "SageOneItemCode", "TubeType_ID",
        "NTAT", "UTAT", "Confidential",
        "Gender", "HideResult", "AutoUrgent", "Decimals", "Comments", "TestCode",
        "Department_ID", "SampleStability","StabilityUOM", "Expression", "IsNumeric",
        "IsLookup", "NHRPL")

    /**
     * One adapter per value type is shared by every property of that type; the last argument names
     * only the first property that uses it and serves to label lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "confidential")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "sampleStability")

    private val nHRPLAdapter: JsonAdapter<NHRPL> = moshi.adapter(NHRPL::class.java,
        emptySet(), "nHRPL")

    @Volatile
    private var constructorRef: Constructor<Test>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Test)"

    override fun fromJson(reader: JsonReader): Test {


        // Every local starts as null, so nullness cannot show whether a key was seen; mask0 tracks
        // that separately.
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var nHRPLId: Int? = null
        var unitOfMeasure: String? = null
        var printOrder: Int? = null
        var sageOneItemCode: String? = null
        var tubeTypeId: Int? = null
        var nTAT: Int? = null
        var uTAT: Int? = null
        var confidential: Boolean? = null
        var gender: Int? = null
        var hideResult: Boolean? = null
        var autoUrgent: Boolean? = null
        var decimals: Int? = null
        var comments: String? = null
        var testCode: String? = null
        var departmentId: Int? = null
        var sampleStability: Float? = null
        var stabilityUOM: Int? = null
        var expression: String? = null
        var isNumeric: Boolean? = null
        var isLookup: Boolean? = null
        var nHRPL: NHRPL? = null
        // mask0 starts with all bits set; bit i stands for option index i and is cleared when that
        // key is read, while set bits tell the default-argument constructor to use that property's
        // default. Example: JSON with only ID and Name clears bits 0 and 2, giving 0xFFFFFFFA, so
        // only id and name come from the input.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value is an explicit JSON null, so a null
                    // in the input replaces the default with null; a repeated key overwrites the
                    // earlier value, and its bit is already clear.
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    nHRPLId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    unitOfMeasure = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    printOrder = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    sageOneItemCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    tubeTypeId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    nTAT = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    uTAT = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    confidential = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    gender = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    hideResult = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    autoUrgent = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    decimals = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    comments = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    testCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    departmentId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    sampleStability = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    stabilityUOM = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    expression = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    isNumeric = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    isLookup = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    // This branch delegates to the NHRPL adapter, which reads the nested value;
                    // its bit, 23, is the highest one used.
                    nHRPL = nHRPLAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local, so the null check and the later use see
        // the same reference.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Parameter types must match Test's primary constructor exactly and in order, followed
            // by the int mask and the DefaultConstructorMarker that select Kotlin's
            // default-argument constructor; any mismatch throws NoSuchMethodException on the first
            // parse.
            localConstructor = Test::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, NHRPL::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Arguments follow the same order as the parameter types; the final null fills the marker
        // slot, which only serves to tell this constructor apart.
        return localConstructor.newInstance(id, code, name, nHRPLId,
                    unitOfMeasure, printOrder, sageOneItemCode,
                    tubeTypeId, nTAT, uTAT,
                    confidential, gender, hideResult,
                    autoUrgent, decimals, comments,
                    testCode, departmentId, sampleStability, stabilityUOM,
            expression, isNumeric, isLookup,
                    nHRPL, mask0, null)
    }

    /**
     * Every key is written in a fixed order, whatever order the value was read in; null properties
     * are still passed to the value adapters, and whether they appear as JSON null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Test?) {
        // A null Test is rejected rather than written; callers that need null support wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        this.intAdapter.toJson(writer, value.id)
        writer.name("Code")
        this.stringAdapter.toJson(writer, value.code)
        writer.name("Name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("NHRPL_ID")
        this.intAdapter.toJson(writer, value.nHRPL_ID)
        writer.name("UnitOfMeasure")
        this.stringAdapter.toJson(writer, value.unitOfMeasure)
        writer.name("PrintOrder")
        this.intAdapter.toJson(writer, value.printOrder)
        writer.name("SageOneItemCode")
        this.stringAdapter.toJson(writer, value.sageOneItemCode)
        writer.name("TubeType_ID")
        this.intAdapter.toJson(writer, value.tubeType_ID)
        writer.name("NTAT")
        this.intAdapter.toJson(writer, value.nTAT)
        writer.name("UTAT")
        this.intAdapter.toJson(writer, value.uTAT)
        writer.name("Confidential")
        this.booleanAdapter.toJson(writer, value.confidential)
        writer.name("Gender")
        this.intAdapter.toJson(writer, value.gender)
        writer.name("HideResult")
        this.booleanAdapter.toJson(writer, value.hideResult)
        writer.name("AutoUrgent")
        this.booleanAdapter.toJson(writer, value.autoUrgent)
        writer.name("Decimals")
        this.intAdapter.toJson(writer, value.decimals)
        writer.name("Comments")
        this.stringAdapter.toJson(writer, value.comments)
        writer.name("TestCode")
        this.stringAdapter.toJson(writer, value.testCode)
        writer.name("Department_ID")
        this.intAdapter.toJson(writer, value.departmentID)
        writer.name("SampleStability")
        this.floatAdapter.toJson(writer, value.sampleStability)
        writer.name("StabilityUOM")
        this.intAdapter.toJson(writer, value.stabilityUOM)
        writer.name("Expression")
        this.stringAdapter.toJson(writer, value.expression)
        writer.name("IsNumeric")
        this.booleanAdapter.toJson(writer, value.isNumeric)
        writer.name("IsLookup")
        this.booleanAdapter.toJson(writer, value.isLookup)
        writer.name("NHRPL")
        this.nHRPLAdapter.toJson(writer, value.nHRPL)
        writer.endObject()
    }
}
