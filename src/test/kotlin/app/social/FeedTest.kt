/*
 * Drives the signed-in home shell to the bottom bar's item at index 1, against a backend seeded
 * with the social overlay. It checks that the feed page lists three entries and that feed types
 * were requested. It then checks that tapping the badge entry opens the badge details dialog, and
 * that a missing feed answer ends in a toast.
 */
package app.social

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ixvevan.BadgeDetailsDialog
import app.support.TestApp
import app.support.scrollAndTap
import com.evrinex.evrinex.core.feed.presentation.FragmentMenuFeed
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own backend; tearDown
     * closes it and stops Koin.
     */
    private val backend = Backend(TestApp.seed("social")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Null until the page and its view exist, so the waits below can poll it.
     */
    private fun feedList(app: stubs.backend.AppDriver) = app.page()?.view?.findViewById<RecyclerView>(R.id.feed_list)

    @Test
    fun activityListsTheFeedAndABadgeOpensItsDetails() {
        // rowShowing looks only at laid-out children, so an adapter count of three does not yet
        // mean the badge row can be tapped.
        val app = openPage(1).runUntil { it.page() is FragmentMenuFeed && feedList(it)?.adapter?.itemCount == 3 && feedList(it)?.rowShowing("Ben earned First Steps") != null }
        val list = feedList(app)!!
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(backend.requests.contains("GET api/feed/types"))

        scrollAndTap(list.rowShowing("Ben earned First Steps")!!)
        // The dialog is added to the page's child fragment manager under this tag, so the test
        // waits for it before reading it.
        app.runUntil { it.page()!!.childFragmentManager.findFragmentByTag("badge_details_fragment") != null }
        val dialog = app.page()!!.childFragmentManager.findFragmentByTag("badge_details_fragment")
        assertTrue(dialog is BadgeDetailsDialog && (dialog as DialogFragment).dialog?.isShowing == true)
    }

    @Test
    fun aFeedThatFailsToLoadIsToldInAToast() {
        // With the feed entry gone from the store, the test expects the app's request to end in a
        // "Not found." toast.
        backend.store.remove("api/feed")
        // openPage resets toasts before its tap, so any toast seen here came after the page was
        // opened.
        val app = openPage(1).runUntil { ShadowToast.getLatestToast() != null }
        assertTrue(app.page() is FragmentMenuFeed)
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }
}
