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
        @JvmField var testingResults: List<TestingResult>? = null,

        @Json(name = "Department_Name")
        @JvmField var departmentName: String? = null,

        @Json(name = "TestingCytoResult")
        @JvmField var testingCytoResult: TestingCytoResult? = null,

        @Json(name = "TestingHistoResult")
        @JvmField var testingHistoResult: TestingHistoResult? = null,

        @Json(name = "TestingMicroResult")
        @JvmField var testingMicroResult: TestingMicroResult? = null,

        @Json(name = "SignedOutComment")
        @JvmField var signedOutComment: String? = null,

        @Json(name = "RequisitionDepartment_SignedOutBy_User_Name")
        @JvmField var requisitionDepartmentSignedOutByUserName: String? = null,

        @Json(name = "RequisitionDepartment_SignedOutOn")
        @JvmField var requisitionDepartmentSignedOutOn: String? = null,

        @JvmField var expand: Boolean = true,
        @JvmField var showTable: Boolean = false
) : Parcelable
