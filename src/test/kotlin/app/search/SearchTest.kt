package app.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.search.ui.BadgeSearchScreen
import com.evrinex.evrinex.core.search.ui.CommunitySearchScreen
import com.evrinex.evrinex.core.search.ui.DiscussionSearchScreen
import com.evrinex.evrinex.core.search.ui.DocumentSearchScreen
import com.evrinex.evrinex.core.search.ui.FAQSearchScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.search.ui.TaskSearchScreen
import com.evrinex.evrinex.core.search.ui.UserSearchScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val backend = Backend(TestApp.seed("search")).pointAppHere()

    @After
    fun tearDown() {
        // The close is wrapped in runCatching because the last test closes the backend itself
        // before tearDown runs.
        runCatching { backend.close() }
        stopKoin()
    }

    /**
     * Returns the first bound row holding a text that contains the given text. Only attached
     * children are scanned, so a row scrolled off screen is not found.
     */
    private fun RecyclerView.rowShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> TestApp.texts(row).any { text in it } }

    /**
     * Scans every text in the current window, so a match anywhere on screen counts, not only in a
     * results list.
     */
    private fun AppDriver.shows(text: String) = TestApp.texts(current.window.decorView).any { text in it }

    /** The search screen of a type as the Navigator starts it, for a signed-in user. */
    private fun searchScreen(type: Class<out Activity>, query: String): AppDriver =
        AppDriver().start(Intent(RuntimeEnvironment.getApplication(), type).putExtra("selected_search_query_extra", query))

    @Test
    fun typingAQueryShowsTheCountsAndPreviewsAndATabOpensItsSearch() {
        // Waits for the search icon container to exist before tapping it.
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.icon_search_container) != null }
        tap(app.current.findViewById<View>(R.id.icon_search_container))
        app.runUntilOn(GlobalSearchScreen::class.java)
        app.current.findViewById<EditText>(R.id.search_bar).setText("gar")
        // Waits for previews from two different types, groups and people, before reading the
        // chips.
        app.runUntil { it.shows("Garden club") && it.shows("Gareth Ruiz") }

        val chips = app.current.findViewById<RecyclerView>(R.id.chips_list)
        val tabs = TestApp.texts(chips)
        // Each chip label carries its type's match count for "gar". For example "People (2)" must
        // cover both Gareth Ruiz and Marta Garcia.
        listOf("People (2)", "Groups (1)", "Talks (1)", "Badges (1)", "Tasks (1)", "Files (1)", "Help (1)").forEach { assertTrue("$it in $tabs", it in tabs) }
        assertTrue(app.shows("Marta Garcia") && app.shows("Garden tools"))
        // Seeded entries that do not contain the query must not appear anywhere on the screen.
        assertFalse(app.shows("Runners") || app.shows("Tom Berg"))

        tap(chips.rowShowing("Groups (1)")!!)
        // The activity start is recorded on the application shadow and read back here. It must
        // target CommunitySearchScreen and carry the same query.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommunitySearchScreen::class.java.name, started.component!!.className)
        assertEquals("gar", started.getStringExtra("selected_search_query_extra"))
    }

    @Test
    fun eachTypesSearchListsItsMatches() {
        // Home is opened once before the type screens are started directly on new drivers.
        TestApp.home()
        mapOf(
            UserSearchScreen::class.java to "Marta Garcia",
            CommunitySearchScreen::class.java to "Garden club",
            TaskSearchScreen::class.java to "Plant a garden",
            BadgeSearchScreen::class.java to "Green thumb",
            DocumentSearchScreen::class.java to "Garden guide",
            DiscussionSearchScreen::class.java to "Garden tools",
            FAQSearchScreen::class.java to "How do I join the garden club?",
        ).forEach { (screen, match) ->
            val app = searchScreen(screen, "gar").runUntil { it.shows(match) }
            assertTrue("$match on ${screen.simpleName}", app.shows(match))
            // The non-matching entries must stay hidden on every type's screen.
            assertFalse(app.shows("Runners") || app.shows("How do I sign out?"))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCompletedTaskKeepsItsSuccessColourBesideAFailedOne() {
        // Marks the first stored task completed. Then adds a failed copy with id 42 whose title
        // also contains "gar", so both tasks appear in the results.
        backend.items("api/user_tasks")!!.apply {
            first().asJsonObject.addProperty("status", "completed")
            // deepCopy keeps edits to the new item from changing the first task.
            add(first().deepCopy().asJsonObject.apply { addProperty("id", 42); addProperty("@id", "/api/user_tasks/42"); addProperty("title", "Water the garden"); addProperty("status", "failed") })
        }
        TestApp.home()
        val app = searchScreen(TaskSearchScreen::class.java, "gar").runUntil { it.shows("Plant a garden") && it.shows("Water the garden") }
        // Takes the status icon from the completed task's row, the one that must keep the success
        // colour.
        val icon = app.current.findViewById<RecyclerView>(R.id.search_results).rowShowing("Plant a garden")!!
            .findViewById<ImageView>(R.id.task_status_icon).drawable
        // Renders the drawable at its intrinsic size so the pixel one row below the top lands on
        // the ring.
        val drawn = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, drawn.width, drawn.height)
        icon.draw(Canvas(drawn))
        // The top of the ring around the inset icon shows the status shape's fill.
        assertEquals(ContextCompat.getColor(app.current, R.color.success_color), drawn.getPixel(drawn.width / 2, 1))
    }

    @Test
    fun aNewSearchReplacesTheResultsOfTheLastOne() {
        TestApp.home()
        val app = searchScreen(UserSearchScreen::class.java, "gar").runUntil { it.shows("Marta Garcia") }
        // Replaces the query and fires the IME search action, which is the trigger this test uses
        // for a new search.
        app.current.findViewById<EditText>(R.id.search_bar).apply { setText("tom"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        app.runUntil { it.shows("Tom Berg") }
        assertTrue(app.shows("Tom Berg"))
        // The earlier result must be gone once the new one shows, so the results were replaced,
        // not appended.
        assertFalse(app.shows("Marta Garcia"))
    }

    @Test
    fun aResultOpensItsDetails() {
        TestApp.home()
        val app = searchScreen(CommunitySearchScreen::class.java, "garden").runUntil { it.shows("Garden club") }
        val results = app.current.findViewById<RecyclerView>(R.id.search_results)
        tap(results.rowShowing("Garden club")!!)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommunityDetailsActivity::class.java.name, started.component!!.className)
        // The community opens by its numeric id, 11, passed as an int extra.
        assertEquals(11, started.getIntExtra("selected_community_extra_id", -1))
    }

    @Test
    fun aFileResultOpensTheFile() {
        TestApp.home()
        val app = searchScreen(DocumentSearchScreen::class.java, "garden").runUntil { it.shows("Garden guide") }
        tap(app.current.findViewById<RecyclerView>(R.id.search_results).rowShowing("Garden guide")!!)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ViewFileScreen::class.java.name, started.component!!.className)
        // The file id is passed as the string "51", not as an int.
        assertEquals("51", started.getStringExtra("dl_file_id_extra"))
    }

    @Test
    fun noMatchShowsTheEmptyStateAndAnUnreachableServerAMessage() {
        TestApp.home()
        // "zzz" matches no FAQ, so the empty-state view must become visible.
        val app = searchScreen(FAQSearchScreen::class.java, "zzz")
            .runUntil { it.current.findViewById<View>(R.id.empty_content_root).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, app.current.findViewById<View>(R.id.empty_content_root).visibility)

        // After the backend is closed, the next search cannot reach the server. It must show a
        // toast and none of the results the server would have returned.
        backend.close()
        val down = searchScreen(FAQSearchScreen::class.java, "garden").runUntil { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getLatestToast() != null)
        assertFalse(down.shows("How do I join the garden club?"))
    }
}
