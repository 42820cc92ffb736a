/*
 * Holds one lab requisition with its patient, hospital, doctor, practice, count and turnaround
 * fields. A Moshi-generated adapter fills it from JSON, and it can be passed between Android
 * components as a Parcelable. The @Json names map JSON keys to properties, and every property is
 * nullable, so absent or null keys do not stop parsing. writeToParcel flattens the object field by
 * field into a Parcel, and CREATOR.createFromParcel rebuilds it by reading the same fields in the
 * same sequence and passing them by position to the constructor. The two share nothing but the
 * Parcel, so their matching order is the whole contract between them.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and a key missing from the JSON falls back to the
 * constructor default: requisitionID becomes 0 while the other absent fields stay null.
 */
@JsonClass(generateAdapter = true)
data class PatientRequest(
@Json(name = "Requisition_ID") val requisitionID: Int? = 0,
@Json(name = "Patient_FullName") val patientFullName: String? = null,
@Json(name = "RequisitionDepartments") val requisitionDepartments: List<RequisitionDepartment>? = null,
@Json(name = "ResultsCompletionPerc") val resultsCompletionPerc: Float? = null,
@Json(name = "DepartmentsSignedPerc") val departmentsSignedPerc: Float? = null,
@Json(name = "DepartmentsReady") val departmentsReady: Float? = null,
@Json(name = "Requisition_FormNumber") val requisitionFormNumber: String? = null,
@Json(name = "Patient_Title") val patientTitle: String? = null,
@Json(name = "Patient_FirstName") val patientFirstName: String? = null,
@Json(name = "Patient_LastName") val patientLastName: String? = null,
@Json(name = "Patient_SAIDNo") val patientSAIDNo: String? = null,
@Json(name = "Patient_PassportNo") val patientPassportNo: String? = null,
@Json(name = "Patient_DateOfBirth") val patientDateOfBirth: String? = null,
@Json(name = "Patient_PhysicalAddress") val patientPhysicalAddress: String? = null,
@Json(name = "Patient_TelephoneH") val patientTelephoneH: String? = null,
@Json(name = "Patient_TelephoneW") val patientTelephoneW: String? = null,
@Json(name = "HospitalWard_ID") val hospitalWardID: String? = null,
@Json(name = "HospitalWard_Ward") val hospitalWardWard: String? = null,
@Json(name = "Hospital_Name") val hospitalName: String? = null,
@Json(name = "Doctor_FullName") val doctorFullName: String? = null,
@Json(name = "DoctorPractice_Mnemonic") val doctorPracticeMnemonic: String? = null,
@Json(name = "CriticalCount") val criticalCount: Int? = null,
@Json(name = "CollectedOn") val collectedOn: String? = null,
@Json(name = "ReceivedOn") val receivedOn: String? = null,
@Json(name = "Urgent") val urgent: Int? = null,
@Json(name = "TAT") val TAT: Int? = null,
@Json(name = "ExpectedTATOn") val expectedTATOn: String? = null,
@Json(name = "ActualTATOn") val actualTATOn: String? = null,
@Json(name = "Practice_Name") val practiceName: String? = null,
@Json(name = "Practice_No") val practiceNo: String? = null,
@Json(name = "Practice_PhysicalAddress") val practicePhysicalAddress: String? = null,
@Json(name = "Practice_Telephone") val practiceTelephone: String? = null,
@Json(name = "Practice_Emergency") val practiceEmergency: String? = null,
@Json(name = "IncompleteCount") val incompleteCount: Int? = null,
@Json(name = "TotalCount") val totalCount: Int? = null,
@Json(name = "DeletedOn") val deletedOn: String? = null,
@Json(name = "DeletedBy") val deletedBy: String? = null,
@Json(name = "ExternalRef") val externalRef: String? = null,
@Json(name = "LastPrintedOn") val lastPrintedOn: String? = null,
@Json(name = "LastEmailedOn") val lastEmailedOn: String? = null,
@Json(name = "CreatedOn") val createdOn: String? = null,
@Json(name = "IncompletePerc") val incompletePerc: Int? = null,
@Json(name = "CriticalPerc") val criticalPerc: Int? = null,
@Json(name = "TATExceeded") val TATExceeded: Int? = null
):Parcelable {
// Parcel has no null form for primitives, so each nullable Int or Float is written as a marker, 0
// for null or 1 followed by the value; strings go straight to writeString, which records null
// itself. For example, requisitionID = 42 writes 1 then 42, while null writes only 0. Any change
// to the field order here must be mirrored in createFromParcel and in the constructor parameter
// order, or every later read shifts and yields wrong values.
override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run makes the Parcel the receiver, so bare write calls go to the Parcel and this
        // object's properties are reached through the this@PatientRequest label.
        parcel.run {
            if (this@PatientRequest.requisitionID == null) writeInt(0)
            else {
                writeInt(1)
                // The null check above smart-casts the Int? to Int for writeInt.
                writeInt(this@PatientRequest.requisitionID)
            }
            writeString(this@PatientRequest.patientFullName)
            // The department list is written as a marker, then its size, then each element in
            // index order. An empty list writes 1 then 0 and comes back as an empty list, not
            // null.
            if (this@PatientRequest.requisitionDepartments == null) writeInt(0)
            else {
                writeInt(1)
                val counter = this@PatientRequest.requisitionDepartments.size
                writeInt(counter)
                for (i in 0 until counter) {
                    val item = this@PatientRequest.requisitionDepartments[i]
                    // Each department writes itself into this same Parcel with flags 0, so its
                    // data sits inline between the count and the next field. Reading it back must
                    // consume exactly what was written here, or every later field shifts.
                    item.writeToParcel(parcel, 0)
                }
            }
            // The three Float values use writeFloat after the marker, and createFromParcel reads
            // them back with readFloat in this same order.
            if (this@PatientRequest.resultsCompletionPerc == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(this@PatientRequest.resultsCompletionPerc)
            }
            if (this@PatientRequest.departmentsSignedPerc == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(this@PatientRequest.departmentsSignedPerc)
            }
            if (this@PatientRequest.departmentsReady == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(this@PatientRequest.departmentsReady)
            }

            // From here on, strings and markers follow the exact sequence in which
            // createFromParcel reads them; writeString keeps null distinct from an empty string.
            writeString(this@PatientRequest.requisitionFormNumber)
            writeString(this@PatientRequest.patientTitle)
            writeString(this@PatientRequest.patientFirstName)
            writeString(this@PatientRequest.patientLastName)
            writeString(this@PatientRequest.patientSAIDNo)
            writeString(this@PatientRequest.patientPassportNo)
            writeString(this@PatientRequest.patientDateOfBirth)
            writeString(this@PatientRequest.patientPhysicalAddress)
            writeString(this@PatientRequest.patientTelephoneH)
            writeString(this@PatientRequest.patientTelephoneW)
            writeString(this@PatientRequest.hospitalWardID)
            writeString(this@PatientRequest.hospitalWardWard)
            writeString(this@PatientRequest.hospitalName)
            writeString(this@PatientRequest.doctorFullName)
            writeString(this@PatientRequest.doctorPracticeMnemonic)
            // criticalCount sits between doctorPracticeMnemonic and collectedOn, which matches its
            // position in the constructor.
            if (this@PatientRequest.criticalCount == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.criticalCount)
            }

            writeString(this@PatientRequest.collectedOn)
            writeString(this@PatientRequest.receivedOn)
            if (this@PatientRequest.urgent == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.urgent)
            }

            if (this@PatientRequest.TAT == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.TAT)
            }

            writeString(this@PatientRequest.expectedTATOn)
            writeString(this@PatientRequest.actualTATOn)
            writeString(this@PatientRequest.practiceName)
            writeString(this@PatientRequest.practiceNo)
            writeString(this@PatientRequest.practicePhysicalAddress)
            writeString(this@PatientRequest.practiceTelephone)
            writeString(this@PatientRequest.practiceEmergency)
            if (this@PatientRequest.incompleteCount == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.incompleteCount)
            }

            if (this@PatientRequest.totalCount == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.totalCount)
            }

            writeString(this@PatientRequest.deletedOn)
            writeString(this@PatientRequest.deletedBy)
            writeString(this@PatientRequest.externalRef)
            writeString(this@PatientRequest.lastPrintedOn)
            writeString(this@PatientRequest.lastEmailedOn)
            writeString(this@PatientRequest.createdOn)
            if (this@PatientRequest.incompletePerc == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.incompletePerc)
            }

            if (this@PatientRequest.criticalPerc == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.criticalPerc)
            }

            // TATExceeded is the last value written and the last constructor argument read.
            if (this@PatientRequest.TATExceeded == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(this@PatientRequest.TATExceeded)
            }

        }



    }

    // Returns 0 because the object contains no file descriptors, so it reports no special-content
    // flag.
    override fun describeContents(): Int {
        return 0
    }
// Naming the companion CREATOR gives the class a static CREATOR field, which is where the Android
// Parcelable machinery looks for the factory.
companion object CREATOR : Parcelable.Creator<PatientRequest> {
            /**
             * Kotlin evaluates arguments left to right, so each read consumes the next value in
             * writeToParcel's order. A marker of 0 yields null; any other marker, normally 1,
             * makes the next read the value itself.
             */
            override fun createFromParcel(parcel: Parcel): PatientRequest {
            return PatientRequest(
            if (parcel.readInt()==0) null
            else parcel.readInt(),
        parcel.readString() ,
            if (parcel.readInt()==0) null
            else {
            // counter is the size written before the elements; ArrayList(counter) only sets the
            // starting capacity.
            val counter = parcel.readInt()
            val arrayList: ArrayList<RequisitionDepartment> = ArrayList(counter)
            for (i in 0 until counter) {
            // Each element is rebuilt by RequisitionDepartment's creator, which reads from the
            // current Parcel position.
            val item = RequisitionDepartment.createFromParcel(parcel)
            arrayList.add(item)
            }
            // The ArrayList is the value of the else branch and fills the List parameter.
            arrayList
            },
            if (parcel.readInt()==0) null
            else parcel.readFloat() ,
            if (parcel.readInt()==0) null
            else parcel.readFloat() ,
            if (parcel.readInt()==0) null
            else parcel.readFloat() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            parcel.readString() ,
            parcel.readString() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            if (parcel.readInt()==0) null
            else parcel.readInt() ,
            if (parcel.readInt()==0) null
            else parcel.readInt()
        )
        }
            /**
             * Returns an array of the requested size with every slot null, for the framework to
             * build typed arrays.
             */
            override fun newArray(size: Int): Array<PatientRequest?> {
            return arrayOfNulls(size)
        }
    }
}
