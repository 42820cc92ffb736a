/*
 * Moshi maps each portal JSON key to a nullable property, so an absent key leaves null. Parcelable
 * lets a department travel in an Intent or Bundle. completedCount treats a missing incomplete
 * count as 0: a total of 10 with 3 incomplete gives 7, a total of 10 with no incomplete count
 * gives 10, and no total gives null.
 */
package galrerio.cloud.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A department of a patient request in the list, with its result counts. */
@JsonClass(generateAdapter = true)
data class RequisitionDepartment(
    @Json(name = "ID") var id: Int? = null,
    @Json(name = "Department_ID") var departmentId: Int? = null,
    @Json(name = "Department_Name") var departmentName: String? = null,
    @Json(name = "RequisitionDepartment_VerifiedBy_User_ID") var verifiedByUserId: Int? = null,
    @Json(name = "RequisitionDepartment_VerifiedOn") var verifiedOn: String? = null,
    @Json(name = "VerifiedComment") var verifiedComment: String? = null,
    @Json(name = "RequisitionDepartment_SignedOutBy_User_ID") var signedOutByUserId: Int? = null,
    @Json(name = "RequisitionDepartment_SignedOutOn") var signedOutOn: String? = null,
    @Json(name = "SignedOutComment") var signedOutComment: String? = null,
    @Json(name = "Branch_ID") var branchId: Int? = null,
    @Json(name = "RequisitionDepartment_CriticalCount") var criticalCount: Int? = null,
    @Json(name = "RequisitionDepartment_IncompleteCount") var incompleteCount: Int? = null,
    @Json(name = "RequisitionDepartment_TotalCount") var totalCount: Int? = null,
    @Json(name = "RequisitionDepartment_VerifiedBy_User_Name") var verifiedByUserName: String? = null,
    @Json(name = "RequisitionDepartment_SignedOutBy_User_Name") var signedOutByUserName: String? = null,
    @Json(name = "User_VerifiedMessage") var userVerifiedMessage: String? = null,
    @Json(name = "User_SignedOutMessage") var userSignedOutMessage: String? = null,
    @Json(name = "Department_PrintOrder") var printOrder: Int? = null,
    @Json(name = "ResultStatus") var resultStatus: Int? = null
) : Parcelable {

    // The results done so far: all but the incomplete ones
    val completedCount: Int?
        get() = totalCount?.minus(incompleteCount ?: 0)

    // The verifier's comment and name
    val note: String?
        get() = verifiedComment

    val reviewer: String?
        get() = verifiedByUserName

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All 19 properties are written with writeValue in constructor order. createFromParcel
        // reads them back positionally, so adding or moving a property means changing this list,
        // the reads and the argument order together.
        listOf(id, departmentId, departmentName, verifiedByUserId, verifiedOn, verifiedComment,
            signedOutByUserId, signedOutOn, signedOutComment, branchId, criticalCount,
            incompleteCount, totalCount, verifiedByUserName, signedOutByUserName,
            userVerifiedMessage, userSignedOutMessage, printOrder, resultStatus
        ).forEach { parcel.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<RequisitionDepartment> {
        override fun createFromParcel(parcel: Parcel): RequisitionDepartment {
            // readValue takes a class loader to rebuild values; the loader of this class is used.
            val loader = RequisitionDepartment::class.java.classLoader
            // Each local function reads the next value and casts it. A written null comes back as
            // null, and an order mismatch shows up as ClassCastException.
            fun int() = parcel.readValue(loader) as Int?
            fun text() = parcel.readValue(loader) as String?
            return RequisitionDepartment(int(), int(), text(), int(), text(), text(), int(), text(),
                text(), int(), int(), int(), int(), text(), text(), text(), text(), int(), int())
        }

        /**
         * Parcelable arrays start filled with nulls.
         */
        override fun newArray(size: Int): Array<RequisitionDepartment?> = arrayOfNulls(size)
    }
}
