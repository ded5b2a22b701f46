/*
 * Tests the discussions page, a discussion's details and the creation flow through Robolectric
 * against a stub backend built from the "social" seed. openDetails finds a discussion by title on
 * the discussions page and waits for its details screen. The like tests compare the likes label
 * with discussion 11 in the store, and the result handed back on leaving. startCreating and step2
 * start CreateDiscussionActivity, pick "Sellers South" and then post a title and content. Each
 * test builds its own backend, and tearDown closes it and stops Koin.
 */
package app.social

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.scrollAndTap
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.evrinex.core.discussion.view.ui.CreateDiscussionActivity
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.evrinex.evrinex.core.discussion.view.ui.FragmentDiscussions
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
class DiscussionsTest {
    private val backend = Backend(TestApp.seed("social")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun list(app: AppDriver) = app.page()?.view?.findViewById<RecyclerView>(R.id.discussions_list)

    /**
     * Reads the likes label of the current screen as text, so counts are compared as strings such
     * as "1".
     */
    private fun likes(app: AppDriver) = app.current.findViewById<TextView>(R.id.likes_count).text.toString()

    /** The DISCUSSIONS page, then the details of the discussion titled [title]. */
    private fun openDetails(title: String): AppDriver {
        // Waits until the discussions page lists a row containing the title before tapping it.
        val app = openPage(2).runUntil { it.page() is FragmentDiscussions && list(it)?.rowShowing(title) != null }
        scrollAndTap(list(app)!!.rowShowing(title)!!)
        // Returns only once the details screen shows the same title, so a screen left over from
        // before cannot match.
        return app.runUntil {
            it.current is DiscussionDetailsActivity && it.current.findViewById<TextView>(R.id.title_text).text.toString() == title
        }
    }

    @Test
    fun theDiscussionsPageOpensADiscussionThatIsLikedAndHandedBack() {
        val app = openDetails("Spring plans")
        assertEquals("Cleo Marsh", app.current.findViewById<TextView>(R.id.author_name).text.toString())
        // Discussion 11 starts with one like. Tapping like must raise the label to "2" and store
        // isLiked true with likesCount 2.
        assertEquals("1", likes(app))

        scrollAndTap(app.current.findViewById<View>(R.id.likes_icon_root))
        app.runUntil { likes(it) == "2" }
        assertEquals("2", likes(app))
        assertEquals(true, backend.item("api/discussions/11")!!.get("isLiked").asBoolean)
        assertEquals(2, backend.item("api/discussions/11")!!.get("likesCount").asInt)

        // Pressing back finishes the screen with a result. Its "discussion_extra" must carry id 11
        // with the liked state and a count of 2.
        app.current.onBackPressed()
        val handedBack = shadowOf(app.current).resultIntent.getParcelableExtra<Discussion>("discussion_extra")!!
        assertEquals(11, handedBack.id)
        assertTrue(handedBack.isLiked && handedBack.likesCount == 2)
    }

    @Test
    fun aLikeTheServerRefusesKeepsTheCountAndIsTold() {
        val app = openDetails("Spring plans")
        // Marks the discussion liked in the store before the tap, so the like is refused. The app
        // must show "Already liked." and the label must stay "1".
        backend.item("api/discussions/11")!!.addProperty("isLiked", true)
        ShadowToast.reset()

        scrollAndTap(app.current.findViewById<View>(R.id.likes_icon_root))
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Already liked.", ShadowToast.getTextOfLatestToast())
        assertEquals("1", likes(app))
    }

    private fun startCreating(): AppDriver {
        val app = TestApp.home()
        // Starts the creation screen directly on the driver that opened home.
        app.start(android.content.Intent(app.current, CreateDiscussionActivity::class.java))
        // Waits until the communities list has a row for "Sellers South", the community the tests
        // pick.
        return app.runUntil { it.current is CreateDiscussionActivity && it.current.findViewById<RecyclerView>(R.id.communities_list)?.rowShowing("Sellers South") != null }
    }

    private fun step2(app: AppDriver, title: String) {
        // Checks the community, goes to the next step, and waits there for the title field before
        // filling it in.
        scrollAndTap(app.current.findViewById<RecyclerView>(R.id.communities_list).rowShowing("Sellers South")!!)
        scrollAndTap(app.current.findViewById<View>(R.id.next_button))
        app.runUntil { it.current.findViewById<EditText>(R.id.title_input) != null }
        app.current.findViewById<EditText>(R.id.title_input).setText(title)
        app.current.findViewById<EditText>(R.id.content_input).setText("Who is coming?")
        // Content is always "Who is coming?". Only the title varies between the two tests.
        scrollAndTap(app.current.findViewById<View>(R.id.post_button))
    }

    @Test
    fun aDiscussionIsPostedToTheCheckedCommunityAndHandedBack() {
        val app = startCreating()
        step2(app, "Autumn fair")
        // The screen finishing is taken as the sign that the post succeeded.
        app.runUntil { it.current.isFinishing }
        // The new discussion is the first stored item. Its communities array must hold the single
        // IRI of the checked community.
        val posted = backend.items("api/discussions")!!.first().asJsonObject
        assertEquals("Autumn fair", posted.get("title").asString)
        assertEquals("/api/communities/6", posted.getAsJsonArray("communities").single().asString)
        val handedBack = shadowOf(app.current).resultIntent.getParcelableExtra<Discussion>("discussion_extra")!!
        // The handed-back discussion must carry the id the store gave the new item.
        assertEquals(posted.get("id").asInt, handedBack.id)
    }

    @Test
    fun aDiscussionWithoutATitleIsRefusedAndTold() {
        val app = startCreating()
        ShadowToast.reset()
        // A title of one space counts as blank and must be refused with the toast.
        step2(app, " ")
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertEquals("The title should not be blank.", ShadowToast.getTextOfLatestToast())
        // The screen must stay open and the store must still hold two discussions, so nothing was
        // posted.
        assertTrue(!app.current.isFinishing && backend.items("api/discussions")!!.size() == 2)
    }
}
