/*
 * Checks, against a backend seeded with "progress" and "prizes", that the progress tab's rewards
 * widget lists two prizes and that tapping one opens the level's prizes in full screen. The test
 * opens the second bar item, reads the prize list's texts, and scrolls the page's list until the
 * second prize is laid out. It then taps that prize and waits for the full-screen pager to lay out
 * a page before it asserts on the level title and the page count.
 */
package app.progress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.page
import app.support.tap
import app.tasks.swipeUntilShown
import com.evrinex.evrinex.core.widget.view.FragmentMenuProgress
import com.evrinex.evrinex.core.widget.view.FragmentPrizesFullscreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class PrizesTest {
    private val backend = Backend(TestApp.seed("progress", "prizes")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Null until the current page has a view, so it can be polled.
     */
    private fun AppDriver.prizes() = page()?.view?.findViewById<RecyclerView>(R.id.prize_list)

    @Test
    fun aPrizeOfTheRewardsWidgetOpensTheLevelsPrizesFullscreen() {
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // The second bar row opens the progress page.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(1))
        app.runUntil { it.page() is FragmentMenuProgress && (it.prizes()?.childCount ?: 0) == 2 }
        // Blank texts are dropped, so only the prize names are compared, in order.
        assertEquals(listOf("Travel bag", "Weekend trip"), TestApp.texts(app.prizes()!!).filter { it.isNotBlank() })

        // Scrolls the page's progress list until the second prize row exists, so that the tap
        // lands on a laid-out view.
        swipeUntilShown(app.page()!!.requireView().findViewById(R.id.rv_progress)) { app.prizes()!!.getChildAt(1) }
        tap(app.prizes()!!.getChildAt(1))
        app.runUntil { it.page() is FragmentPrizesFullscreen && (it.page()!!.view?.findViewById<RecyclerView>(R.id.prizes_pager)?.childCount ?: 0) > 0 }
        val page = app.page()!!.requireView()
        assertEquals("Gold level", page.findViewById<TextView>(R.id.prize_level_title).text.toString())
        // The pager holds both prizes of the level.
        assertEquals(2, page.findViewById<RecyclerView>(R.id.prizes_pager).adapter!!.itemCount)
    }
}
