/*
 * Tests the screen that creates a webdoc, under Robolectric and against a stub backend seeded from
 * the "library" fixture. Each test starts the screen straight from an intent, fills in or leaves
 * empty the name and content fields, and taps the action button. It then checks both what the UI
 * shows and what the backend stored. Every test instance builds its own Backend, and tearDown
 * closes it and stops Koin, so no server or DI context carries into the next test.
 */
package app.library

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.CreateWebdocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class CreateWebdocTest {
    private val backend = Backend(TestApp.seed("library")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /** The library's create-webdoc action starts the screen as FragmentDigitalLibrary does. */
    private fun openCreateWebdoc(): AppDriver {
        // Brings up the home shell first, so the screen is then started on top of it rather than
        // as the app's first activity.
        TestApp.home()
        // The wait ends once the name field is in the layout; filling the fields before that would
        // call setText on null.
        return AppDriver().start(Intent(RuntimeEnvironment.getApplication(), CreateWebdocScreen::class.java))
            .runUntil { it.current.findViewById<EditText>(R.id.webdoc_name) != null }
    }

    @Test
    fun aNewWebdocIsAddedToTheLibraryAndOpened() {
        val app = openCreateWebdoc()
        app.current.findViewById<EditText>(R.id.webdoc_name).setText("Team news")
        app.current.findViewById<EditText>(R.id.webdoc_content).setText("<p>We grew</p>")
        tap(app.current.findViewById<TextView>(R.id.menu_action_button))

        // Saving ends on the webdoc viewer, so the wait for ViewIRallydocScreen also shows the
        // save went through.
        app.runUntil { it.current is ViewIRallydocScreen }
        assertEquals("Team news", app.current.findViewById<TextView>(R.id.navigation_title).text.toString())
        // The seed holds five items (the second test asserts 5), so the new webdoc is expected at
        // id 6.
        val created = backend.item("api/library/items/6")!!
        assertEquals("webdoc", created.get("type").asString)
        assertEquals("<p>We grew</p>", created.get("description").asString)
    }

    @Test
    fun aWebdocWithoutANameIsNotSent() {
        val app = openCreateWebdoc()
        tap(app.current.findViewById<TextView>(R.id.menu_action_button))
        // The condition never holds, so the app runs for the whole 1_000 budget, which gives a
        // request sent by the tap time to reach the backend.
        app.runUntil(1_000) { false }
        assertEquals("This field is required", app.current.findViewById<EditText>(R.id.webdoc_name).error.toString())
        // Still the seed's five items, so nothing was posted for a nameless webdoc.
        assertEquals(5, backend.items("api/library/items")!!.size())
    }
}
