package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/***** SignOut  */

@JsonClass(generateAdapter = true)
@Parcelize
data class SignOutDepartment(
        @Json(name = "TestingResults")
        var testingResults: List<TestingResult>? = null,

        @Json(name = "Department_Name")
        var departmentName: String? = null,

        @Json(name = "TestingCytoResult")
        var testingCytoResult: TestingCytoResult? = null,

        @Json(name = "TestingHistoResult")
        var testingHistoResult: TestingHistoResult? = null,

        @Json(name = "TestingMicroResult")
        var testingMicroResult: TestingMicroResult? = null,

        @Json(name = "SignedOutComment")
        var signedOutComment: String? = null,

        @Json(name = "RequisitionDepartment_SignedOutBy_User_Name")
        var requisitionDepartmentSignedOutByUserName: String? = null,

        @Json(name = "RequisitionDepartment_SignedOutOn")
        var requisitionDepartmentSignedOutOn: String? = null,

        var expand: Boolean = true,
        var showTable: Boolean = false
) : Parcelable
