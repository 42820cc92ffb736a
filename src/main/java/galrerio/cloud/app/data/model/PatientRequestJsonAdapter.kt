/*
 * Converts PatientRequest objects to and from JSON objects whose keys are the server field names
 * in options. Each value is handed to one of four Moshi adapters: Int, String, Float or
 * List<RequisitionDepartment>. Reading fills one local per property and records in two bit masks
 * which keys were present. It then calls a PatientRequest constructor, found by reflection, that
 * takes those values, the masks and a marker, so absent keys keep that constructor's defaults.
 * That constructor is looked up on the first fromJson call and cached, and writing emits all 44
 * keys in one fixed order.
 */
package galrerio.cloud.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Resolves its four delegate adapters once, from the Moshi passed in, when the instance is built.
 * Every later fromJson and toJson call reuses them.
 */
class PatientRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PatientRequest>() {
    /**
     * Key order matters: selectName returns the position of the matched key, and the when branches
     * 0 to 43 and the mask bits assume exactly this order. A new key must therefore be added here,
     * in the when, in the constructor lookup and in toJson together. Matching is exact and
     * case-sensitive.
     */
    private val options = JsonReader.Options.of("Requisition_ID", "Patient_FullName",
        "RequisitionDepartments", "ResultsCompletionPerc", "DepartmentsSignedPerc",
        "DepartmentsReady", "Requisition_FormNumber", "Patient_Title", "Patient_FirstName",
        "Patient_LastName", "Patient_SAIDNo", "Patient_PassportNo", "Patient_DateOfBirth",
        "Patient_PhysicalAddress", "Patient_TelephoneH", "Patient_TelephoneW", "HospitalWard_ID",
        "HospitalWard_Ward", "Hospital_Name", "Doctor_FullName", "DoctorPractice_Mnemonic",
        "CriticalCount", "CollectedOn", "ReceivedOn", "Urgent", "TAT", "ExpectedTATOn",
        "ActualTATOn", "Practice_Name", "Practice_No", "Practice_PhysicalAddress",
        "Practice_Telephone", "Practice_Emergency", "IncompleteCount", "TotalCount", "DeletedOn",
        "DeletedBy", "ExternalRef", "LastPrintedOn", "LastEmailedOn", "CreatedOn",
        "IncompletePerc", "CriticalPerc", "TATExceeded")

    /**
     * Uses the boxed Integer type, which matches the nullable Integer parameters of the
     * constructor lookup. One instance serves every Int property, including Urgent, TAT and the
     * Int percentages. The name argument only labels errors raised during the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "requisitionID")
    /**
     * A single String adapter serves every text property. The date, time and telephone fields stay
     * unparsed strings at this level.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "patientFullName")
    /**
     * The parameterized type makes Moshi build a list adapter whose elements are
     * RequisitionDepartment. It is used only for the RequisitionDepartments key.
     */
    private val listAdapter: JsonAdapter<List<RequisitionDepartment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RequisitionDepartment::class.java),
            emptySet(), "requisitionDepartments")
    /**
     * Boxed Float, shared by ResultsCompletionPerc, DepartmentsSignedPerc and DepartmentsReady.
     * IncompletePerc and CriticalPerc go through intAdapter instead.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "resultsCompletionPerc")

    // Cached synthetic defaults constructor of PatientRequest, looked up on first use.
    @Volatile
    private var constructorRef: Constructor<PatientRequest>? = null

    /**
     * Expects the reader to be positioned at the start of an object and consumes it through its
     * closing brace. If the next token is anything else, beginObject throws.
     */
    override fun fromJson(reader: JsonReader): PatientRequest {
        // Every local starts as null. A key that never appears leaves its local null, and its
        // still-set mask bit tells the constructor to ignore that null and use its default.
        var requisitionID: Int? = null
        var patientFullName: String? = null
        var requisitionDepartments: List<RequisitionDepartment>? = null
        var resultsCompletionPerc: Float? = null
        var departmentsSignedPerc: Float? = null
        var departmentsReady: Float? = null
        var requisitionFormNumber: String? = null
        var patientTitle: String? = null
        var patientFirstName: String? = null
        var patientLastName: String? = null
        var patientSAIDNo: String? = null
        var patientPassportNo: String? = null
        var patientDateOfBirth: String? = null
        var patientPhysicalAddress: String? = null
        var patientTelephoneH: String? = null
        var patientTelephoneW: String? = null
        var hospitalWardID: String? = null
        var hospitalWardWard: String? = null
        var hospitalName: String? = null
        var doctorFullName: String? = null
        var doctorPracticeMnemonic: String? = null
        var criticalCount: Int? = null
        var collectedOn: String? = null
        var receivedOn: String? = null
        var urgent: Int? = null
        var tat: Int? = null
        var expectedTATOn: String? = null
        var actualTATOn: String? = null
        var practiceName: String? = null
        var practiceNo: String? = null
        var practicePhysicalAddress: String? = null
        var practiceTelephone: String? = null
        var practiceEmergency: String? = null
        var incompleteCount: Int? = null
        var totalCount: Int? = null
        var deletedOn: String? = null
        var deletedBy: String? = null
        var externalRef: String? = null
        var lastPrintedOn: String? = null
        var lastEmailedOn: String? = null
        var createdOn: String? = null
        var incompletePerc: Int? = null
        var criticalPerc: Int? = null
        var tatExceeded: Int? = null
        // A cleared bit marks a property read from the JSON; set bits get the constructor's default.
        var mask0 = -1
        // mask0 carries bits for keys 0 to 31 and mask1 for keys 32 to 43, so key k maps to bit k
        // of mask0, or to bit k minus 32 of mask1. Both start as all ones, meaning nothing has
        // been read yet.
        var mask1 = -1

        reader.beginObject()
        // Keys are handled in whatever order they arrive. A repeated key overwrites the earlier
        // value, and its bit is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requisitionID = intAdapter.fromJson(reader)
                    // The bit is cleared whatever the adapter returned, null included, so an
                    // explicit JSON value always replaces the default. Example: an object with
                    // only Requisition_ID and Urgent ends with mask0 = -1 and ~1 and ~16777216,
                    // which is all ones except bits 0 and 24.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    patientFullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    requisitionDepartments = listAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    resultsCompletionPerc = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    departmentsSignedPerc = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    departmentsReady = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    requisitionFormNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    patientTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    patientFirstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    patientLastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    patientSAIDNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    patientPassportNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    patientDateOfBirth = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    patientPhysicalAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    patientTelephoneH = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    patientTelephoneW = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    hospitalWardID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    hospitalWardWard = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    hospitalName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    doctorFullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    doctorPracticeMnemonic = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    criticalCount = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    collectedOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    receivedOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    urgent = intAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    tat = intAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    expectedTATOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    actualTATOn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    practiceName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    practiceNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    practicePhysicalAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    practiceTelephone = stringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. 1 shl 31 is Int.MIN_VALUE, and its inverse is
                    // 0x7fffffff, so this clears bit 31 just as the other branches clear theirs.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    practiceEmergency = stringAdapter.fromJson(reader)
                    // From key 32 onward the count restarts in mask1, so Practice_Emergency is bit
                    // 0. Example: if only Practice_Emergency and TATExceeded are present, mask1 =
                    // -1 and ~1 and ~2048 = -2050.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    incompleteCount = intAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    totalCount = intAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    deletedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    deletedBy = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    externalRef = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    lastPrintedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    lastEmailedOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    createdOn = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    incompletePerc = intAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    criticalPerc = intAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    tatExceeded = intAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                -1 -> {
                    // A key not in options, including one that differs only in case, is dropped.
                    // skipName consumes the name and skipValue the whole value, nested arrays and
                    // objects included, and no local or mask bit changes.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so the reader is left just past the closing brace, ready for
        // whatever encloses this object.
        reader.endObject()

        // Reads the volatile field only once, into a local, so the null check and the later use
        // see the same value.
        val localConstructorRef = constructorRef
        val localConstructor: Constructor<PatientRequest>
        if (localConstructorRef == null) {
            // The parameter list is the 44 property types in key order, all boxed so nulls can
            // pass, then one int per mask, then the marker class. It must match a declared
            // PatientRequest constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException on the first parse. Integer and java.lang.Integer name the
            // same boxed class.
            localConstructor = PatientRequest::class.java.getDeclaredConstructor(
                    Integer::class.java, String::class.java, List::class.java,
                    java.lang.Float::class.java, java.lang.Float::class.java, java.lang.Float::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, java.lang.Integer::class.java,
                    String::class.java, String::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, java.lang.Integer::class.java,
                    java.lang.Integer::class.java, java.lang.Integer::class.java, Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Concurrent first calls may each perform the lookup. They find the same constructor,
            // and whichever write lands last is the one kept.
            this.constructorRef = localConstructor
        } else {
            localConstructor = localConstructorRef
        }
        // Arguments follow the lookup order: the 44 values, then mask0, then mask1, then null in
        // the marker slot. The constructor substitutes its own default for every property whose
        // bit is still set. Exceptions thrown inside the constructor reach the caller wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(requisitionID, patientFullName, requisitionDepartments,
            resultsCompletionPerc, departmentsSignedPerc, departmentsReady, requisitionFormNumber,
            patientTitle, patientFirstName, patientLastName, patientSAIDNo, patientPassportNo,
            patientDateOfBirth, patientPhysicalAddress, patientTelephoneH, patientTelephoneW,
            hospitalWardID, hospitalWardWard, hospitalName, doctorFullName, doctorPracticeMnemonic,
            criticalCount, collectedOn, receivedOn, urgent, tat, expectedTATOn, actualTATOn,
            practiceName, practiceNo, practicePhysicalAddress, practiceTelephone, practiceEmergency,
            incompleteCount, totalCount, deletedOn, deletedBy, externalRef, lastPrintedOn,
            lastEmailedOn, createdOn, incompletePerc, criticalPerc, tatExceeded, mask0, mask1, null)
    }

    /**
     * Writes every property under its JSON key, in the same order as options, and never drops a
     * key itself. Whether null values actually appear in the output is left to the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: PatientRequest?) {
        if (value == null) {
            // A null object is rejected instead of being written as JSON null. Callers that need
            // null support wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Requisition_ID")
        // Each value goes through the same delegate adapter that fromJson uses for that key, so a
        // property is written with the type it is read with.
        intAdapter.toJson(writer, value.requisitionID)
        writer.name("Patient_FullName")
        stringAdapter.toJson(writer, value.patientFullName)
        writer.name("RequisitionDepartments")
        listAdapter.toJson(writer, value.requisitionDepartments)
        writer.name("ResultsCompletionPerc")
        floatAdapter.toJson(writer, value.resultsCompletionPerc)
        writer.name("DepartmentsSignedPerc")
        floatAdapter.toJson(writer, value.departmentsSignedPerc)
        writer.name("DepartmentsReady")
        floatAdapter.toJson(writer, value.departmentsReady)
        writer.name("Requisition_FormNumber")
        stringAdapter.toJson(writer, value.requisitionFormNumber)
        writer.name("Patient_Title")
        stringAdapter.toJson(writer, value.patientTitle)
        writer.name("Patient_FirstName")
        stringAdapter.toJson(writer, value.patientFirstName)
        writer.name("Patient_LastName")
        stringAdapter.toJson(writer, value.patientLastName)
        writer.name("Patient_SAIDNo")
        stringAdapter.toJson(writer, value.patientSAIDNo)
        writer.name("Patient_PassportNo")
        stringAdapter.toJson(writer, value.patientPassportNo)
        writer.name("Patient_DateOfBirth")
        stringAdapter.toJson(writer, value.patientDateOfBirth)
        writer.name("Patient_PhysicalAddress")
        stringAdapter.toJson(writer, value.patientPhysicalAddress)
        writer.name("Patient_TelephoneH")
        stringAdapter.toJson(writer, value.patientTelephoneH)
        writer.name("Patient_TelephoneW")
        stringAdapter.toJson(writer, value.patientTelephoneW)
        writer.name("HospitalWard_ID")
        stringAdapter.toJson(writer, value.hospitalWardID)
        writer.name("HospitalWard_Ward")
        stringAdapter.toJson(writer, value.hospitalWardWard)
        writer.name("Hospital_Name")
        stringAdapter.toJson(writer, value.hospitalName)
        writer.name("Doctor_FullName")
        stringAdapter.toJson(writer, value.doctorFullName)
        writer.name("DoctorPractice_Mnemonic")
        stringAdapter.toJson(writer, value.doctorPracticeMnemonic)
        writer.name("CriticalCount")
        intAdapter.toJson(writer, value.criticalCount)
        writer.name("CollectedOn")
        stringAdapter.toJson(writer, value.collectedOn)
        writer.name("ReceivedOn")
        stringAdapter.toJson(writer, value.receivedOn)
        writer.name("Urgent")
        intAdapter.toJson(writer, value.urgent)
        writer.name("TAT")
        intAdapter.toJson(writer, value.TAT)
        writer.name("ExpectedTATOn")
        stringAdapter.toJson(writer, value.expectedTATOn)
        writer.name("ActualTATOn")
        stringAdapter.toJson(writer, value.actualTATOn)
        writer.name("Practice_Name")
        stringAdapter.toJson(writer, value.practiceName)
        writer.name("Practice_No")
        stringAdapter.toJson(writer, value.practiceNo)
        writer.name("Practice_PhysicalAddress")
        stringAdapter.toJson(writer, value.practicePhysicalAddress)
        writer.name("Practice_Telephone")
        stringAdapter.toJson(writer, value.practiceTelephone)
        writer.name("Practice_Emergency")
        stringAdapter.toJson(writer, value.practiceEmergency)
        writer.name("IncompleteCount")
        intAdapter.toJson(writer, value.incompleteCount)
        writer.name("TotalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("DeletedOn")
        stringAdapter.toJson(writer, value.deletedOn)
        writer.name("DeletedBy")
        stringAdapter.toJson(writer, value.deletedBy)
        writer.name("ExternalRef")
        stringAdapter.toJson(writer, value.externalRef)
        writer.name("LastPrintedOn")
        stringAdapter.toJson(writer, value.lastPrintedOn)
        writer.name("LastEmailedOn")
        stringAdapter.toJson(writer, value.lastEmailedOn)
        writer.name("CreatedOn")
        stringAdapter.toJson(writer, value.createdOn)
        writer.name("IncompletePerc")
        intAdapter.toJson(writer, value.incompletePerc)
        writer.name("CriticalPerc")
        intAdapter.toJson(writer, value.criticalPerc)
        writer.name("TATExceeded")
        intAdapter.toJson(writer, value.TATExceeded)
        // The object is closed only after all 44 pairs are written. An exception from any delegate
        // leaves the writer partway through the object.
        writer.endObject()
    }

    /**
     * A fixed label naming the target type, useful when the adapter is printed in logs or error
     * messages. It reflects no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PatientRequest)"
    }
}
