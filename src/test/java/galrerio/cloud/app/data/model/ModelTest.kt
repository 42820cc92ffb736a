/*
 * Checks that the model classes map the portal's JSON keys both ways with Moshi and come back
 * intact from a Parcel. Each JSON test parses a sample, checks chosen fields, then writes and
 * reads again to compare. The parcel tests write each object with writeToParcel, rewind, and
 * rebuild it through the class's CREATOR, relying on equals to compare every field.
 */
package galrerio.cloud.app.data.model

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain framework Application replaces the manifest's App, so these tests run without the
 * app's own startup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelTest {

    /**
     * No adapters or factories are added, so each model must be readable by what Moshi provides
     * for it by default.
     */
    private val moshi = Moshi.Builder().build()

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // The rewind is required; without it createFromParcel would start reading after the data
        // just written.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the object has been read from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun patientRequestIsReadFromJsonAndWrittenBack() {
        // Carries an extra "Unknown" key the adapter has to skip. Patient_FirstName is given but
        // no last-name key, which is why patientLastName is expected to be null.
        val json = """{"Requisition_ID":7,"Patient_FirstName":"Ann","TAT":48,"TATExceeded":1,
            "RequisitionDepartments":[{"Department_ID":3,"Department_Name":"Chemistry",
            "RequisitionDepartment_TotalCount":5,"RequisitionDepartment_IncompleteCount":2,
            "VerifiedComment":"see note"}],"Unknown":true}"""
        val adapter = moshi.adapter(PatientRequest::class.java)

        val request = adapter.fromJson(json)!!
        assertEquals(7, request.requisitionID)
        assertEquals(48, request.TAT)
        assertNull(request.patientLastName)
        val department = request.requisitionDepartments!!.single()
        assertEquals("Chemistry", department.departmentName)
        assertEquals(3, department.completedCount)
        assertEquals("see note", department.note)

        // The re-parsed request must equal the first parse, so everything toJson writes, the
        // department list included, has to read back to the same values.
        assertEquals(request, adapter.fromJson(adapter.toJson(request)))
    }

    @Test
    fun testingResultKeepsItsRangeThroughJson() {
        val adapter = moshi.adapter(TestingResult::class.java)
        // The value 25 lies above both the 10 under TestingResult_NH and the 20 under
        // TestingResult_CH, and isCriticalHigh is expected to be true.
        val result = adapter.fromJson("""{"TestingResult_Accepted":true,"TestingResult_ResultValue":"25",
            "TestingResult_NL":1,"TestingResult_NH":10,"TestingResult_CL":0.5,"TestingResult_CH":20,"TestingResult_ID":9}""")!!

        assertEquals(true, result.isCriticalHigh)
        // Compares serialised text: the JSON of the parsed result must equal the JSON after one
        // more parse and write, so nothing written is lost or changed on re-reading.
        assertEquals(adapter.toJson(result), adapter.toJson(adapter.fromJson(adapter.toJson(result))))
        // TestingResult_ID is checked on its own: if toJson dropped it on both writes, the text
        // comparison above would still pass.
        assertEquals(9, adapter.fromJson(adapter.toJson(result))!!.resultId)
    }

    @Test
    fun aSpecimenAndItsBranchKeepTheirIdsThroughJson() {
        val adapter = moshi.adapter(Specimen::class.java)
        // Every id gets a distinct value, so a JSON key mapped to the wrong property shows up as a
        // mismatch after the round trip.
        val specimen = Specimen(id = 1, requisitionID = 2, tubeTypeID = 3, branchID = 4, receivingID = 5, calloutID = 6, userID = 7,
            gridplateID = 8, storedByID = 9, disposedByID = 10,
            branch = Branch(id = 4, subsidiaryID = 11, branchTypeID = 12, sageOneURL = "https://books.example", managerUserID = 13))
        assertEquals(specimen, adapter.fromJson(adapter.toJson(specimen)))
    }

    @Test
    fun handWrittenAndParcelizeModelsRoundTripThroughAParcel() {
        // Mixes a Float with a nested RequisitionDepartment list, so PatientRequest's parcel
        // writing and reading must handle its fields in the same order.
        val request = PatientRequest(requisitionID = 7, patientFirstName = "Ann", resultsCompletionPerc = 0.5f,
            requisitionDepartments = listOf(RequisitionDepartment(id = 1, departmentName = "Chemistry", totalCount = 4)))
        assertEquals(request, roundTrip(request, PatientRequest.CREATOR))

        val specimen = Specimen(barcode = "B-1", branch = Branch(id = 2, name = "North"))
        assertEquals(specimen, roundTrip(specimen, Specimen.CREATOR))

        val attachment = RequisitionAttachment(originalAttachment = OriginalAttachment("ref", "report.pdf"))
        assertEquals(attachment, roundTrip(attachment, RequisitionAttachment.CREATOR))
    }
}
