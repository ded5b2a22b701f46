/*
 * Walks a manager from home through More and Management to the list of reports waiting for review.
 * It opens one report, approves or rejects it, and checks both the review and the linked unit
 * result in the backend's JSON. openList drives the navigation, openReport waits for the details
 * screen, and backTo hands that screen's result back to the list. The local tap(text) finds a
 * TextView by its exact text anywhere in the current window. The assertions tie review 1 to user
 * task 4 and review 2 to user task 5.
 */
package app.taskdetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.itemShowing
import app.support.page
import app.support.tap
import com.evrinex.evrinex.core.navigation.sidebar.FragmentMenuMore
import com.evrinex.evrinex.core.review.view.ui.FragmentManagement
import com.evrinex.evrinex.core.review.view.ui.ReportReviewDetailsScreen
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ReportReviewTest {
    private val backend = Backend(TestApp.seed("taskdetails")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Depth-first preorder of all descendants, without the group itself: a root with children A
     * (holding B) and C gives [A, B, C].
     */
    private fun ViewGroup.all(): List<View> = (0 until childCount).map { getChildAt(it) }.flatMap { listOf(it) + ((it as? ViewGroup)?.all() ?: emptyList()) }

    /**
     * Takes the first TextView in that order whose text equals the given text exactly; first
     * throws if none does.
     */
    private fun AppDriver.tap(text: String) =
        tap((current.window.decorView as ViewGroup).all().first { it is TextView && it.text.toString() == text })

    private fun review(id: Int) = backend.item("api/report_reviews/$id")!!

    /**
     * The first unit result of the task's first unit.
     */
    private fun result(task: Int) = backend.item("api/user_tasks/$task")!!.getAsJsonArray("units")[0].asJsonObject
        .getAsJsonArray("unitsResults")[0].asJsonObject

    /** Home → More → Management → pending points: the list of reports waiting for review. */
    private fun openList(): AppDriver {
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // Child 4 is the bar's fifth item, which the next wait expects to open FragmentMenuMore.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(4))
        app.runUntil { it.page() is FragmentMenuMore && it.page()!!.view?.findViewById<RecyclerView>(R.id.menu_list)?.itemShowing("Management") != null }
        tap(app.page()!!.requireView().findViewById<RecyclerView>(R.id.menu_list).itemShowing("Management")!!)
        app.runUntil { it.page() is FragmentManagement }
        tap(app.page()!!.requireView().findViewById(R.id.pending_points_option))
        // Returns once the reviews list has laid out at least one row.
        return app.runUntil { it.current is ReportReviewScreen && it.list().childCount > 0 }
    }

    private fun AppDriver.list() = current.findViewById<RecyclerView>(R.id.reviews_list)

    /** Opens the list's item showing [title] and runs until its details are on screen. */
    private fun AppDriver.openReport(title: String): android.app.Activity {
        tap(list().itemShowing(title)!!)
        // The title check makes the wait hold until the details are bound, not just until the
        // screen is created.
        runUntil { it.current is ReportReviewDetailsScreen && title in TestApp.texts(it.current.findViewById(R.id.parent_view)) }
        return current
    }

    /** Hands the finished details screen's result back to the list, as the system does. */
    private fun AppDriver.backTo(listScreen: android.app.Activity, details: android.app.Activity) = runUntil { details.isFinishing }.also {
        shadowOf(listScreen).receiveResult(
            Intent(listScreen, ReportReviewDetailsScreen::class.java), shadowOf(details).resultCode, shadowOf(details).resultIntent
        )
    }

    @Test
    fun theManagerApprovesAReportFromThePendingList() {
        val app = openList()
        val listScreen = app.current
        // The seed holds two reports waiting for review.
        assertEquals(2, app.list().adapter!!.itemCount)
        assertTrue("Bea Ruiz" in TestApp.texts(app.list()) && "Carl Diaz" in TestApp.texts(app.list()))

        val details = app.openReport("Window display: Display photo")
        // Waits for the submitter's name to load, so Approve is tapped on a filled screen.
        app.runUntil { "Bea Ruiz" in TestApp.texts(details.findViewById(R.id.parent_view)) }
        app.tap("Approve")
        app.backTo(listScreen, details)
        assertEquals("approved", review(1).get("status").asString)
        assertEquals("approved", result(4).get("status").asString)
        // Approval must also record the "complete" workflow transition on user task 4.
        assertTrue(backend.item("api/user_tasks/4")!!.getAsJsonArray("workflowTransitions").any { it.asString == "complete" })

        val list = listScreen.findViewById<RecyclerView>(R.id.reviews_list)
        // The list reloads after the result arrives; the remaining row shows, in order, its title,
        // submitter and the points "10".
        app.runUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Stock count: Count", "Carl Diaz", "10"), TestApp.texts(list))
    }

    @Test
    fun aRejectionNeedsAReasonAndReachesTheUnitResult() {
        val app = openList()
        val details = app.openReport("Stock count: Count")
        app.tap("Reject")
        app.runUntil { (details as FragmentActivity).supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = (details as FragmentActivity).supportFragmentManager.fragments.first { it is DialogFragment }.requireView() as ViewGroup
        // Takes the last TextView reading "Reject" in the dialog's view order, and the same view
        // is tapped again later.
        val rejectInDialog = dialog.all().last { it is TextView && it.text.toString() == "Reject" }

        tap(rejectInDialog)
        // A condition that never holds, so the call only lets any request run before the status is
        // checked.
        app.runUntil(500) { false }
        // Without a reason, the tap must leave the review in_review.
        assertEquals("in_review", review(2).get("status").asString)

        dialog.all().filterIsInstance<EditText>().first().setText("The count misses the back room")
        // The dialog is still open after the refused tap, so the same button is tapped again once
        // the reason is set.
        tap(rejectInDialog)
        app.runUntil { details.isFinishing }
        assertEquals("rejected", review(2).get("status").asString)
        assertEquals("rejected", result(5).get("status").asString)
        assertEquals("The count misses the back room", result(5).get("rejectReason").asString)
    }

    @Test
    fun aReportReviewedMeanwhileShowsTheServersMessage() {
        val app = openList()
        val details = app.openReport("Window display: Display photo")
        // Changed in the store after the details loaded, so the screen still offers Approve but
        // the backend refuses it.
        review(1).addProperty("status", "approved")
        ShadowToast.reset()
        app.tap("Approve")
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This report has been reviewed already.", ShadowToast.getTextOfLatestToast())
        // On that refusal the details screen must stay open.
        assertTrue(!details.isFinishing)
    }
}
