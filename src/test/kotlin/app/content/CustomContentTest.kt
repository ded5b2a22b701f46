/*
 * Opens a custom content page from the bottom bar and checks that its web view loads the page's
 * address with an access token appended, that open-in-browser starts a view intent with the bare
 * address, and that select-other-item leads through the more menu to another page. The helpers
 * read the current navigation page and, through Robolectric's WebView shadow, the last URL it
 * loaded.
 */
package app.content

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.itemShowing
import app.support.tap
import com.evrinex.evrinex.core.content.FragmentMenuCustomContent
import com.evrinex.evrinex.core.navigation.sidebar.FragmentMenuMore
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class CustomContentTest {
    private val backend = Backend(TestApp.seed("content")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * The page is the primary navigation fragment of the fragment hosted in
     * evrinex_navigation_parent, or null while nothing is hosted there.
     */
    private fun AppDriver.page(): Fragment? = (current as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

    private fun AppDriver.shown() = page()!!.requireView()

    /**
     * lastLoadedUrl is what the page's WebView was last asked to load.
     */
    private fun AppDriver.loadedUrl() = shadowOf(shown().findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun theBarOpensTheItemsPageWhichOpensInTheBrowserAndLeadsToAnotherItem() {
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // The bar item is found by its shown text "Our story" rather than by position.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).itemShowing("Our story")!!)
        app.runUntil { it.page() is FragmentMenuCustomContent && it.page()!!.view != null }

        assertTrue("Our story" in TestApp.texts(app.shown()))
        val story = backend.baseUrl + "pages/story"
        assertTrue(app.loadedUrl(), app.loadedUrl().startsWith("$story?access_token="))
        // More than eight characters must follow "access_token=", so the token isn't empty.
        assertTrue(app.loadedUrl().length > "$story?access_token=".length + 8)

        tap(app.shown().findViewById<View>(R.id.open_in_browser))
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser gets the page address without the token.
        assertEquals(story, browser.dataString)

        tap(app.shown().findViewById<View>(R.id.select_other_item))
        // Select-other-item switches to the more menu, which must show the "Price list" item.
        app.runUntil { it.page() is FragmentMenuMore && it.page()!!.view?.findViewById<RecyclerView>(R.id.menu_list)?.itemShowing("Price list") != null }
        tap(app.shown().findViewById<RecyclerView>(R.id.menu_list).itemShowing("Price list")!!)
        app.runUntil { it.page() is FragmentMenuCustomContent && it.page()!!.view != null }
        assertTrue("Price list" in TestApp.texts(app.shown()))
        // The price page keeps its own query and adds the token after it, as
        // "season=winter&access_token=".
        assertTrue(app.loadedUrl(), app.loadedUrl().startsWith(backend.baseUrl + "pages/prices?season=winter&access_token="))
    }
}
