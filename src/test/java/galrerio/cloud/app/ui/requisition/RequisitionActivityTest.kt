/*
 * Holds RequisitionScreenTest, which signs in and opens requisition 1001 before every test, and
 * the tests of RequisitionActivity's header and tabs. page() switches the ViewPager2, waits until
 * a fragment of the wanted class has a view, and lays that view out so its rows are bound. The
 * tests then read visible texts, click items and check the intents started. Requisitions 1002 and
 * 1003 cover a young patient, empty lists and sparse specimen data, and 4242 covers a failed load.
 */
package galrerio.cloud.app.ui.requisition

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.requisition.tab.ChronicConditionTabFragment
import app.requisition.tab.PatientTabFragment
import app.requisition.tab.RequisitionTabFragment
import app.requisition.tab.TestsOrderedTabFragment
import com.google.android.material.tabs.TabLayout
import galrerio.cloud.app.R
import galrerio.cloud.app.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Opens requisition 1001 for the signed-in doctor. */
abstract class RequisitionScreenTest : ScreenTest() {

    /**
     * Reassigned by tests that open another requisition, because page() always reads from this
     * activity.
     */
    lateinit var activity: RequisitionActivity

    /**
     * The id is passed as the Int extra "requisitionId".
     */
    fun open(id: Int): RequisitionActivity =
        launch(RequisitionActivity::class.java, Intent(app, RequisitionActivity::class.java).putExtra("requisitionId", id))

    @Before
    fun openRequisition() {
        signIn()
        activity = open(1001)
        // requisition becomes non-null once the load has finished, so every test starts from a
        // filled screen.
        waitFor { activity.requisition != null }
    }

    /** Shows the tab at position and returns its page once drawn. */
    fun <T : Fragment> page(position: Int, type: Class<T>): View {
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = position
        // ViewPager2 creates pages lazily, and other tabs' fragments may already exist. The wait
        // is therefore for a fragment of the asked type whose view has been created.
        waitFor { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        val view = activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        // A 1080 by 20000 layout binds the page's lists so their rows can be found.
        view.measure(0, 0); view.layout(0, 0, 1080, 20000)
        return view
    }
}

class RequisitionActivityTest : RequisitionScreenTest() {

    @Test
    fun showsTheHeaderAndTheReportStatus() {
        val texts = texts(activity.window.decorView)
        assertTrue(texts.contains("Ann Naidoo"))
        // For this patient the age is given in years and months; for 1002 below it is given in
        // days.
        assertTrue(texts.contains("Indian, 46 year(s), 3 months(s), 8001015000000"))
        val badge = activity.findViewById<TextView>(R.id.tvSignoutStatus)
        assertEquals("F", badge.text)
        // Tapping the "F" badge explains it in a toast.
        badge.performClick()
        assertEquals("This result report is Final", ShadowToast.getTextOfLatestToast())

        val tabs = activity.findViewById<TabLayout>(R.id.tab)
        // Five tabs in this order; page() positions 0 to 4 follow it.
        assertEquals(listOf("Results", "Patient", "Order", "Notes", "About"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        activity.findViewById<View>(R.id.btNavBack).performClick()
        // Back finishes the activity rather than starting another.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aYoungPatientsAgeIsInDaysAndAFailedLoadShowsTheError() {
        val young = open(1002)
        waitFor { young.requisition != null }
        // Requisition 1002 shows its patient's age in days, and its badge reads "P".
        assertTrue(texts(young.window.decorView).contains("White, 40 day(s)"))
        assertEquals("P", young.findViewById<TextView>(R.id.tvSignoutStatus).text)

        // An unknown id fails, and the HTTP error text is shown as a toast.
        open(4242)
        waitFor { ShadowToast.getTextOfLatestToast() == "HTTP 404 Not Found" }
    }

    @Test
    fun thePatientTabShowsDetailsAndDialsOrMails() {
        val view = page(1, PatientTabFragment::class.java)
        val texts = texts(view)
        assertTrue(texts.contains("Dr P Naidoo (PNAI)"))
        assertTrue(texts.contains("Outpatient"))
        assertTrue(texts.contains("0215550100"))
        assertTrue(texts.contains("No home telephone"))
        assertTrue(texts.contains("No postal address"))

        // viewRooms dials the number shown, and viewEmail starts a SENDTO intent with a mailto
        // URI.
        view.findViewById<View>(R.id.viewRooms).performClick()
        assertEquals("tel:0215550100", nextStarted()!!.dataString)
        view.findViewById<View>(R.id.viewEmail).performClick()
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:ann@example.org", mail.dataString)
    }

    @Test
    fun theOrderAndNotesTabsListWhatWasOrderedAndNoted() {
        val order = page(2, TestsOrderedTabFragment::class.java)
        val orderTexts = texts(order)
        assertTrue(orderTexts.containsAll(listOf("Glucose", "Haemoglobin", "Basic metabolic")))
        // The specimen line begins with the date taken and the person who took it, and more text
        // follows.
        assertTrue(orderTexts.any { it.startsWith("Specimen taken from patient on 01 Dec 2026 08:30 by Nurse Joy") })

        val notes = texts(page(3, ChronicConditionTabFragment::class.java))
        // Index 1 is the second visible text on the notes page; it holds the condition with its
        // code.
        assertEquals("Malaise and fatigue (R53)", notes[1].trim())
        assertTrue(notes.containsAll(listOf("Fatigue", "Fasting sample")))

        val empty = open(1002)
        waitFor { empty.requisition != null }
        // activity is switched so that page() reads the tabs of the requisition without orders or
        // notes.
        activity = empty
        assertTrue(texts(page(2, TestsOrderedTabFragment::class.java)).containsAll(listOf("No tests were ordered.", "No test profiles were ordered.")))
        assertTrue(texts(page(3, ChronicConditionTabFragment::class.java)).containsAll(listOf("No chronic conditions.", "No comments.")))

        // no specimen date and a specimen without a tube type
        activity = open(1003).also { sparse -> waitFor { sparse.requisition != null } }
        // The prefix is kept when there is no date, and the next line holds only the barcode and
        // the site.
        assertTrue(texts(page(2, TestsOrderedTabFragment::class.java)).contains("Specimen taken from patient on \n(B1003) Skin (Left)"))
    }

    @Test
    fun theAboutTabTellsTheRequisitionsStoryAndOpensAttachments() {
        val view = page(4, RequisitionTabFragment::class.java)
        val texts = texts(view)
        // "No callout was logged." stands where a requisition has no callout entry.
        assertTrue(texts.containsAll(listOf("Requisition 1001", "Form #F01001", "North", "Received by Rita Receiver on 01 Dec 2026",
            "No callout was logged.", "Collected by Carl Collector on 01 Dec 2026", "request-form.pdf")))

        val attachments = view.findViewById<RecyclerView>(R.id.rvAttachment)
        // The click target is the row's tvItem. The URL of the started intent must end with the
        // attachment's path.
        attachments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvItem).performClick()
        assertTrue(nextStarted()!!.dataString!!.endsWith("/clinic/ref-1001-form"))
    }
}
