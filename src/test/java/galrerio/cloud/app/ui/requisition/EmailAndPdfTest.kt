/*
 * Tests the email and PDF actions on the About tab, page 4, of requisition 1001, which
 * RequisitionScreenTest opens before each test. Emailing opens a dialog that lists the
 * requisition's departments as ticked boxes. The test unticks one, sends, and checks the mail the
 * server recorded and the toast shown. Further tests cover address checks, a stopped server, the
 * queued PDF download that ends in a VIEW intent, and a requisition with no PDF.
 */
package galrerio.cloud.app.ui.requisition

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.requisition.tab.RequisitionTabFragment
import galrerio.cloud.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class EmailAndPdfTest : RequisitionScreenTest() {

    private fun emailDialog(): android.app.Dialog {
        // The click shows the dialog right away, so the latest dialog is the one it opened.
        page(4, RequisitionTabFragment::class.java).findViewById<View>(R.id.btEmailResult).performClick()
        return ShadowDialog.getLatestDialog()
    }

    private fun send(dialog: android.app.Dialog, address: String) {
        dialog.findViewById<EditText>(R.id.etEmail).setText(address)
        dialog.findViewById<View>(R.id.btSend).performClick()
    }

    @Test
    fun mailsTheCheckedDepartmentsToTheAddress() {
        val dialog = emailDialog()
        // The dialog's list is measured and laid out by hand so that both department rows are
        // bound.
        val departments = dialog.findViewById<RecyclerView>(R.id.departments).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        val boxes = (0..1).map { departments.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cbCheck) }
        assertEquals(listOf("Chemistry", "Haematology"), boxes.map { it.text.toString() })
        assertTrue(boxes.all { it.isChecked })
        // Unticking Haematology leaves only department 1 in the request sent.
        boxes[1].performClick()

        send(dialog, "gp@example.org")
        waitFor { ShadowToast.getTextOfLatestToast() == "Send email successfully !" }
        assertEquals(mapOf("to" to "gp@example.org", "requisition" to 1001, "departments" to listOf(1)), server.mails.single())
        // A successful send also dismisses the dialog.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aMissingOrInvalidAddressIsRefusedAndAFailedSendSaysSo() {
        val dialog = emailDialog()
        send(dialog, " ")
        // The address is checked before any request, so the toast is read at once without waiting.
        // A single space counts as no address.
        assertEquals("Please input email !", ShadowToast.getTextOfLatestToast())
        send(dialog, "gp@example")
        assertEquals("Email is not valid", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // With the server stopped, a valid address reaches the network and fails with the generic
        // failure toast.
        server.stop()
        send(dialog, "gp@example.org")
        waitFor { ShadowToast.getTextOfLatestToast() == "Request fail." }
    }

    @Test
    fun downloadsTheQueuedPdfAfterTheWait() {
        page(4, RequisitionTabFragment::class.java).findViewById<View>(R.id.btDownloadPdf).performClick()
        var opened: Intent? = null
        // Steps of 1 s move the looper's virtual clock fast enough for the download's wait to
        // finish inside the 5 s wall-clock timeout. The intent is kept in opened because
        // nextStarted removes it.
        waitFor(step = Duration.ofSeconds(1)) { nextStarted()?.also { opened = it }?.action == Intent.ACTION_VIEW }
        // The opened URL must end with the StorageReference of the single PDF the server queued
        // for 1001.
        assertTrue(opened!!.dataString!!.endsWith("/" + server.queuedPdfs.getValue(1001).single()["StorageReference"]))
    }

    @Test
    fun aRefusedOrEmptyDownloadSaysWhy() {
        // Requisition 1002 has no PDF to offer. It replaces activity so that page() reads its
        // tabs.
        activity = open(1002)
        waitFor { activity.requisition != null }
        page(4, RequisitionTabFragment::class.java).findViewById<View>(R.id.btDownloadPdf).performClick()
        waitFor(step = Duration.ofSeconds(1)) { ShadowToast.getTextOfLatestToast() == "No available PDF file to download." }

        // A second click with the server down must report a failed request instead.
        server.stop()
        page(4, RequisitionTabFragment::class.java).findViewById<View>(R.id.btDownloadPdf).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Request fail." }
    }
}
