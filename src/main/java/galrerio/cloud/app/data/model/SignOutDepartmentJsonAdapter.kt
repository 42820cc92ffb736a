/*
 * Converts SignOutDepartment objects to and from JSON objects for Moshi, mapping ten JSON names
 * such as Department_Name onto Kotlin properties. fromJson looks up each incoming name in options
 * by position and reads its value with the adapter for that property's type. For each property it
 * reads, it clears one bit in a mask. It then builds the object through SignOutDepartment's
 * default-argument constructor, which is found once by reflection and kept in cachedConstructor,
 * so properties missing from the JSON take their Kotlin defaults. toJson writes all ten names back
 * in a fixed order using the same adapters.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignOutDepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<SignOutDepartment>() {

    /**
     * selectName returns the position of a match in this list, so TestingResults is 0 and
     * showTable is 9. Reordering or inserting a name means renumbering the when branches and their
     * mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TestingResults",
        "Department_Name",
        "TestingCytoResult",
        "TestingHistoResult",
        "TestingMicroResult",
        "SignedOutComment",
        "RequisitionDepartment_SignedOutBy_User_Name",
        "RequisitionDepartment_SignedOutOn",
        "expand",
        "showTable"
    )

    private val testingResultsAdapter: JsonAdapter<List<TestingResult>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TestingResult::class.java
        ), emptySet(), "testingResults"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "departmentName"
    )

    private val testingCytoResultAdapter: JsonAdapter<TestingCytoResult?> = moshi.adapter(
        TestingCytoResult::class.java,
        emptySet(),
        "testingCytoResult"
    )

    private val testingHistoResultAdapter: JsonAdapter<TestingHistoResult?> = moshi.adapter(
        TestingHistoResult::class.java,
        emptySet(),
        "testingHistoResult"
    )

    private val testingMicroResultAdapter: JsonAdapter<TestingMicroResult?> = moshi.adapter(
        TestingMicroResult::class.java,
        emptySet(),
        "testingMicroResult"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "expand"
    )

    @Volatile
    private var cachedConstructor: Constructor<SignOutDepartment>? = null

    override fun fromJson(reader: JsonReader): SignOutDepartment {
        reader.beginObject()
        var testingResults: List<TestingResult>? = null
        var departmentName: String? = null
        var testingCytoResult: TestingCytoResult? = null
        var testingHistoResult: TestingHistoResult? = null
        var testingMicroResult: TestingMicroResult? = null
        var signedOutComment: String? = null
        var requisitionDepartmentSignedOutByUserName: String? = null
        var requisitionDepartmentSignedOutOn: String? = null
        // These false values are placeholders: unless a mask bit is cleared, the constructor
        // ignores them and uses its own defaults.
        var expand = false
        var showTable = false
        // A cleared bit marks a property that was read; set bits take the constructor's defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value, so extra fields
                    // don't fail the parse and leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated name overwrites the earlier value, and clearing an already
                    // cleared bit changes nothing.
                    testingResults = testingResultsAdapter.fromJson(reader)
                    // 4294967294 as a 32-bit Int is -2, with every bit set except bit 0. Each
                    // later branch clears the next bit, up to bit 9 for showTable (-513). Reading
                    // only Department_Name and expand turns -1 into -1 - 2 - 256 = -259.
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // instead of taking its constructor default.
                    departmentName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    testingCytoResult = testingCytoResultAdapter.fromJson(reader)
                    mask = mask and 4294967291L.toInt()
                }
                3 -> {
                    testingHistoResult = testingHistoResultAdapter.fromJson(reader)
                    mask = mask and 4294967287L.toInt()
                }
                4 -> {
                    testingMicroResult = testingMicroResultAdapter.fromJson(reader)
                    mask = mask and 4294967279L.toInt()
                }
                5 -> {
                    // All four String properties share one adapter, and both Booleans share
                    // booleanAdapter.
                    signedOutComment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967263L.toInt()
                }
                6 -> {
                    requisitionDepartmentSignedOutByUserName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967231L.toInt()
                }
                7 -> {
                    requisitionDepartmentSignedOutOn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967167L.toInt()
                }
                8 -> {
                    // A JSON null for this non-null Boolean throws the JsonDataException built by
                    // Util.unexpectedNull, which names the property and the reader's path.
                    expand = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expand",
                        "expand",
                        reader
                    )
                    mask = mask and 4294967039L.toInt()
                }
                9 -> {
                    showTable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showTable",
                        "showTable",
                        reader
                    )
                    mask = mask and 4294966783L.toInt()
                }
            }
        }
        reader.endObject()
        var localConstructor = cachedConstructor
        // The parameter list is the ten property types in declaration order, then the Int mask and
        // the DefaultConstructorMarker. It must match SignOutDepartment's declaration, or the
        // lookup throws NoSuchMethodException.
        if (localConstructor == null) {
            localConstructor =
                SignOutDepartment::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    TestingCytoResult::class.java,
                    TestingHistoResult::class.java,
                    TestingMicroResult::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            cachedConstructor = localConstructor
        }
        // The trailing null fills the marker slot, and the constructor applies defaults for every
        // bit still set in mask.
        return localConstructor.newInstance(
            testingResults,
            departmentName,
            testingCytoResult,
            testingHistoResult,
            testingMicroResult,
            signedOutComment,
            requisitionDepartmentSignedOutByUserName,
            requisitionDepartmentSignedOutOn,
            expand,
            showTable,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SignOutDepartment?
    ) {
        // A null is rejected rather than written as JSON null, so a nullable property of this type
        // needs the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written on each call, in the same order as options, unless the writer
        // is set to omit null values.
        writer.name("TestingResults")
        testingResultsAdapter.toJson(writer, value.testingResults)
        writer.name("Department_Name")
        nullableStringAdapter.toJson(writer, value.departmentName)
        writer.name("TestingCytoResult")
        testingCytoResultAdapter.toJson(writer, value.testingCytoResult)
        writer.name("TestingHistoResult")
        testingHistoResultAdapter.toJson(writer, value.testingHistoResult)
        writer.name("TestingMicroResult")
        testingMicroResultAdapter.toJson(writer, value.testingMicroResult)
        writer.name("SignedOutComment")
        nullableStringAdapter.toJson(writer, value.signedOutComment)
        writer.name("RequisitionDepartment_SignedOutBy_User_Name")
        nullableStringAdapter.toJson(writer, value.requisitionDepartmentSignedOutByUserName)
        writer.name("RequisitionDepartment_SignedOutOn")
        nullableStringAdapter.toJson(writer, value.requisitionDepartmentSignedOutOn)
        writer.name("expand")
        booleanAdapter.toJson(writer, value.expand)
        writer.name("showTable")
        booleanAdapter.toJson(writer, value.showTable)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignOutDepartment)"
    }
}
