/*
 * Tests the requisition list in MainActivity for a signed-in doctor. openList clears the stored
 * authorization, signs in, seeds an FCM device token in shared preferences, launches the activity
 * and waits for the first page. The tests read the RecyclerView adapter's items and force a layout
 * tall enough to bind the rows they inspect. They cover row texts, department status icons, paging
 * through the trailing LoadingItem, search and pull-to-refresh, opening a requisition, logout, and
 * the one-time handling of a pending notification.
 */
package galrerio.cloud.app.ui.main

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.AppSession
import app.ui.main.LoadingItem
import galrerio.cloud.app.R
import galrerio.cloud.app.ScreenTest
import galrerio.cloud.app.data.model.NotificationData
import galrerio.cloud.app.data.model.PatientRequest
import galrerio.cloud.app.ui.login.LoginActivity
import galrerio.cloud.app.ui.requisition.RequisitionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : ScreenTest() {

    private lateinit var activity: MainActivity
    /**
     * These getters look the view up on every use, so they follow whichever activity is assigned
     * at the time.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.rvList)
    private val items get() = (list.adapter as app.ui.main.RequisitionAdapter).items

    /**
     * Keeps only PatientRequest entries and drops the LoadingItem row that can end the list.
     */
    private fun requestIds() = items.filterIsInstance<PatientRequest>().map { it.requisitionID }

    @Before
    fun openList() {
        // Starts from an empty authorization, so the value signIn saves is the only one present.
        runBlocking { repository.appPreferences.setAuthorization("") }
        signIn()
        // The file and key names must match what the app reads. Otherwise no token is registered
        // and the server check in the first test fails.
        app.getSharedPreferences("chiron_pref_file", 0).edit().putString("key_fcm_device_token", "device-9").apply()
        activity = launch(MainActivity::class.java)
        waitFor { items.isNotEmpty() }
    }

    @Test
    fun listsTheDoctorsRequestsWithTheirDetails() {
        // The first page holds 25 requests, 1001 to 1025 in order.
        assertEquals((1001..1025).toList(), requestIds())
        // measure(0, 0) passes UNSPECIFIED specs, then the RecyclerView is laid out 20000 px tall
        // so the rows that fit are bound. findViewHolderForAdapterPosition returns null for a row
        // outside that height.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = texts(first)
        assertTrue(texts.contains("1001 / F01001"))
        assertTrue(texts.contains("01/12/26 08:30"))
        assertTrue(texts.contains("Critical"))
        assertTrue(texts.contains("Ann Naidoo"))
        assertTrue(texts.contains("ID No: 8001015000000"))
        // All department names share one text view, so the check looks for both in a single
        // string.
        assertTrue(texts.any { it.contains("Chemistry") && it.contains("Haematology") })
        // The token is registered while the list loads, so the seeded "device-9" is already on the
        // server here.
        assertTrue(server.tokens["dr.clinic.naidoo"]!!.contains("device-9"))
    }

    @Test
    fun eachDepartmentShowsTheIconOfItsStatus() {
        // A taller layout so that rows 0 to 3 are all bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 40000)
        fun icons(position: Int): List<Int> {
            val text = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvRequisitionDepartments).text as Spanned
            // Each ImageSpan's drawable is traced back to the resource id it was created from,
            // giving one id per department status.
            return text.getSpans(0, text.length, ImageSpan::class.java).map { shadowOf(it.drawable).createdFromResId }
        }
        // complete, then a note with its reviewer; part done; nothing done; one left, then a note without a reviewer
        assertEquals(listOf(2131165307, 2131165318), icons(0))
        assertEquals(listOf(2131165306), icons(1))
        assertEquals(listOf(2131165368), icons(2))
        assertEquals(listOf(2131165306, 2131165344), icons(3))
    }

    @Test
    fun theMoreRowLoadsTheNextPageAndGoesAfterAShortPage() {
        // A full page of 25 ends with a LoadingItem, which is bound at position 25 as the row
        // holding btMore.
        assertTrue(items.last() is LoadingItem)
        list.measure(0, 0); list.layout(0, 0, 1080, 100000)
        list.findViewHolderForAdapterPosition(25)!!.itemView.findViewById<android.view.View>(R.id.btMore).performClick()

        // The second page brings only five requests, 1026 to 1030. After that shorter page no
        // LoadingItem is appended again.
        waitFor { requestIds().size == 30 }
        assertEquals((1001..1030).toList(), requestIds())
        assertFalse(items.last() is LoadingItem)
    }

    @Test
    fun aKeywordOrAPullReloadsTheList() {
        val search = activity.findViewById<EditText>(R.id.etSearch)
        search.setText("botha")
        // The search starts on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only 1002, 1012 and 1022 match the keyword.
        waitFor { requestIds() == listOf(1002, 1012, 1022) }

        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.isRefreshing = true
        // The text is cleared without a search action, and the refresh still returns the three
        // matches, so the last searched keyword stays in force.
        search.setText("")
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called as a pull gesture would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // isRefreshing was set by hand, so the activity clearing it marks the reload as finished.
        waitFor { !refresh.isRefreshing }
        assertEquals(listOf(1002, 1012, 1022), requestIds())
    }

    @Test
    fun tappingARequestOpensIt() {
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Row 1 is request 1002; clicking its btDetail starts RequisitionActivity with that id in
        // the "requisitionId" extra.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btDetail).performClick()

        val intent = nextStarted()!!
        assertEquals(RequisitionActivity::class.java.name, intent.component!!.className)
        assertEquals(1002, intent.getIntExtra("requisitionId", 0))
    }

    @Test
    fun logoutAsksAndOnOkSignsOut() {
        // The first confirmation is declined with the negative button, so the session and the 25
        // listed requests stay.
        activity.findViewById<android.view.View>(R.id.ivLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor(1) { true }
        assertEquals(25, requestIds().size)

        // Confirming with the positive button signs out. The server's token set for the user
        // becomes empty, the stored authorization is blanked, AppSession.doctor is cleared, and
        // LoginActivity starts.
        activity.findViewById<android.view.View>(R.id.ivLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { nextStarted()?.component?.className == LoginActivity::class.java.name }
        assertEquals(emptySet<String>(), server.tokens["dr.clinic.naidoo"])
        runBlocking { assertEquals("", repository.appPreferences.getAuthorization()) }
        assertEquals(null, AppSession.doctor)
    }

    @Test
    fun aNotificationOpensItsRequisitionOnce() {
        // Discards any intent already queued, so the next read sees only what this launch starts.
        nextStarted()
        AppSession.notificationData = NotificationData(Requisition_ID = 1007)
        // This launch consumes the pending notificationData and opens requisition 1007. The second
        // launch, with nothing pending, starts no activity.
        launch(MainActivity::class.java)
        assertEquals(1007, nextStarted()!!.getIntExtra("requisitionId", 0))

        launch(MainActivity::class.java)
        assertEquals(null, nextStarted())
    }
}
