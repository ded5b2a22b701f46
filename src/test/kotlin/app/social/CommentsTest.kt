/*
 * Tests the comments of discussion 11 through Robolectric against a stub backend built from the
 * "social" seed. openComments opens the discussion's details, waits for its comments block, and
 * taps the block's first child to reach CommentsActivity with "More customers" listed. The tests
 * send, like, delete and reply to comments, then check a failed send and the date of a new
 * comment. Each effect is checked against both the list on screen and the backend store. Each test
 * builds its own backend, and tearDown closes it and stops Koin.
 */
package app.social

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.formatDateForLocale
import app.support.TestApp
import app.support.scrollAndTap
import com.evrinex.evrinex.bundleComment.view.ui.CommentsActivity
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.senegence.android.senedots.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private val backend = Backend(TestApp.seed("social")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun list(app: AppDriver) = app.current.findViewById<RecyclerView>(R.id.comments_list)

    /**
     * Reads the discussion's stored comments as JSON objects. The tests read first() as the
     * comment just posted.
     */
    private fun comments() = backend.items("api/discussions/11/comments")!!.map { it.asJsonObject }

    /** The comments of "Spring plans", opened from the comments block of its details. */
    private fun openComments(): AppDriver {
        val app = openDiscussion(11)
        // Waits until the details screen has put at least one child into the comments block, so
        // getChildAt(0) has a view to tap.
        app.runUntil { it.current is DiscussionDetailsActivity && it.current.findViewById<ViewGroup>(R.id.comments_root).childCount > 0 }
        scrollAndTap(app.current.findViewById<ViewGroup>(R.id.comments_root).getChildAt(0))
        return app.runUntil { it.current is CommentsActivity && list(it)?.rowShowing("More customers") != null }
    }

    private fun send(app: AppDriver, text: String) {
        app.current.findViewById<EditText>(R.id.text_editor).setText(text)
        scrollAndTap(app.current.findViewById<View>(R.id.send_button))
    }

    @Test
    fun aCommentIsSentLikedAndDeleted() {
        val app = openComments()
        assertTrue(list(app).rowShowing("A new team member") != null)

        send(app, "Count me in")
        app.runUntil { list(it).rowShowing("Count me in") != null }
        assertEquals("Count me in", comments().first().get("body").asString)
        // The discussion's stored commentsCount must reach 3 once the new comment is added.
        assertEquals(3, backend.item("api/discussions/11")!!.get("commentsCount").asInt)

        // The like is sent for comment 21, the one showing "More customers".
        scrollAndTap(list(app).rowShowing("More customers")!!.findViewById<View>(R.id.like_button))
        // Waits for both the stored like count and the row's label to read 1, so the screen has
        // caught up with the store.
        app.runUntil { comments().first { it.get("id").asInt == 21 }.get("likesCount").asInt == 1 &&
            list(it).rowShowing("More customers")!!.findViewById<TextView>(R.id.likes_count).text.toString() == "1" }
        assertEquals("1", list(app).rowShowing("More customers")!!.findViewById<TextView>(R.id.likes_count).text.toString())

        // The delete control sits in the row of comment 22, which must disappear from both the
        // list and the store.
        scrollAndTap(list(app).rowShowing("A new team member")!!.findViewById<View>(R.id.delete_button))
        app.runUntil { list(it).rowShowing("A new team member") == null }
        assertNull(list(app).rowShowing("A new team member"))
        assertTrue(comments().none { it.get("id").asInt == 22 })
    }

    @Test
    fun aReplyIsShownUnderItsComment() {
        val app = openComments()
        // Tapping reply on "More customers" makes the next send a reply to that comment.
        scrollAndTap(list(app).rowShowing("More customers")!!.findViewById<View>(R.id.reply_button))
        send(app, "Same here")
        app.runUntil { list(it).rowShowing("Same here") != null }
        val texts = TestApp.texts(list(app))
        // The reply's text must come after its parent's text and no later than the next comment's
        // text. For example, parent at index 0 and next comment at index 4 allows the reply
        // anywhere from 0 to 4.
        assertTrue(texts.indexOf("Same here") in texts.indexOf("More customers")..texts.indexOf("A new team member"))
        // The stored reply must name comment 21 as its parent.
        assertEquals(21, comments().first { it.get("body").asString == "Same here" }.get("parentId").asInt)
    }

    @Test
    fun aCommentThatFailsToSendIsTold() {
        val app = openComments()
        // Removing the discussion makes the send fail. The reset toast means only this send's
        // toast ends the wait.
        backend.remove("api/discussions/11")
        ShadowToast.reset()
        send(app, "Lost words")
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // The failed comment must not stay in the list.
        assertTrue(list(app).rowShowing("Lost words") == null)
    }

    @Test
    fun aCommentJustPostedShowsTodaysDate() {
        val app = openComments()
        send(app, "Posted today")
        app.runUntil { list(it).rowShowing("Posted today") != null }
        // Today's date is derived from the current time in seconds and formatted for the default
        // locale's language, then compared with the row's date label.
        val today = (System.currentTimeMillis() / 1000).formatDateForLocale(Locale.getDefault().language).toString()
        assertEquals(today, list(app).rowShowing("Posted today")!!.findViewById<TextView>(R.id.comment_date).text.toString())
    }
}
