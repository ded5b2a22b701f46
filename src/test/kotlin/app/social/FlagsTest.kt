/*
 * Flags and unflags a discussion and one of its comments through the app's screens against a
 * seeded backend. It then reads the stored JSON to check isFlagged, flagsCount and the saved
 * flag's reason and comment. Every test opens discussion 11 through openDetails and taps a flag
 * control, and the flagging tests choose a row on the reasons sheet with pick. The custom reason
 * goes through OtherFlagReasonActivity, whose result the test hands back with receiveResult. The
 * unflag tests mark the item flagged in the store before the screen opens, and a failed reasons
 * request must give a toast and no sheet.
 */
package app.social

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.scrollAndTap
import com.evrinex.evrinex.bundleComment.view.ui.CommentsActivity
import com.evrinex.evrinex.bundleFlag.view.ui.OtherFlagReasonActivity
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class FlagsTest {
    private val backend = Backend(TestApp.seed("social")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Looked up on whichever activity is current; it is null before the sheet is added and after
     * it is gone, which the unflag and failure tests rely on.
     */
    private fun sheet(app: AppDriver) = (app.current as FragmentActivity).supportFragmentManager.findFragmentByTag("flag_reasons_fragment")

    /** Picks [reason] on the flag reasons sheet once it shows. */
    private fun pick(app: AppDriver, reason: String) {
        // The sheet is added asynchronously, and requireView below would throw until its view
        // exists.
        app.runUntil { sheet(it)?.view != null }
        // Each direct child of the sheet's root view is taken as one reason row.
        val rows = sheet(app)!!.requireView() as ViewGroup
        // A row matches only when its texts are exactly the one reason, so a row with further text
        // never matches; first throws when no row matches.
        scrollAndTap((0 until rows.childCount).map { rows.getChildAt(it) }.first { TestApp.texts(it) == listOf(reason) })
    }

    private fun openDetails(): AppDriver {
        val app = openDiscussion(11)
        // Waiting for a child in comments_root matters because the comment tests tap its first
        // child.
        return app.runUntil { it.current is DiscussionDetailsActivity && it.current.findViewById<ViewGroup>(R.id.comments_root).childCount > 0 }
    }

    @Test
    fun aDiscussionIsFlaggedWithAReason() {
        val app = openDetails()
        // A lambda, so every call reads the stored discussion again and sees what the app's
        // requests changed.
        val discussion = { backend.item("api/discussions/11")!! }
        scrollAndTap(app.current.findViewById<View>(R.id.flag_icon_root))
        pick(app, "Offensive")
        app.runUntil { it.current.findViewById<View>(R.id.post_flagged_view).visibility == View.VISIBLE }
        assertTrue(discussion().get("isFlagged").asBoolean)
        assertEquals(1, discussion().get("flagsCount").asInt)
        // single fails unless exactly one flag was stored; the test expects "Offensive" to be sent
        // as flag reason 2.
        assertEquals("/api/flag_reasons/2", backend.items("api/flags")!!.single().asJsonObject.get("reason").asString)

    }

    @Test
    fun aCommentIsFlaggedWithAReason() {
        val app = openDetails()
        scrollAndTap(app.current.findViewById<ViewGroup>(R.id.comments_root).getChildAt(0))
        val list = { a: AppDriver -> a.current.findViewById<RecyclerView>(R.id.comments_list) }
        app.runUntil { it.current is CommentsActivity && list(it)?.rowShowing("More customers") != null }
        // Finds the stored comment with id 21, which the test expects to be the one whose row
        // shows "More customers"; first throws if it is absent.
        val comment = { backend.items("api/discussions/11/comments")!!.map { it.asJsonObject }.first { it.get("id").asInt == 21 } }

        scrollAndTap(list(app).rowShowing("More customers")!!.findViewById<View>(R.id.flag_button))
        pick(app, "Spam")
        // The test waits on the store, not on the screen, because no flagged mark is checked for
        // comments.
        app.runUntil { comment().get("isFlagged").asBoolean }
        assertEquals("/api/flag_reasons/1", backend.items("api/flags")!!.single().asJsonObject.get("reason").asString)
    }

    @Test
    fun aCustomReasonIsSentWithTheTextTheUserWrites() {
        val app = openDetails()
        // Kept because app.current moves on to OtherFlagReasonActivity, and the result must be
        // handed back to this screen.
        val details = app.current
        scrollAndTap(details.findViewById<View>(R.id.flag_icon_root))
        pick(app, "Other")
        app.runUntilOn(OtherFlagReasonActivity::class.java)
        val other = app.current
        // The spaces around the text are deliberate: the assertion at the end expects the comment
        // sent without them.
        other.findViewById<EditText>(R.id.flag_reason_message_editor).setText(" Shares private data ")
        scrollAndTap(other.findViewById<View>(R.id.rounded_button_blue))
        // The screen finishes on submit, but Robolectric does not deliver its result, so the next
        // line passes it back by hand.
        assertTrue(other.isFinishing)
        shadowOf(details).receiveResult(other.intent, shadowOf(other).resultCode, shadowOf(other).resultIntent)
        app.runUntil { details.findViewById<View>(R.id.post_flagged_view).visibility == View.VISIBLE }
        val flag = backend.items("api/flags")!!.single().asJsonObject
        assertEquals(listOf("/api/flag_reasons/3", "Shares private data"), listOf("reason", "comment").map { flag.get(it).asString })
    }

    @Test
    fun aFlaggedDiscussionIsUnflaggedByItsFlagIcon() {
        val discussion = { backend.item("api/discussions/11")!! }
        // Set before openDetails so the details screen loads the discussion already flagged.
        discussion().apply { addProperty("isFlagged", true); addProperty("flagsCount", 1) }
        val app = openDetails()
        val flagged = { a: AppDriver -> a.current.findViewById<View>(R.id.post_flagged_view).visibility == View.VISIBLE }
        // The test first waits for the flagged mark to show, so the later wait for it to disappear
        // proves the tap changed it.
        app.runUntil(done = flagged)
        scrollAndTap(app.current.findViewById<View>(R.id.flag_icon_root))
        app.runUntil { !flagged(it) }
        assertFalse(flagged(app))
        assertFalse(discussion().get("isFlagged").asBoolean)
        assertEquals(0, discussion().get("flagsCount").asInt)
    }

    @Test
    fun aFlaggedCommentIsUnflaggedByItsFlagButton() {
        val comment = { backend.items("api/discussions/11/comments")!!.map { it.asJsonObject }.first { it.get("id").asInt == 21 } }
        comment().apply { addProperty("isFlagged", true); addProperty("flagsCount", 1) }
        val app = openDetails()
        scrollAndTap(app.current.findViewById<ViewGroup>(R.id.comments_root).getChildAt(0))
        val list = { a: AppDriver -> a.current.findViewById<RecyclerView>(R.id.comments_list) }
        app.runUntil { it.current is CommentsActivity && list(it)?.rowShowing("More customers") != null }

        scrollAndTap(list(app).rowShowing("More customers")!!.findViewById<View>(R.id.flag_button))
        app.runUntil { !comment().get("isFlagged").asBoolean }
        assertFalse(comment().get("isFlagged").asBoolean)
        // No reasons sheet may open: unflagging goes without choosing a reason.
        assertTrue(sheet(app) == null)
    }

    @Test
    fun flagReasonsThatFailToLoadAreTold() {
        backend.store.remove("api/flag_reasons")
        val app = openDetails()
        // Reset after openDetails, so the toast awaited next can only come from the flag tap.
        ShadowToast.reset()
        scrollAndTap(app.current.findViewById<View>(R.id.flag_icon_root))
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet(app) == null)
    }
}
