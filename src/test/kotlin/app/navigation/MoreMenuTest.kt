/*
 * Tests the More tab of the bottom bar, using the "more" seed. The bar shows five tabs, and the
 * fifth opens a list of the destinations beyond the bar; "Home" is not among them. Tapping
 * "Questions" in that list opens the FAQ page inside the shell. Pages are found through the
 * shell's navigation fragment using app.support.page.
 */
package app.navigation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.itemShowing
import app.support.page
import app.support.tap
import com.evrinex.evrinex.core.faq.presentation.FragmentFAQ
import com.evrinex.evrinex.core.navigation.sidebar.FragmentMenuMore
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    private val backend = Backend(TestApp.seed("more")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    @Test
    fun moreListsTheItemsBeyondTheBarAndOpensThem() {
        // Any bound tab ends the wait; the exact count is asserted just after.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        val bar = app.current.findViewById<RecyclerView>(R.id.bottom_bar)
        assertEquals(5, bar.adapter!!.itemCount)
        // Index 4 is the fifth and last tab, which opens More.
        tap(bar.getChildAt(4))

        // Waits until the menu has bound a "Settings" row, not just until the page exists, so the
        // text check below sees the filled list.
        app.runUntil { it.page() is FragmentMenuMore && it.page()!!.view?.findViewById<RecyclerView>(R.id.menu_list)?.itemShowing("Settings") != null }
        val list = app.page()!!.requireView().findViewById<RecyclerView>(R.id.menu_list)
        val shown = TestApp.texts(list)
        assertTrue("Questions and Settings in $shown", "Questions" in shown && "Settings" in shown)
        // "Home" is on the bar itself, so the More list leaves it out.
        assertTrue("Home" !in shown)

        tap(list.itemShowing("Questions")!!)
        app.runUntil { it.page() is FragmentFAQ }
        assertTrue(app.page() is FragmentFAQ)
    }
}
