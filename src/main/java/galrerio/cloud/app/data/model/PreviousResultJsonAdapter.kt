/*
 * Converts PreviousResult to and from JSON with Moshi, using the same keys as that class's @Json
 * annotations. fromJson reads object members into locals and records in a bit mask which keys were
 * seen. It then builds the instance through the Kotlin defaults constructor, which it finds by
 * reflection once and caches. toJson writes all twenty members in fixed order through four shared
 * value adapters. The key list, the when branches, the reflected parameter types and the toJson
 * calls all follow one field order, so a field change must touch each of them.
 */
package galrerio.cloud.app.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.jvm.internal.DefaultConstructorMarker

class PreviousResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviousResult>() {
    /**
     * Holds the reflected constructor after the first fromJson call. If two threads race, both
     * look it up and store an equivalent reference.
     */
    @Volatile private var constructorRef: Constructor<PreviousResult>? = null

    /**
     * selectName returns a matched key's index in this list, or -1. So each name's position fixes
     * which when branch handles it; index 3 is Test_Name, for example.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Requisition_ID", "TestingResult_Accepted", "TestingResult_OnHold", "Test_Name", "TestingResult_ResultValue", "TestingResult_ResultText", "TestingResult_CL", "TestingResult_NL", "TestingResult_NH", "TestingResult_CH", "Test_UnitOfMeasure", "Instrument_FullName", "TestingResult_PerformedOn", "TestingResult_TechnicianComment", "TestingResult_SignOutComment", "Specimen_Barcode", "TestingResult_PerformedBy", "TestingResult_SignedOutBy", "TestingResult_VerificationComment", "TestingResult_VerifiedBy")

    /**
     * Boxed types let a JSON null map to a null field. One adapter serves every Int field; the
     * name passed is only the first field that uses it.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "requisitionID")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "testingResultAccepted")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "testName")

    /**
     * Shared by all four Float range fields.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "testingResultCL")


    /**
     * A missing key leaves its local null and its mask bit set. A key present with JSON null also
     * gives null but clears the bit. Every default in PreviousResult is null, so both cases yield
     * a null field. A key repeated in the object is read again, and the later value wins.
     */
    override fun fromJson(reader: JsonReader): PreviousResult {
        var requisitionID: Int? = null
        var testingResultAccepted: Boolean? = null
        var testingResultOnHold: Boolean? = null
        var testName: String? = null
        var testingResultValue: String? = null
        var testingResultText: String? = null
        var testingResultCL: Float? = null
        var testingResultNL: Float? = null
        var testingResultNH: Float? = null
        var testingResultCH: Float? = null
        var testUnitOfMeasure: String? = null
        var instrumentFullName: String? = null
        var testingResultPerformedOn: String? = null
        var testingResultTechnicianComment: String? = null
        var testingResultSignOutComment: String? = null
        var specimenBarcode: String? = null
        var testingResultPerformedBy: String? = null
        var testingResultSignedBy: String? = null
        var testingResultVerificationComment: String? = null
        var testingResultVerifiedBy: String? = null
        // Starts with all bits set, meaning every parameter takes its default; reading key i
        // clears bit i. With only Test_Name and TestingResult_CL present, bits 3 and 6 clear: -1
        // without 8 and 64 gives -73.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together, so the reader lands on the
                    // next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { requisitionID = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv().toInt() }
                1 -> { testingResultAccepted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv().toInt() }
                2 -> { testingResultOnHold = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv().toInt() }
                3 -> { testName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv().toInt() }
                4 -> { testingResultValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv().toInt() }
                5 -> { testingResultText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv().toInt() }
                6 -> { testingResultCL = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv().toInt() }
                7 -> { testingResultNL = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv().toInt() }
                8 -> { testingResultNH = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv().toInt() }
                9 -> { testingResultCH = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv().toInt() }
                10 -> { testUnitOfMeasure = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv().toInt() }
                11 -> { instrumentFullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv().toInt() }
                12 -> { testingResultPerformedOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv().toInt() }
                13 -> { testingResultTechnicianComment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv().toInt() }
                14 -> { testingResultSignOutComment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv().toInt() }
                15 -> { specimenBarcode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv().toInt() }
                16 -> { testingResultPerformedBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv().toInt() }
                // Key 17, TestingResult_SignedOutBy, is stored in testingResultSignedBy. That
                // local fills the eighteenth constructor slot, testingResultSignedOutBy, because
                // arguments match by position, not name.
                17 -> { testingResultSignedBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv().toInt() }
                18 -> { testingResultVerificationComment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv().toInt() }
                19 -> { testingResultVerifiedBy = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv().toInt() }
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject()
        var localConstructor: Constructor<PreviousResult>? = constructorRef
        if (localConstructor == null) {
            // Lists the twenty field types in constructor order, then an Int for the mask and the
            // marker type. If these stop matching PreviousResult, getDeclaredConstructor throws
            // NoSuchMethodException.
            localConstructor = PreviousResult::class.java.getDeclaredConstructor(Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        // mask0 and a null marker follow the twenty values; the constructor substitutes defaults
        // wherever the mask bit is set.
        return localConstructor!!.newInstance(
            requisitionID,
            testingResultAccepted,
            testingResultOnHold,
            testName,
            testingResultValue,
            testingResultText,
            testingResultCL,
            testingResultNL,
            testingResultNH,
            testingResultCH,
            testUnitOfMeasure,
            instrumentFullName,
            testingResultPerformedOn,
            testingResultTechnicianComment,
            testingResultSignOutComment,
            specimenBarcode,
            testingResultPerformedBy,
            testingResultSignedBy,
            testingResultVerificationComment,
            testingResultVerifiedBy,
            mask0,
            null)
    }

    /**
     * All twenty names are written on every call. Whether a null field appears as JSON null or is
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PreviousResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Requisition_ID")
        intAdapter.toJson(writer, value.requisitionID)
        writer.name("TestingResult_Accepted")
        booleanAdapter.toJson(writer, value.testingResultAccepted)
        writer.name("TestingResult_OnHold")
        booleanAdapter.toJson(writer, value.testingResultOnHold)
        writer.name("Test_Name")
        stringAdapter.toJson(writer, value.testName)
        writer.name("TestingResult_ResultValue")
        stringAdapter.toJson(writer, value.testingResultResultValue)
        writer.name("TestingResult_ResultText")
        stringAdapter.toJson(writer, value.testingResultResultText)
        writer.name("TestingResult_CL")
        floatAdapter.toJson(writer, value.testingResultCL)
        writer.name("TestingResult_NL")
        floatAdapter.toJson(writer, value.testingResultNL)
        writer.name("TestingResult_NH")
        floatAdapter.toJson(writer, value.testingResultNH)
        writer.name("TestingResult_CH")
        floatAdapter.toJson(writer, value.testingResultCH)
        writer.name("Test_UnitOfMeasure")
        stringAdapter.toJson(writer, value.testUnitOfMeasure)
        writer.name("Instrument_FullName")
        stringAdapter.toJson(writer, value.instrumentFullName)
        writer.name("TestingResult_PerformedOn")
        stringAdapter.toJson(writer, value.testingResultPerformedOn)
        writer.name("TestingResult_TechnicianComment")
        stringAdapter.toJson(writer, value.testingResultTechnicianComment)
        writer.name("TestingResult_SignOutComment")
        stringAdapter.toJson(writer, value.testingResultSignOutComment)
        writer.name("Specimen_Barcode")
        stringAdapter.toJson(writer, value.specimenBarcode)
        writer.name("TestingResult_PerformedBy")
        stringAdapter.toJson(writer, value.testingResultPerformedBy)
        // Written under the same key that fromJson reads at index 17, so this field round-trips.
        writer.name("TestingResult_SignedOutBy")
        stringAdapter.toJson(writer, value.testingResultSignedOutBy)
        writer.name("TestingResult_VerificationComment")
        stringAdapter.toJson(writer, value.testingResultVerificationComment)
        writer.name("TestingResult_VerifiedBy")
        stringAdapter.toJson(writer, value.testingResultVerifiedBy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreviousResult)"
    }
}
