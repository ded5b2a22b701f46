/*
 * Tests the reports menu through Robolectric against a stub backend built from the "reports" seed.
 * openReport taps the second bottom-bar entry and waits for FragmentMenuReports with two rows. It
 * checks that the rows read "Sales" then "Team", taps the row whose texts contain the title, and
 * waits for FragmentMenuReport. The tests then check a plain report's widgets, a tabbed report's
 * first tab, and the toast shown when the server lacks a report page. Each test builds its own
 * backend, and tearDown closes it and stops Koin.
 */
package app.reports

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.page
import app.support.tap
import com.evrinex.evrinex.core.reports.FragmentMenuReport
import com.evrinex.evrinex.core.reports.FragmentMenuReports
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val backend = Backend(TestApp.seed("reports")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun AppDriver.list(id: Int) = page()?.view?.findViewById<RecyclerView>(id)

    private fun openReport(title: String): AppDriver {
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(1))
        app.runUntil { it.page() is FragmentMenuReports && (it.list(R.id.reports_list)?.childCount ?: 0) == 2 }
        val reports = app.list(R.id.reports_list)!!
        // The first non-blank text of each row is treated as its title, so every test that opens a
        // report also checks the list order.
        assertEquals(listOf("Sales", "Team"), (0 until 2).map { TestApp.texts(reports.getChildAt(it)).first { t -> t.isNotBlank() } })
        // Picks the row by title, not by position: "Sales" matches the first row and "Team" the
        // second.
        tap((0 until 2).map { reports.getChildAt(it) }.first { title in TestApp.texts(it) })
        return app.runUntil { it.page() is FragmentMenuReport }
    }

    @Test
    fun aReportFromTheListShowsTheWidgetsOfItsPage() {
        // A single widget row must hold both "Spring push" and "Summer push".
        val app = openReport("Sales").runUntil { (it.list(R.id.widget_list)?.childCount ?: 0) == 1 }
        assertEquals("Sales", app.page()!!.requireView().findViewById<TextView>(R.id.navigation_title).text.toString())
        val shown = TestApp.texts(app.list(R.id.widget_list)!!)
        assertTrue("$shown", listOf("Spring push", "Summer push").all { it in shown })
    }

    @Test
    fun aReportWithTabsShowsTheWidgetsOfTheFirstTab() {
        val app = openReport("Team")
        // The tabbed report's widgets live in child fragments, not in the page's own view. The
        // wait ends when any child fragment's widget list shows "New members".
        app.runUntil { a -> a.page()!!.childFragmentManager.fragments.any { f -> f.view?.findViewById<RecyclerView>(R.id.widget_list)?.let { "New members" in TestApp.texts(it) } == true } }
        val tabs = app.page()!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        assertEquals(listOf("Recruits", "Leaders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // single() needs exactly one child fragment with a view at this point, and that fragment
        // is taken as the first tab.
        val firstTab = app.page()!!.childFragmentManager.fragments.single { it.view != null }
        assertTrue("New members" in TestApp.texts(firstTab.requireView().findViewById<RecyclerView>(R.id.widget_list)))
    }

    @Test
    fun aReportPageTheServerLacksIsTold() {
        // Drops the first stored report page, so opening "Sales" must end in the "Not found."
        // toast.
        backend.store.getAsJsonArray("api/report_pages").remove(0)
        openReport("Sales").runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }
}
