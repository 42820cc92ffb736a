/*
 * Converts a Requisition to and from a JSON object, using 70 case-sensitive keys in a fixed order.
 * Reading matches each key to an index in one shared options table. It stores the value in a local
 * variable and clears that index's bit in one of three Int masks. It then builds the object
 * through a reflected constructor that applies Kotlin default values wherever a bit stayed set.
 * Writing emits the same keys in the same order, so JSON written here can be read back. The
 * reflected constructor is looked up once and cached in a volatile field shared by all calls on
 * the instance.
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
 * Delegates every String field to one stringAdapter and every Int field to one intAdapter, so
 * per-field handling differs only in which local variable and mask bit a key touches; the key
 * order in options, the mask bit positions, the reflected constructor parameter list and the
 * newInstance argument list must all stay in the same order.
 */
class RequisitionJsonAdapter(moshi: Moshi): JsonAdapter<Requisition>() {


  /**
   * The position of each name here is the index selectName returns in fromJson, so inserting,
   * removing or reordering a name shifts every later case and every later mask bit; matching is
   * exact and case-sensitive, so "PatientName" and "patientName" are different keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PatientName",
      "GuarantorName", "Tariff_ID", "Branch", "Tests", "Specimen", "ICD10Codes", "Departments",
      "Attachments", "ExternalComments", "PatientDOB", "PatientRace", "DoctorName",
      "DoctorPracticeTelephone", "DoctorPracticeEmergency", "Patient_ID", "PatientGender",
      "PaymentType", "SpecimenTakenOn", "MedicalAidName", "MedicalAidProviderPlanName",
      "PatientAgeYears", "PatientAgeMonths", "PatientAgeTotalDays", "DoctorAddress", "Mnemonic",
      "InternalComments", "PatientSAIDNo", "Hospital", "HospitalTelephone", "PatientTelephoneH",
      "PatientTelephoneW", "PatientEMail", "PatientRefNo", "GuarantorSAIDNo",
      "PatientMembershipNo", "GuarantorMembershipNo", "CollectedOn", "ReceivedOn", "HospitalAddress",
      "ClinicalHistory", "DoctorRoute_ID", "HospitalRoute_ID", "PatientGenericToken",
      "GuarantorGenericToken", "PatientTitle", "PatientFirstName", "PatientLastName",
      "GuarantorTitle", "GuarantorFirstName", "GuarantorLastName", "FormNumber", "Requisition_ID",
      "Urgent", "DoctorPracticeEMail", "PatientMobile", "Guarantor_ID", "PatientRelToMainMem",
      "DoctorHPCSANo", "MedicalAidProvider_ID", "MedicalAidProviderPlan_ID", "DoctorPracticeNo",
      "ExternalRef", "Doctor_ID", "PatientAddress", "DoctorPracticeSMSResultsMobile",
      "DoctorPractice_ID", "PatientPassportNo", "requisitionExtra",
      "requisitionExtraDepartment")

  /**
   * Shared by every String field in both directions; its declared type is String? so a JSON null
   * reads back as null instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "patientName")
  /**
   * Uses the boxed Integer type so Int fields can hold and write null; the same instance serves
   * every Int field, including the ID, age, race, gender, payment type and urgent fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "tariffID")
  /**
   * Reads and writes the nested object under the "Branch" key.
   */
  private val branchAdapter: JsonAdapter<Branch> = moshi.adapter(Branch::class.java, emptySet(),
      "branch")
  /**
   * Types.newParameterizedType builds the List<Test> type at runtime, because List::class.java
   * alone would lose the element type and Moshi could not pick an adapter for the elements.
   */
  private val testsAdapter: JsonAdapter<List<Test>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Test::class.java), emptySet(), "tests")
  private val specimenAdapter: JsonAdapter<List<Specimen>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Specimen::class.java), emptySet(), "specimen")
  private val icD10CodesAdapter: JsonAdapter<List<ICD10Codes>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ICD10Codes::class.java), emptySet(),
      "iCD10Codes")
  /**
   * Declared with a non-null List type, unlike the other list adapters; the local it fills in
   * fromJson is still nullable, so an absent key leaves null there and relies on the constructor
   * default.
   */
  private val departmentsAdapter: JsonAdapter<List<Department>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Department::class.java), emptySet(),
      "departments")
  private val attachmentsAdapter: JsonAdapter<List<Attachment>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
      "attachments")
  /**
   * Reads and writes the nested object under the lowercase "requisitionExtra" key.
   */
  private val requisitionExtraAdapter: JsonAdapter<RequisitionExtra> = moshi.adapter(
      RequisitionExtra::class.java, emptySet(), "requisitionExtra")
  private val requisitionExtraDepartmentAdapter: JsonAdapter<RequisitionExtraDepartment> =
      moshi.adapter(RequisitionExtraDepartment::class.java, emptySet(),
          "requisitionExtraDepartment")

  @Volatile
  private var cachedConstructor: Constructor<Requisition>? = null

  /**
   * Reads one JSON object into a Requisition in a single pass over its keys, then calls the
   * defaults-aware constructor with all 70 values plus the three masks. For example, {"Urgent":1}
   * clears only bit 21 of mask1, passes 1 as urgent, and lets every other parameter take its
   * declared default.
   */
  override fun fromJson(reader: JsonReader): Requisition {
    // Every local starts as null; a null whose mask bit is still set is ignored by the
    // constructor, which uses the parameter's default instead.
    var patientName: String? = null
    var guarantorName: String? = null
    var tariffID: Int? = null
    var branch: Branch? = null
    var tests: List<Test>? = null
    var specimen: List<Specimen>? = null
    var icD10Codes: List<ICD10Codes>? = null
    var departments: List<Department>? = null
    var attachments: List<Attachment>? = null
    var externalComments: String? = null
    var patientDOB: String? = null
    var patientRace: Int? = null
    var doctorName: String? = null
    var doctorPracticeTelephone: String? = null
    var doctorPracticeEmergency: String? = null
    var patientID: Int? = null
    var patientGender: Int? = null
    var paymentType: Int? = null
    var specimenTakenOn: String? = null
    var medicalAidName: String? = null
    var medicalAidProviderPlanName: String? = null
    var patientAgeYears: Int? = null
    var patientAgeMonths: Int? = null
    var patientAgeTotalDays: Int? = null
    var doctorAddress: String? = null
    var mnemonic: String? = null
    var internalComments: String? = null
    var patientSAIDNo: String? = null
    var hospital: String? = null
    var hospitalTelephone: String? = null
    var patientTelephoneH: String? = null
    var patientTelephoneW: String?=  null
    var patientEMail: String? = null
    var patientRefNo: String?= null
    var guarantorSAIDNo: String? = null
    var patientMembershipNo: String? = null
    var guarantorMembershipNo: String? = null
    var collectedOn: String? = null
    var receivedOn: String? = null
    var hospitalAddress: String? = null
    var clinicalHistory: String?= null
    var doctorRoute_ID: Int?= null
    var hospitalRoute_ID: Int?= null
    var patientGenericToken: String? = null
    var guarantorGenericToken: String? = null
    var patientTitle: String? = null
    var patientFirstName: String? = null
    var patientLastName: String? = null
    var guarantorTitle: String?= null
    var guarantorFirstName: String? = null
    var guarantorLastName: String? = null
    var formNumber: String? = null
    var requisition_ID: Int? = null
    var urgent: Int? = null
    var doctorPracticeEMail: String? = null
    var patientMobile: String?= null
    var guarantor_ID: Int? = null
    var patientRelToMainMem: String?= null
    var doctorHPCSANo: String? = null
    var medicalAidProvider_ID: Int?=null
    var medicalAidProviderPlan_ID: Int? = null
    var doctorPracticeNo: String? = null
    var externalRef: String? = null
    var doctor_ID: Int? = null
    var patientAddress: String?= null
    var doctorPracticeSMSResultsMobile: String? = null
    var doctorPractice_ID: Int?= null
    var patientPassportNo: String? = null
    var requisitionExtra: RequisitionExtra? = null
    var requisitionExtraDepartment: RequisitionExtraDepartment? = null
    // A cleared bit marks a parameter read from JSON; set bits let the constructor use its default
    var mask0 = -1
    // Covers parameters 32 to 63; parameter n maps to bit n - 32, so Doctor_ID (index 63) is bit
    // 31.
    var mask1 = -1
    // Covers parameters 64 to 69; parameter n maps to bit n - 64, and bits 6 to 31 are never
    // cleared. For an empty object {} all three masks stay -1, so every field gets its default
    // value.
    var mask2 = -1
    // beginObject requires the next token to be an object start; an array, string or other token
    // makes the reader throw before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there. A key
      // that appears twice runs its case twice: the later value wins, and clearing an
      // already-cleared bit changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null lands here as null and still clears the bit, so the constructor
          // receives null for patientName instead of its default.
          patientName = stringAdapter.fromJson(reader)
          // Index 0 maps to bit 0: 0x1.inv() is all ones except the lowest bit, so a mask of -1
          // becomes -2.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          guarantorName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          tariffID = intAdapter.fromJson(reader)
          // Index 2 clears bit 2 (0x4); a JSON number that is not an integer, or that does not fit
          // in an Int, makes intAdapter throw instead of storing a value.
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          branch = branchAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          tests = testsAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          specimen = specimenAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          icD10Codes = icD10CodesAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          departments = departmentsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          attachments = attachmentsAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          externalComments = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          patientDOB = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          patientRace = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          doctorName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          doctorPracticeTelephone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          doctorPracticeEmergency = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          patientID = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        // Index 16 clears bit 16 (0x10000), so mask0 = -1 becomes 0xFFFEFFFF, which is -65537 as
        // an Int.
        16 -> {
          patientGender = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          paymentType = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          specimenTakenOn = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          medicalAidName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          medicalAidProviderPlanName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          patientAgeYears = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          patientAgeMonths = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          patientAgeTotalDays = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          doctorAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          mnemonic = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          internalComments = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          patientSAIDNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          hospital = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          hospitalTelephone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          patientTelephoneH = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          patientTelephoneW = stringAdapter.fromJson(reader)
          // 0x80000000 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE; toInt() gives
          // Int.MIN_VALUE (bit 31 only), and inv() then gives 0x7FFFFFFF to clear just that bit.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          // From index 32 on, bits go into mask1; index 32 maps to bit 0, so the pattern restarts
          // at 0x1.
          patientEMail = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          patientRefNo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          guarantorSAIDNo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          patientMembershipNo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          guarantorMembershipNo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          collectedOn = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          receivedOn = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          hospitalAddress = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          clinicalHistory = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          doctorRoute_ID = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          hospitalRoute_ID = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          patientGenericToken = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          guarantorGenericToken = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          patientTitle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
        46 -> {
          patientFirstName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000.inv()
        }
        47 -> {
          patientLastName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000.inv()
        }
        48 -> {
          guarantorTitle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000.inv()
        }
        49 -> {
          guarantorFirstName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000.inv()
        }
        50 -> {
          guarantorLastName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000.inv()
        }
        51 -> {
          formNumber = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80000.inv()
        }
        52 -> {
          requisition_ID = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x100000.inv()
        }
        53 -> {
          urgent = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x200000.inv()
        }
        54 -> {
          doctorPracticeEMail = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x400000.inv()
        }
        55 -> {
          patientMobile = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x800000.inv()
        }
        56 -> {
          guarantor_ID = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000000.inv()
        }
        57 -> {
          patientRelToMainMem = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000000.inv()
        }
        58 -> {
          doctorHPCSANo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000000.inv()
        }
        59 -> {
          medicalAidProvider_ID = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000000.inv()
        }
        60 -> {
          medicalAidProviderPlan_ID = intAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000000.inv()
        }
        61 -> {
          doctorPracticeNo = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000000.inv()
        }
        62 -> {
          externalRef = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000000.inv()
        }
        63 -> {
          doctor_ID = intAdapter.fromJson(reader)
          // Index 63 is the last bit of mask1 and needs the same Long-to-Int conversion used for
          // bit 31 of mask0.
          mask1 = mask1 and 0x80000000.toInt().inv()
        }
        64 -> {
          // Index 64 starts mask2 at bit 0; only six bits are ever cleared here, for indices 64
          // through 69.
          patientAddress = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0x1.inv()
        }
        65 -> {
          doctorPracticeSMSResultsMobile = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0x2.inv()
        }
        66 -> {
          doctorPractice_ID = intAdapter.fromJson(reader)
          mask2 = mask2 and 0x4.inv()
        }
        67 -> {
          patientPassportNo = stringAdapter.fromJson(reader)
          mask2 = mask2 and 0x8.inv()
        }
        68 -> {
          // The key is "requisitionExtra" in lowercase, unlike most other keys.
          requisitionExtra = requisitionExtraAdapter.fromJson(reader)
          mask2 = mask2 and 0x10.inv()
        }
        69 -> {
          requisitionExtraDepartment = requisitionExtraDepartmentAdapter.fromJson(reader)
          mask2 = mask2 and 0x20.inv()
        }
        -1 -> {
          // Unknown keys are dropped together with their whole value, including nested objects or
          // arrays, so extra server fields do not break parsing and are not kept on the result.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires the closing brace to be next, which holds once hasNext has reported no
    // more names.
    reader.endObject()
    // Finds the Kotlin-emitted constructor that takes every declared parameter plus one primitive
    // int mask per 32 parameters and a trailing DefaultConstructorMarker. The types must match
    // Requisition's primary constructor in order and count; Int? parameters are boxed
    // (javaObjectType) while the masks are primitive ints. If they differ, getDeclaredConstructor
    // throws NoSuchMethodException on every call.
    val localConstructor: Constructor<Requisition> = cachedConstructor ?: Requisition::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Branch::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        List::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        Int::class.javaObjectType,
        String::class.java,
        RequisitionExtra::class.java,
        RequisitionExtraDepartment::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also {
          // Stores the constructor so later calls skip the reflective lookup; the lookup runs only
          // while cachedConstructor is still null.
          this.cachedConstructor = it
        }
    // Arguments follow the options order, then mask0, mask1 and mask2. The final null fills the
    // DefaultConstructorMarker slot, which exists only to tell this constructor apart from the
    // public one. Exceptions thrown inside the Requisition constructor reach the caller wrapped by
    // reflection rather than directly.
    return localConstructor.newInstance(
        patientName,
        guarantorName,
        tariffID,
        branch,
        tests,
        specimen,
        icD10Codes,
        departments,
        attachments,
        externalComments,
        patientDOB,
        patientRace,
        doctorName,
        doctorPracticeTelephone,
        doctorPracticeEmergency,
        patientID,
        patientGender,
        paymentType,
        specimenTakenOn,
        medicalAidName,
        medicalAidProviderPlanName,
        patientAgeYears,
        patientAgeMonths,
        patientAgeTotalDays,
        doctorAddress,
        mnemonic,
        internalComments,
        patientSAIDNo,
        hospital,
        hospitalTelephone,
        patientTelephoneH,
        patientTelephoneW,
        patientEMail,
        patientRefNo,
        guarantorSAIDNo,
        patientMembershipNo,
        guarantorMembershipNo,
        collectedOn,
        receivedOn,
        hospitalAddress,
        clinicalHistory,
        doctorRoute_ID,
        hospitalRoute_ID,
        patientGenericToken,
        guarantorGenericToken,
        patientTitle,
        patientFirstName,
        patientLastName,
        guarantorTitle,
        guarantorFirstName,
        guarantorLastName,
        formNumber,
        requisition_ID,
        urgent,
        doctorPracticeEMail,
        patientMobile,
        guarantor_ID,
        patientRelToMainMem,
        doctorHPCSANo,
        medicalAidProvider_ID,
        medicalAidProviderPlan_ID,
        doctorPracticeNo,
        externalRef,
        doctor_ID,
        patientAddress,
        doctorPracticeSMSResultsMobile,
        doctorPractice_ID,
        patientPassportNo,
        requisitionExtra,
        requisitionExtraDepartment,
        mask0,
        mask1,
        mask2,
        null
    )
  }

  /**
   * Writes every field under the same key strings that options lists, in the same order, so the
   * output can be fed back into fromJson. With the writer's default settings, a null property
   * causes Moshi to drop both the value and its pending name; names are written with nulls only
   * when serializeNulls is enabled on the writer.
   */
  override fun toJson(writer: JsonWriter, value: Requisition?) {
    // Rejects a null Requisition outright; callers that need to write JSON null wrap this adapter
    // with nullSafe(), which handles null before calling this method.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object that the matching endObject at the end closes; an exception from any nested
    // adapter in between leaves the writer with the object still open.
    writer.beginObject()
    writer.name("PatientName")
    stringAdapter.toJson(writer, value.patientName)
    writer.name("GuarantorName")
    stringAdapter.toJson(writer, value.guarantorName)
    writer.name("Tariff_ID")
    intAdapter.toJson(writer, value.tariffID)
    writer.name("Branch")
    // Delegates the Branch property to branchAdapter, whose declared type is non-null Branch.
    branchAdapter.toJson(writer, value.branch)
    writer.name("Tests")
    testsAdapter.toJson(writer, value.tests)
    writer.name("Specimen")
    specimenAdapter.toJson(writer, value.specimen)
    writer.name("ICD10Codes")
    // Reads the property named iCD10Codes; the local used in fromJson is spelled icD10Codes, but
    // only argument position ties it to the constructor.
    icD10CodesAdapter.toJson(writer, value.iCD10Codes)
    writer.name("Departments")
    departmentsAdapter.toJson(writer, value.departments)
    writer.name("Attachments")
    attachmentsAdapter.toJson(writer, value.attachments)
    writer.name("ExternalComments")
    stringAdapter.toJson(writer, value.externalComments)
    writer.name("PatientDOB")
    stringAdapter.toJson(writer, value.patientDOB)
    writer.name("PatientRace")
    intAdapter.toJson(writer, value.patientRace)
    writer.name("DoctorName")
    stringAdapter.toJson(writer, value.doctorName)
    writer.name("DoctorPracticeTelephone")
    stringAdapter.toJson(writer, value.doctorPracticeTelephone)
    writer.name("DoctorPracticeEmergency")
    stringAdapter.toJson(writer, value.doctorPracticeEmergency)
    writer.name("Patient_ID")
    intAdapter.toJson(writer, value.patientID)
    writer.name("PatientGender")
    intAdapter.toJson(writer, value.patientGender)
    writer.name("PaymentType")
    intAdapter.toJson(writer, value.paymentType)
    writer.name("SpecimenTakenOn")
    stringAdapter.toJson(writer, value.specimenTakenOn)
    writer.name("MedicalAidName")
    stringAdapter.toJson(writer, value.medicalAidName)
    writer.name("MedicalAidProviderPlanName")
    stringAdapter.toJson(writer, value.medicalAidProviderPlanName)
    writer.name("PatientAgeYears")
    intAdapter.toJson(writer, value.patientAgeYears)
    writer.name("PatientAgeMonths")
    intAdapter.toJson(writer, value.patientAgeMonths)
    writer.name("PatientAgeTotalDays")
    intAdapter.toJson(writer, value.patientAgeTotalDays)
    writer.name("DoctorAddress")
    stringAdapter.toJson(writer, value.doctorAddress)
    writer.name("Mnemonic")
    stringAdapter.toJson(writer, value.mnemonic)
    writer.name("InternalComments")
    stringAdapter.toJson(writer, value.internalComments)
    writer.name("PatientSAIDNo")
    stringAdapter.toJson(writer, value.patientSAIDNo)
    writer.name("Hospital")
    stringAdapter.toJson(writer, value.hospital)
    writer.name("HospitalTelephone")
    stringAdapter.toJson(writer, value.hospitalTelephone)
    writer.name("PatientTelephoneH")
    stringAdapter.toJson(writer, value.patientTelephoneH)
    writer.name("PatientTelephoneW")
    stringAdapter.toJson(writer, value.patientTelephoneW)
    writer.name("PatientEMail")
    stringAdapter.toJson(writer, value.patientEMail)
    writer.name("PatientRefNo")
    stringAdapter.toJson(writer, value.patientRefNo)
    writer.name("GuarantorSAIDNo")
    stringAdapter.toJson(writer, value.guarantorSAIDNo)
    writer.name("PatientMembershipNo")
    stringAdapter.toJson(writer, value.patientMembershipNo)
    writer.name("GuarantorMembershipNo")
    stringAdapter.toJson(writer, value.guarantorMembershipNo)
    writer.name("CollectedOn")
    stringAdapter.toJson(writer, value.collectedOn)
    writer.name("ReceivedOn")
    stringAdapter.toJson(writer, value.receivedOn)
    writer.name("HospitalAddress")
    stringAdapter.toJson(writer, value.hospitalAddress)
    writer.name("ClinicalHistory")
    stringAdapter.toJson(writer, value.clinicalHistory)
    writer.name("DoctorRoute_ID")
    // The property is doctorRouteID while the key and the fromJson local use doctorRoute_ID; the
    // JSON key stays "DoctorRoute_ID" in both directions.
    intAdapter.toJson(writer, value.doctorRouteID)
    writer.name("HospitalRoute_ID")
    intAdapter.toJson(writer, value.hospitalRouteID)
    writer.name("PatientGenericToken")
    stringAdapter.toJson(writer, value.patientGenericToken)
    writer.name("GuarantorGenericToken")
    stringAdapter.toJson(writer, value.guarantorGenericToken)
    writer.name("PatientTitle")
    stringAdapter.toJson(writer, value.patientTitle)
    writer.name("PatientFirstName")
    stringAdapter.toJson(writer, value.patientFirstName)
    writer.name("PatientLastName")
    stringAdapter.toJson(writer, value.patientLastName)
    writer.name("GuarantorTitle")
    stringAdapter.toJson(writer, value.guarantorTitle)
    writer.name("GuarantorFirstName")
    stringAdapter.toJson(writer, value.guarantorFirstName)
    writer.name("GuarantorLastName")
    stringAdapter.toJson(writer, value.guarantorLastName)
    writer.name("FormNumber")
    stringAdapter.toJson(writer, value.formNumber)
    writer.name("Requisition_ID")
    // Requisition_ID is written from the requisitionID property and read back at index 52 into
    // requisition_ID, so the key spelling must match the options entry exactly.
    intAdapter.toJson(writer, value.requisitionID)
    writer.name("Urgent")
    intAdapter.toJson(writer, value.urgent)
    writer.name("DoctorPracticeEMail")
    stringAdapter.toJson(writer, value.doctorPracticeEMail)
    writer.name("PatientMobile")
    stringAdapter.toJson(writer, value.patientMobile)
    writer.name("Guarantor_ID")
    intAdapter.toJson(writer, value.guarantorID)
    writer.name("PatientRelToMainMem")
    stringAdapter.toJson(writer, value.patientRelToMainMem)
    writer.name("DoctorHPCSANo")
    stringAdapter.toJson(writer, value.doctorHPCSANo)
    writer.name("MedicalAidProvider_ID")
    intAdapter.toJson(writer, value.medicalAidProviderID)
    writer.name("MedicalAidProviderPlan_ID")
    intAdapter.toJson(writer, value.medicalAidProviderPlanID)
    writer.name("DoctorPracticeNo")
    stringAdapter.toJson(writer, value.doctorPracticeNo)
    writer.name("ExternalRef")
    stringAdapter.toJson(writer, value.externalRef)
    writer.name("Doctor_ID")
    intAdapter.toJson(writer, value.doctorID)
    writer.name("PatientAddress")
    stringAdapter.toJson(writer, value.patientAddress)
    writer.name("DoctorPracticeSMSResultsMobile")
    stringAdapter.toJson(writer, value.doctorPracticeSMSResultsMobile)
    writer.name("DoctorPractice_ID")
    intAdapter.toJson(writer, value.doctorPracticeID)
    writer.name("PatientPassportNo")
    stringAdapter.toJson(writer, value.patientPassportNo)
    // Lowercase key, matching index 68 in options; changing its case here without changing it in
    // options would make the written field unreadable by fromJson.
    writer.name("requisitionExtra")
    requisitionExtraAdapter.toJson(writer, value.requisitionExtra)
    writer.name("requisitionExtraDepartment")
    requisitionExtraDepartmentAdapter.toJson(writer, value.requisitionExtraDepartment)
    // Closes the object opened by beginObject; each of the 70 keys is written between the two
    // calls whether or not its value ends up emitted.
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type, which shows up when the adapter is printed, for
   * example in logs or debugger views.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Requisition)"
}
