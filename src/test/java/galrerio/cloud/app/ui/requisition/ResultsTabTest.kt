/*
 * Robolectric tests of the requisition screen's department tab. They check that department rows
 * expand to show their results as cards or as a table, that the sign-out status reports itself in
 * a toast, and that result buttons open history and comment dialogs. The helpers measure and lay
 * out each RecyclerView by hand at a very tall fixed size, so every row has a view holder before
 * it is looked up. Rows are looked up again by adapter position after every wait, so a rebound
 * holder never leaves the test reading stale views.
 */
package galrerio.cloud.app.ui.requisition

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.dialog.HistoryDialogFragment
import app.di.fragment.CommentDialogFragment
import app.requisition.tab.DepartmentTabFragment
import app.ui.signout.department.TestingResultAdapter
import galrerio.cloud.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ResultsTabTest : RequisitionScreenTest() {

    /**
     * Lays out the department list of the fragment on page 0 at 1080 by 20000, so all four
     * department rows are attached; without a layout, findViewHolderForAdapterPosition finds no
     * holder.
     */
    private fun departments(): RecyclerView {
        val list = page(0, DepartmentTabFragment::class.java).findViewById<RecyclerView>(R.id.rvList)
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Lays the list out again on every call, so the row reflects the latest bind after a click;
     * the !! fails the test when the row is not attached.
     */
    private fun department(position: Int): View = departments().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Only waits for the row's content to become visible and never clicks, so the row must already
     * be open or have been opened by an earlier header click.
     */
    private fun expanded(position: Int): View {
        waitFor { department(position).findViewById<View>(R.id.content).visibility == View.VISIBLE }
        return department(position)
    }

    /**
     * Takes the row's own nested result list and lays it out at 10000 tall, so every result in the
     * department gets a holder.
     */
    private fun results(department: View): RecyclerView =
        department.findViewById<RecyclerView>(R.id.rvList).apply { measure(0, 0); layout(0, 0, 1080, 10000) }

    /**
     * Reified, so the is-check on T works at runtime; requiring a created view lets callers use
     * requireView at once.
     */
    private inline fun <reified T : DialogFragment> shownDialog(): T {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun departmentsExpandAndShowTheirResultsAsCardsOrTable() {
        // Names are read in adapter order, so this also proves the departments are sorted
        // alphabetically.
        assertEquals(listOf("Chemistry", "Haematology", "Microbiology", "Pathology"), (0..3).map { department(it).findViewById<TextView>(R.id.tvName).text.toString() })
        val chemistry = expanded(0)
        val cards = texts(results(chemistry))
        assertTrue(cards.containsAll(listOf("Glucose", "Sodium")))
        // Searches the whole row rather than only the cards, because this text sits outside the
        // result list.
        assertTrue(texts(chemistry).any { it.contains("Glucose raised") })

        department(0).findViewById<View>(R.id.tabTable).performClick()
        waitFor { department(0).findViewById<View>(R.id.viewListHeader).visibility == View.VISIBLE }
        assertTrue(department(0).findViewById<View>(R.id.tabTable).isSelected)

        // The status label reports its status through a toast: Final for Chemistry at position 0,
        // and Preliminary for Haematology at position 1.
        department(0).findViewById<View>(R.id.tvSignoutStatus).performClick()
        assertEquals("This department result is Final", ShadowToast.getTextOfLatestToast())
        department(1).findViewById<View>(R.id.tvSignoutStatus).performClick()
        assertEquals("This department result is Preliminary", ShadowToast.getTextOfLatestToast())

        val microbiology = texts(expanded(2).findViewById<RecyclerView>(R.id.rvMicrobiology).apply { measure(0, 0); layout(0, 0, 1080, 5000) })
        // An exact list compare, so the padding spaces inside the cells and the lone " " cell
        // after Ciprofloxacin must match as well.
        assertEquals(listOf("Antibiotic", "E. coli", "Ampicillin (mg/L)  ", "   2 MIC", "Ciprofloxacin (mg/L)", " "), microbiology)
        val pathology = texts(expanded(3))
        assertTrue(pathology.containsAll(listOf("Cervical smear", "Benign naevus")))

        // The first header click must collapse the row to GONE, and the second must reopen it.
        department(0).findViewById<View>(R.id.header).performClick()
        waitFor { department(0).findViewById<View>(R.id.content).visibility == View.GONE }
        department(0).findViewById<View>(R.id.header).performClick()
        expanded(0)
    }

    @Test
    fun aResultsCommentButtonOpensItsHistory() {
        results(expanded(0)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btComment).performClick()
        val dialog = shownDialog<HistoryDialogFragment>()
        waitFor { dialog.requireView().findViewById<View>(R.id.loading).visibility == View.GONE }
        // Fully qualified because the history dialog's adapter has the same simple name as the
        // imported card adapter, TestingResultAdapter, but comes from another package.
        val rows = (dialog.requireView().findViewById<RecyclerView>(R.id.history).adapter as app.di.dialog.TestingResultAdapter).results
        assertEquals(listOf(301, 401, 501), rows.map { it.resultId })
        assertEquals("History - Glucose", dialog.requireView().findViewById<TextView>(R.id.tvHeader).text)

        dialog.requireView().findViewById<View>(R.id.btClose).performClick()
        // Waiting until the first dialog is gone matters because shownDialog returns the first
        // HistoryDialogFragment it finds, which could otherwise be the old one.
        waitFor { activity.supportFragmentManager.fragments.none { it is HistoryDialogFragment } }

        results(department(0)).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btComment).performClick()
        val empty = shownDialog<HistoryDialogFragment>()
        waitFor { empty.requireView().findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }

        // a history that can't be fetched shows as empty
        empty.requireView().findViewById<View>(R.id.btClose).performClick()
        waitFor { activity.supportFragmentManager.fragments.none { it is HistoryDialogFragment } }
        // Stopping the test server makes the next history fetch fail, which must still end in the
        // empty view.
        server.stop()
        results(department(0)).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btComment).performClick()
        val failed = shownDialog<HistoryDialogFragment>()
        waitFor { failed.requireView().findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
    }

    @Test
    fun resultsWithoutANumberBoundsOrOrganismsShowWithoutAFlag() {
        // Reopens the screen on requisition 1003, whose results have no number, no bounds and no
        // organisms.
        activity = open(1003)
        waitFor { activity.requisition != null }
        val cards = results(expanded(0))
        assertTrue(texts(cards).containsAll(listOf("Ferritin", "HIV screen", "Negative", "Potassium")))
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btComment).performClick()
        val history = shownDialog<HistoryDialogFragment>()
        waitFor { history.requireView().findViewById<View>(R.id.loading).visibility == View.GONE }
        // The history rows are labelled by requisition, so both the earlier request 901 and the
        // current request 1003 must appear.
        assertTrue(texts(history.requireView().findViewById(R.id.history)).containsAll(listOf("Req #901", "Req #1003")))
        history.dismiss()

        // a recycled card drops the header colour of the result it showed before
        val card = cards.findViewHolderForAdapterPosition(0)!!
        (cards.adapter as TestingResultAdapter).onBindViewHolder(card, 2)
        // Binding position 2 straight into position 0's holder reuses it without a scroll; the
        // unflagged result must leave the plain white drawable in place.
        assertEquals(R.drawable.rectangle_test_white, shadowOf(card.itemView.background).createdFromResId)

        department(0).findViewById<View>(R.id.tabTable).performClick()
        waitFor { department(0).findViewById<View>(R.id.viewListHeader).visibility == View.VISIBLE }
        assertTrue(texts(results(department(0))).contains("Negative"))

        val microbiology = expanded(1).findViewById<RecyclerView>(R.id.rvMicrobiology).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        // With no organism, the microbiology table holds only its header and the antibiotic row.
        assertEquals(listOf("Antibiotic", "Ampicillin (mg/L)"), texts(microbiology))
    }

    @Test
    fun aResultCardOpensItsComments() {
        results(expanded(0)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = shownDialog<CommentDialogFragment>()
        val texts = texts(dialog.requireView())
        // Trimmed because the value line may be padded; it shows the value, then the range and
        // unit in brackets.
        assertTrue(texts.any { it.trim() == "9.5 (3.9-5.6 mmol/L)" })
        assertTrue(texts.any { it.contains("Technician says: Checked twice") })

        dialog.requireView().findViewById<View>(R.id.btClose).performClick()
        waitFor { activity.supportFragmentManager.fragments.none { it is CommentDialogFragment } }
    }
}
