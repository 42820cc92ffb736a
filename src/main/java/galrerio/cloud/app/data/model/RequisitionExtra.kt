/*
 * Bundles a requisition's supplementary data (patient, guarantor, collector, receiver,
 * attachments, ICD-10 codes, tests, test profiles and specimen details) into one object that Moshi
 * reads from JSON and that Android can parcel.
 */
package galrerio.cloud.app.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RequisitionExtra(

        @Json(name = "ReceivedBy_User")
        var receivedByUser: ReceivedByUser? = null,

        @Json(name = "RequisitionAttachments")
        var requisitionAttachments: List<RequisitionAttachment>? = null,

        @Json(name = "Patient")
        var patient: Patient? = null,

        @Json(name = "RequisitionICD10Code")
        var requisitionICD10Code: List<RequisitionICD10Code>? = null,

        @Json(name = "SpecimenTakenBy")
        var specimenTakenBy: String? = null,

        @Json(name = "SpecimenTakenOn")
        var specimenTakenOn: String? = null,

        @Json(name = "Callout_ID")
        var calloutID: String? = null,

        @Json(name = "CollectedBy_User")
        var collectedByUser: CollectedByUser? = null,

        @Json(name = "CollectedOn")
        var collectedOn: String? = null,

        @Json(name = "RequisitionTests")
        var requisitionTests: List<RequisitionTest>? = null,

        @Json(name = "RequisitionTestProfiles")
        var requisitionTestProfiles: List<RequisitionTestProfile>? = null,

        @Json(name = "ExternalComments")
        var externalComments: String? = null,

        @Json(name = "Guarantor_Patient")
        var guarantorPatient: GuarantorPatient? = null

) : Parcelable
