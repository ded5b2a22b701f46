/*
 * Tests opening single library items: a plain file, a PDF and a webdoc each open in their own
 * screen, and an unknown id shows an error. The first three tests go through Library.open and tap
 * a row. The last test starts the file screen straight from an intent that carries an id the seed
 * lacks, so it waits for a toast rather than for a screen.
 */
package app.library

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import app.library.Library.list
import app.library.Library.row
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class LibraryItemTest {
    private val backend = Backend(TestApp.seed("library")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Reads the shell's navigation title, which each item screen sets to the item's name.
     */
    private fun AppDriver.title() = current.findViewById<TextView>(R.id.navigation_title).text.toString()

    @Test
    fun aFileOpensWithItsDescriptionAndItsActions() {
        val app = Library.open()
        tap(app.list()!!.row("Price list"))
        app.runUntil { it.current is ViewFileScreen && it.title() == "Price list" }
        assertEquals("Price list", app.title())
        val shown = TestApp.texts(app.current.window.decorView)
        // Checks that all five texts appear somewhere under the window, whatever view holds them,
        // and prints every shown text on failure.
        assertTrue(shown.toString(), listOf("Prices for spring", "Download to preview", "Share", "Copy internal link", "Send to contact").all { it in shown })
        // "Price list" has id 2 in the seed, and opening it fetches that item by itself.
        assertTrue("GET api/library/items/2" in backend.requests)
    }

    @Test
    fun aPdfOpensInThePdfViewer() {
        val app = Library.open()
        tap(app.list()!!.row("Catalog"))
        app.runUntil { it.current is ViewPDFFileScreen && it.title() == "Catalog" }
        assertEquals("Catalog", app.title())
    }

    @Test
    fun aWebdocOpensWithItsTitle() {
        val app = Library.open()
        tap(app.list()!!.row("Welcome"))
        app.runUntil { it.current is ViewIRallydocScreen }
        assertEquals("Welcome", app.title())
        // The webdoc's HTML goes into the WebView as data with a base URL, so the shadow's last
        // such load holds the seeded body.
        val page = shadowOf(app.current.findViewById<WebView>(R.id.webdoc_description)).lastLoadDataWithBaseURL
        assertTrue(page.data, "Welcome to the team" in page.data)
    }

    @Test
    fun anItemTheServerDoesNotHaveShowsTheError() {
        TestApp.home()
        // Cleared after the shell is up, so that only a toast raised by the file screen can end
        // the wait.
        ShadowToast.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewFileScreen::class.java)
            .putExtra("dl_file_id_extra", "99")
        val app = AppDriver().start(intent).runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }
}
