/*
 * Converts RequisitionDepartment objects to and from a JSON object with 19 fixed keys, using
 * Moshi's streaming reader and writer. Reading matches each key against a prebuilt options table
 * and decodes its value with one of two shared nullable adapters. It also clears a bit in a mask
 * to record that the key was seen. The collected values and the mask then go to the class's
 * defaults constructor, which is found by reflection once and cached, so keys absent from the
 * input take the class's declared defaults. Writing emits every property under its key in a fixed
 * order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RequisitionDepartmentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RequisitionDepartment>() {

    /**
     * Key order here is the index that selectName returns, and each index is tied to one branch in
     * fromJson and one mask bit; for example "Branch_ID" is index 9, handled by branch 9, which
     * clears bit 9. Adding or reordering a key means renumbering those branches and masks
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Department_ID",
        "Department_Name", "RequisitionDepartment_VerifiedBy_User_ID", "RequisitionDepartment_VerifiedOn",
        "VerifiedComment", "RequisitionDepartment_SignedOutBy_User_ID", "RequisitionDepartment_SignedOutOn",
        "SignedOutComment", "Branch_ID", "RequisitionDepartment_CriticalCount",
        "RequisitionDepartment_IncompleteCount", "RequisitionDepartment_TotalCount",
        "RequisitionDepartment_VerifiedBy_User_Name", "RequisitionDepartment_SignedOutBy_User_Name",
        "User_VerifiedMessage", "User_SignedOutMessage", "Department_PrintOrder", "ResultStatus"
    )

    /**
     * This adapter is shared by all ten Int fields in both directions, and the String adapter
     * below serves the nine String fields the same way.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet() , "departmentName")

    @Volatile
    private var constructorRef: Constructor<RequisitionDepartment>? = null

    override fun fromJson(reader: JsonReader): RequisitionDepartment {

        var id: Int? = null
        var departmentId: Int? = null
        var departmentName: String? = null
        var verifiedByUserId: Int? = null
        var verifiedOn: String? = null
        var verifiedComment: String? = null
        var signedOutByUserId: Int? = null
        var signedOutOn: String? = null
        var signedOutComment: String? = null
        var branchId: Int? = null
        var criticalCount: Int? = null
        var incompleteCount: Int? = null
        var totalCount: Int? = null
        var verifiedByUserName: String? = null
        var signedOutByUserName: String? = null
        var userVerifiedMessage: String? = null
        var userSignedOutMessage: String? = null
        var printOrder: Int? = null
        var resultStatus: Int? = null
        // Every bit starts set, meaning use the default for that parameter, and bit i is cleared
        // when options index i is read. If only "ID" and "Branch_ID" arrive, bits 0 and 9 are
        // cleared and mask0 ends as 0xFFFFFDFE, so the other seventeen parameters fall back to
        // their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // The bit is cleared whatever the adapter returns, so an explicit JSON null
                    // passes null to the constructor instead of the default; a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    departmentId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    departmentName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    verifiedByUserId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    verifiedOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    verifiedComment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    signedOutByUserId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    signedOutOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    signedOutComment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    branchId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    criticalCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    incompleteCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    totalCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    verifiedByUserName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    signedOutByUserName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    userVerifiedMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    userSignedOutMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    printOrder = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    resultStatus = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types mirror the 19 properties in constructor order, followed by the Int
        // mask and the DefaultConstructorMarker that Kotlin adds to the synthetic constructor of a
        // class with default arguments; if they diverge from the class, getDeclaredConstructor
        // throws NoSuchMethodException.
        val localConstructor: Constructor<RequisitionDepartment> = constructorRef ?:
        RequisitionDepartment::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // Arguments follow the parameter types above, the marker is passed as null, and each
        // parameter whose mask bit is still set receives the class's own default instead of the
        // null local.
        return localConstructor.newInstance(
            id,
            departmentId,
            departmentName,
            verifiedByUserId,
            verifiedOn,
            verifiedComment,
            signedOutByUserId,
            signedOutOn,
            signedOutComment,
            branchId,
            criticalCount,
            incompleteCount,
            totalCount,
            verifiedByUserName,
            signedOutByUserName,
            userVerifiedMessage,
            userSignedOutMessage,
            printOrder,
            resultStatus,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Only a non-null value can be written; a null value throws, so callers must wrap this adapter
     * with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: RequisitionDepartment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 19 keys are written on every call, in the same order as the options table, with null
        // properties handed to the adapters like any other value.
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("Department_ID")
        intAdapter.toJson(writer, value.departmentId)
        writer.name("Department_Name")
        stringAdapter.toJson(writer, value.departmentName)
        writer.name("RequisitionDepartment_VerifiedBy_User_ID")
        intAdapter.toJson(writer, value.verifiedByUserId)
        writer.name("RequisitionDepartment_VerifiedOn")
        stringAdapter.toJson(writer, value.verifiedOn)
        writer.name("VerifiedComment")
        stringAdapter.toJson(writer, value.verifiedComment)
        writer.name("RequisitionDepartment_SignedOutBy_User_ID")
        intAdapter.toJson(writer, value.signedOutByUserId)
        writer.name("RequisitionDepartment_SignedOutOn")
        stringAdapter.toJson(writer, value.signedOutOn)
        writer.name("SignedOutComment")
        stringAdapter.toJson(writer, value.signedOutComment)
        writer.name("Branch_ID")
        intAdapter.toJson(writer, value.branchId)
        writer.name("RequisitionDepartment_CriticalCount")
        intAdapter.toJson(writer, value.criticalCount)
        writer.name("RequisitionDepartment_IncompleteCount")
        intAdapter.toJson(writer, value.incompleteCount)
        writer.name("RequisitionDepartment_TotalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("RequisitionDepartment_VerifiedBy_User_Name")
        stringAdapter.toJson(writer, value.verifiedByUserName)
        writer.name("RequisitionDepartment_SignedOutBy_User_Name")
        stringAdapter.toJson(writer, value.signedOutByUserName)
        writer.name("User_VerifiedMessage")
        stringAdapter.toJson(writer, value.userVerifiedMessage)
        writer.name("User_SignedOutMessage")
        stringAdapter.toJson(writer, value.userSignedOutMessage)
        writer.name("Department_PrintOrder")
        intAdapter.toJson(writer, value.printOrder)
        writer.name("ResultStatus")
        intAdapter.toJson(writer, value.resultStatus)
        writer.endObject()
    }

    /**
     * Label that identifies this adapter and its target type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RequisitionDepartment)"
    }


}
