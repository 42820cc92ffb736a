/*
 * Carries a requisition record that Moshi fills from JSON using the field-name mappings, and that
 * can also travel through an Android Parcel. The Parcel path is written by hand: writeToParcel
 * emits every constructor property in declaration order, and CREATOR reads them back in that same
 * order straight into the constructor's positional arguments. Nothing but position links a written
 * value to its reader, so adding, removing or reordering a property means changing the
 * constructor, writeToParcel and createFromParcel together. Nested types are written by their own
 * writeToParcel and read by their own creators, and raceName derives a label from patientRace on
 * each access.
 */
package galrerio.cloud.app.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Requisition(
    @Json(name = "PatientName")
    var patientName: String? = null,
    @Json(name = "GuarantorName")
    var guarantorName: String? = null,
    @Json(name = "Tariff_ID")
    var tariffID: Int? = 0,
    @Json(name = "Branch")
    var branch: Branch? = null,
    @Json(name = "Tests")
    var tests: MutableList<Test>? = null,
    @Json(name = "Specimen")
    var specimen: MutableList<Specimen>? = null,
    @Json(name = "ICD10Codes")
    var iCD10Codes: MutableList<ICD10Codes>? = null,
    @Json(name = "Departments")
    var departments: MutableList<Department>? = null,
    @Json(name = "Attachments")
    var attachments: MutableList<Attachment>? = null,
    @Json(name = "ExternalComments")
    var externalComments: String? = null,
    @Json(name = "PatientDOB")
    var patientDOB: String? = null,
    @Json(name = "PatientRace")
    var patientRace: Int? = null,
    @Json(name = "DoctorName")
    var doctorName: String? = null,
    @Json(name = "DoctorPracticeTelephone")
    var doctorPracticeTelephone: String? = null,
    @Json(name = "DoctorPracticeEmergency")
    var doctorPracticeEmergency: String? = null,
    @Json(name = "Patient_ID")
    var patientID: Int? = null,
    @Json(name = "PatientGender")
    var patientGender: Int? = null,
    @Json(name = "PaymentType")
    var paymentType: Int? = null,
    @Json(name = "SpecimenTakenOn")
    var specimenTakenOn: String? = null,
    @Json(name = "MedicalAidName")
    var medicalAidName: String? = null,
    @Json(name = "MedicalAidProviderPlanName")
    var medicalAidProviderPlanName: String? = null,
    @Json(name = "PatientAgeYears")
    var patientAgeYears: Int? = null,
    @Json(name = "PatientAgeMonths")
    var patientAgeMonths: Int? = null,
    @Json(name = "PatientAgeTotalDays")
    var patientAgeTotalDays: Int? = null,
    @Json(name = "DoctorAddress")
    var doctorAddress: String? = null,
    @Json(name = "Mnemonic")
    var mnemonic: String? = null,
    @Json(name = "InternalComments")
    var internalComments: String? = null,
    @Json(name = "PatientSAIDNo")
    var patientSAIDNo: String? = null,
    @Json(name = "Hospital")
    var hospital: String? = null,
    @Json(name = "HospitalTelephone")
    var hospitalTelephone: String? = null,
    @Json(name = "PatientTelephoneH")
    var patientTelephoneH: String? = null,
    @Json(name = "PatientTelephoneW")
    var patientTelephoneW: String? = null,
    @Json(name = "PatientEMail")
    var patientEMail: String? = null,
    @Json(name = "PatientRefNo")
    var patientRefNo: String? = null,
    @Json(name = "GuarantorSAIDNo")
    var guarantorSAIDNo: String? = null,
    @Json(name = "PatientMembershipNo")
    var patientMembershipNo: String? = null,
    @Json(name = "GuarantorMembershipNo")
    var guarantorMembershipNo: String? = null,
    @Json(name = "CollectedOn")
    var collectedOn: String? = null,
    @Json(name = "ReceivedOn")
    var receivedOn: String? = null,
    @Json(name = "HospitalAddress")
    var hospitalAddress: String? = null,
    @Json(name = "ClinicalHistory")
    var clinicalHistory: String? = null,
    @Json(name = "DoctorRoute_ID")
    var doctorRouteID: Int? = null,
    @Json(name = "HospitalRoute_ID")
    var hospitalRouteID: Int? = null,
    @Json(name = "PatientGenericToken")
    var patientGenericToken: String? = null,
    @Json(name = "GuarantorGenericToken")
    var guarantorGenericToken: String? = null,
    @Json(name = "PatientTitle")
    var patientTitle: String? = null,
    @Json(name = "PatientFirstName")
    var patientFirstName: String? = null,
    @Json(name = "PatientLastName")
    var patientLastName: String? = null,
    @Json(name = "GuarantorTitle")
    var guarantorTitle: String? = null,
    @Json(name = "GuarantorFirstName")
    var guarantorFirstName: String? = null,
    @Json(name = "GuarantorLastName")
    var guarantorLastName: String? = null,
    @Json(name = "FormNumber")
    var formNumber: String? = null,
    @Json(name = "Requisition_ID")
    var requisitionID: Int? = null,
    @Json(name = "Urgent")
    var urgent: Int? = null,
    @Json(name = "DoctorPracticeEMail")
    var doctorPracticeEMail: String? = null,
    @Json(name = "PatientMobile")
    var patientMobile: String? = null,
    @Json(name = "Guarantor_ID")
    var guarantorID: Int? = null,
    @Json(name = "PatientRelToMainMem")
    var patientRelToMainMem: String? = null,
    @Json(name = "DoctorHPCSANo")
    var doctorHPCSANo: String? = null,
    @Json(name = "MedicalAidProvider_ID")
    var medicalAidProviderID: Int? = null,
    @Json(name = "MedicalAidProviderPlan_ID")
    var medicalAidProviderPlanID: Int? = null,
    @Json(name = "DoctorPracticeNo")
    var doctorPracticeNo: String? = null,
    @Json(name = "ExternalRef")
    var externalRef: String? = null,
    @Json(name = "Doctor_ID")
    var doctorID: Int? = null,
    @Json(name = "PatientAddress")
    var patientAddress: String? = null,
    @Json(name = "DoctorPracticeSMSResultsMobile")
    var doctorPracticeSMSResultsMobile: String? = null,
    @Json(name = "DoctorPractice_ID")
    var doctorPracticeID: Int? = null,
    @Json(name = "PatientPassportNo")
    var patientPassportNo: String? = null,
    var requisitionExtra: RequisitionExtra? = null,
    var requisitionExtraDepartment: RequisitionExtraDepartment? = null

) : Parcelable {

    // No property holds a file descriptor, so no special content flags are reported.
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (1 or 0).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Strings go through writeString, which records null itself, so unlike the Int and object
        // fields they need no presence flag; readString in CREATOR gives the same null back.
        writeString(patientName)
        writeString(guarantorName)
        // Example: tariffID = 5 writes 1 then 5, while null writes only 0. The reader takes the
        // first Int as the flag and reads a second Int only when the flag is non-zero, so a null
        // tariffID comes back null rather than the constructor default of 0.
        tariffID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        // The flag must come before the nested object's data because the reader checks it to
        // decide whether to call the Branch creator at all. Flags 0 is passed down here, not the
        // caller's flags.
        branch?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
        // Lists are written as flag, size, then each element in order; for example, two tests give
        // 1, 2, Test, Test. An empty list writes 1 then 0 and is read back as an empty list, not
        // null, so null and empty stay distinct across the Parcel.
        tests?.let {
            writeInt(1)
            writeInt(it.size)
            for (test in it) test.writeToParcel(this, 0)
        } ?: writeInt(0)
        specimen?.let {
            writeInt(1)
            writeInt(it.size)
            for (item in it) item.writeToParcel(this, 0)
        } ?: writeInt(0)
        iCD10Codes?.let {
            writeInt(1)
            writeInt(it.size)
            for (codes in it) codes.writeToParcel(this, 0)
        } ?: writeInt(0)
        departments?.let {
            writeInt(1)
            writeInt(it.size)
            for (department in it) department.writeToParcel(this, 0)
        } ?: writeInt(0)
        attachments?.let {
            writeInt(1)
            writeInt(it.size)
            for (attachment in it) attachment.writeToParcel(this, 0)
        } ?: writeInt(0)
        // From here the scalar fields follow in exact constructor order, mixing plain strings and
        // flagged Ints; each line must stay aligned with the matching argument in
        // createFromParcel.
        writeString(externalComments)
        writeString(patientDOB)
        patientRace?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(doctorName)
        writeString(doctorPracticeTelephone)
        writeString(doctorPracticeEmergency)
        patientID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        patientGender?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        paymentType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(specimenTakenOn)
        writeString(medicalAidName)
        writeString(medicalAidProviderPlanName)
        patientAgeYears?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        patientAgeMonths?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        patientAgeTotalDays?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(doctorAddress)
        writeString(mnemonic)
        writeString(internalComments)
        writeString(patientSAIDNo)
        writeString(hospital)
        writeString(hospitalTelephone)
        writeString(patientTelephoneH)
        writeString(patientTelephoneW)
        writeString(patientEMail)
        writeString(patientRefNo)
        writeString(guarantorSAIDNo)
        writeString(patientMembershipNo)
        writeString(guarantorMembershipNo)
        writeString(collectedOn)
        writeString(receivedOn)
        writeString(hospitalAddress)
        writeString(clinicalHistory)
        // Adjacent Ints each carry their own flag, so the number of Ints written varies. For
        // example, doctorRouteID = 7 with a null hospitalRouteID writes 1, 7, 0, three Ints where
        // two non-null values would write four.
        doctorRouteID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        hospitalRouteID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(patientGenericToken)
        writeString(guarantorGenericToken)
        writeString(patientTitle)
        writeString(patientFirstName)
        writeString(patientLastName)
        writeString(guarantorTitle)
        writeString(guarantorFirstName)
        writeString(guarantorLastName)
        writeString(formNumber)
        // A value of 0 is written as 1, 0 and null as a single 0, so an urgent or ID of 0 survives
        // the round trip distinct from null.
        requisitionID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        urgent?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(doctorPracticeEMail)
        writeString(patientMobile)
        guarantorID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(patientRelToMainMem)
        writeString(doctorHPCSANo)
        medicalAidProviderID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        medicalAidProviderPlanID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(doctorPracticeNo)
        writeString(externalRef)
        doctorID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(patientAddress)
        writeString(doctorPracticeSMSResultsMobile)
        doctorPracticeID?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(patientPassportNo)
        // The two extra objects come last, matching the last two constructor parameters, and use
        // the same flag-then-object form as branch.
        requisitionExtra?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
        requisitionExtraDepartment?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
    }

    // Computed from patientRace on every read and not a constructor property, so it is not written
    // to the Parcel and takes no part in the data class's equals, hashCode or copy.
    val raceName: String
        get() {
            // Codes 0 to 5 map to fixed labels; a null race or any other code skips every branch.
            when (patientRace) {
                0 -> {
                    return "Unspecified"
                }
                1 -> {
                    return "White"
                }
                2 -> {
                    return "Black"
                }
                3 -> {
                    return "Coloured"
                }
                4 -> {
                    return "Asian"
                }
                5 -> {
                    return "Indian"
                }
            }
            // Reached for null and unmapped codes; for example, patientRace = 7 returns this.
            return ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Requisition> = object : Parcelable.Creator<Requisition> {
            // Every argument is a read from source, and Kotlin evaluates arguments left to right,
            // so the reads happen in the order writeToParcel wrote them. One missing or extra read
            // shifts every later field onto the wrong data.
            override fun createFromParcel(source: Parcel): Requisition = Requisition(
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) parcelableCreator<Branch>().createFromParcel(source) else null,
                if (source.readInt() != 0) {
                    // The size follows the flag and serves both as the list capacity and as the
                    // count of element reads.
                    val size = source.readInt()
                    // Each element is rebuilt by Test's creator in the order it was written, so
                    // the list keeps its original order.
                    ArrayList<Test>(size).apply { repeat(size) { add(Test.CREATOR.createFromParcel(source)) } }
                } else null,
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<Specimen>(size).apply { repeat(size) { add(Specimen.CREATOR.createFromParcel(source)) } }
                } else null,
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<ICD10Codes>(size).apply { repeat(size) { add(ICD10Codes.CREATOR.createFromParcel(source)) } }
                } else null,
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    ArrayList<Department>(size).apply { repeat(size) { add(Department.CREATOR.createFromParcel(source)) } }
                } else null,
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    // Attachment, like Branch and the two extra objects, is rebuilt through
                    // parcelableCreator, which looks up the class's Parcelable creator by type;
                    // the other list types name their CREATOR directly.
                    ArrayList<Attachment>(size).apply { repeat(size) { add(parcelableCreator<Attachment>().createFromParcel(source)) } }
                } else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readString(),
                if (source.readInt() != 0) parcelableCreator<RequisitionExtra>().createFromParcel(source) else null,
                if (source.readInt() != 0) parcelableCreator<RequisitionExtraDepartment>().createFromParcel(source) else null
            )

            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<Requisition?> = arrayOfNulls(size)
        }
    }
}
