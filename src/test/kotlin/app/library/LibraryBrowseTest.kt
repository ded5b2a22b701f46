/*
 * Tests browsing the library, which is reached through the home shell's bottom bar by the Library
 * helpers. The tests cover the default row order, re-sorting from the sort bottom sheet, opening a
 * folder and then a file in it, a failing request before the list loads, and paging inside a
 * folder. Some tests change the seeded backend store before the app starts, so that a request
 * fails or a folder holds more items. The waits poll the app until rows or toasts appear, and each
 * test asserts only after its wait returns.
 */
package app.library

import app.library.Library.list
import app.library.Library.page
import app.library.Library.row
import app.library.Library.rows
import app.library.Library.shown
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.FragmentDigitalLibrary
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.google.gson.JsonParser
import com.senegence.android.senedots.R
import downloaddialog.ItemMenuBottomSheet
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class LibraryBrowseTest {
    private var backend = Backend(TestApp.seed("library")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    @Test
    fun theLibraryListsTheRootItemsByNameAndSortsThemByCreationDate() {
        val app = Library.open()
        // Before any sort is picked, the root rows come in alphabetical order.
        assertEquals(listOf("Brochures", "Catalog", "Price list", "Welcome"), app.list()!!.rows())

        tap(app.current.findViewById<android.view.View>(R.id.sort_by_text))
        // Waits until the sort sheet has bound all three of its options; tapping a row earlier
        // could find no "Creation date" row.
        app.runUntil { (it.shown<ItemMenuBottomSheet>()?.view?.findViewById<RecyclerView>(R.id.menu_list)?.childCount ?: 0) == 3 }
        val menu = app.shown<ItemMenuBottomSheet>()!!.requireView().findViewById<RecyclerView>(R.id.menu_list)
        tap(menu.row("Creation date"))

        // The list refreshes after the pick, so the new order is awaited before it is asserted;
        // oldest first puts "Price list" ahead of "Catalog".
        app.runUntil { it.list()!!.rows() == listOf("Price list", "Welcome", "Brochures", "Catalog") }
        assertEquals(listOf("Price list", "Welcome", "Brochures", "Catalog"), app.list()!!.rows())
    }

    @Test
    fun aFolderOpensWithItsOwnItems() {
        val app = Library.open()
        tap(app.list()!!.row("Brochures"))
        // In the seed, the "Brochures" folder holds a single item, "Order form".
        app.runUntil { it.current is ViewFolderScreen && it.list()?.rows() == listOf("Order form") }
        assertEquals(listOf("Order form"), app.list()!!.rows())
        assertEquals("Brochures", app.current.findViewById<android.widget.TextView>(R.id.navigation_title).text.toString())

        tap(app.list()!!.row("Order form"))
        app.runUntil { it.current is ViewFileScreen }
        assertTrue(app.current is ViewFileScreen)
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        // With the tags entry removed from the store, the tags request gets the stub's not-found
        // answer.
        backend.store.remove("api/tags")
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 2 }
        // Cleared after the shell is up, so that only a toast raised by opening the library can
        // end the wait below.
        ShadowToast.reset()
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(2))
        app.runUntil { it.page() is FragmentDigitalLibrary && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // The library items are never requested once the tags call fails; the request log is the
        // failure message.
        assertTrue(backend.requests.toString(), "GET api/tags" in backend.requests && backend.requests.none { it.startsWith("GET api/library") })
    }

    @Test
    @Config(qualifiers = "w600dp-h1024dp") // a tablet, where the folder's first page fits
    fun aFolderWhoseFirstPageFitsLoadsItsSecondPage() {
        // Adds twelve webdocs whose parentId is 1, the "Brochures" folder, which then holds 13
        // items.
        val items = backend.items("api/library/items")!!
        (1..12).forEach { n ->
            items.add(JsonParser.parseString("""{ "id": ${100 + n}, "name": "Leaflet $n", "type": "webdoc", "parentId": 1,
                "createdAt": "2026-03-02", "updatedAt": "2026-03-03", "tags": [] }"""))
        }
        val app = Library.open()
        tap(app.list()!!.row("Brochures"))
        // 13 is the seeded "Order form" plus the twelve leaflets; since the first page fits the
        // tall screen, reaching 13 needs the second page to load without scrolling.
        app.runUntil { it.current is ViewFolderScreen && it.list()?.adapter?.itemCount == 13 }
        assertEquals(13, app.list()!!.adapter!!.itemCount)
    }
}
