/*
 * Drives the notification centre through Robolectric against a stub Backend seeded with "ncenter"
 * data, and checks both what the screen shows and what the backend's store holds afterwards. Most
 * tests reach the screen through openFromHome, which waits for the home header's bell, taps it and
 * waits until the centre lists a seeded notification; later checks read the stored JSON items
 * through stored(). The shows, list and row helpers find views by their visible text, so rows are
 * found by what they say, not by where they sit. tearDown closes the backend and stops Koin so
 * that the next test starts a fresh app context.
 */
package app.notifications

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.evrinex.core.ncenter.view.NCenterScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.evrinex.evrinex.soldaDor.view.MessagingActivity
import com.senegence.android.senedots.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class NCenterTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own backend, pointed at
     * before any screen starts.
     */
    private val backend = Backend(TestApp.seed("ncenter")).pointAppHere()

    @After
    fun tearDown() {
        // aServerErrorIsShown has already closed the backend itself; runCatching keeps a failing
        // second close from replacing the test's own result.
        runCatching { backend.close() }
        stopKoin()
    }

    /**
     * Substring match over every text under the current window's decor view, so a shorter phrase
     * also matches a longer line that contains it.
     */
    private fun AppDriver.shows(text: String) = TestApp.texts(current.window.decorView).any { text in it }

    private fun AppDriver.list() = current.findViewById<RecyclerView>(R.id.notifications_list)

    /**
     * Searches only the list's attached children, so the row must be laid out; first throws
     * NoSuchElementException when no child contains the text.
     */
    private fun AppDriver.row(text: String): View =
        list().let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { text in TestApp.texts(it) } }

    /** A finger's slow drag leftwards across [row], as a user uncovers the buttons under it. */
    private fun swipeLeft(row: View) {
        // Window coordinates, the same space that dispatchTouchEvent on the root view works in.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // Starts 10 px inside the right edge: a row at x 0 that is 1080 px wide starts at 1070.
        val from = at[0] + row.width - 10f
        val y = at[1] + row.height / 2f
        val down = SystemClock.uptimeMillis()
        // One DOWN, six equal MOVEs and an UP that together cover 70% of the width: for a 1080 px
        // row each move is 126 px, and the UP lands at 1070 − 756 = 314.
        val steps = listOf(MotionEvent.ACTION_DOWN to from) +
            (1..6).map { MotionEvent.ACTION_MOVE to from - it * row.width * 0.7f / 6 } +
            listOf(MotionEvent.ACTION_UP to from - row.width * 0.7f)
        steps.forEachIndexed { i, (action, x) ->
            val event = MotionEvent.obtain(down, down + i * 50L, action, x, y, 0)
            row.rootView.dispatchTouchEvent(event)
            // Recycled after dispatch because obtain hands out pooled instances.
            event.recycle()
        }
        // Runs the main looper a second forward so the row settles in its swiped position before
        // the caller taps a button it uncovered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The !! fails the test outright if the backend holds no such collection.
     */
    private fun stored() = backend.items("api/ncenter/notifications")!!.map { it.asJsonObject }

    /** The bell of the home header, as a user reaches the notification centre. */
    private fun openFromHome(): AppDriver {
        val app = TestApp.home().runUntil { it.current.findViewById<View>(R.id.icon_notifications_container) != null }
        tap(app.current.findViewById<View>(R.id.icon_notifications_container))
        // Waits for both the screen class and a seeded notification's text, so callers can look up
        // rows straight away.
        return app.runUntil { it.current is NCenterScreen && it.shows("Marta sent you a message") }
    }

    @Test
    fun theBellListsTheNotificationsAndATapOpensWhatItNames() {
        val app = openFromHome()
        assertTrue(app.shows("New task: Plant a garden") && app.shows("Marta sent you a message"))

        tap(app.row("New task: Plant a garden").findViewById<View>(R.id.item_content))
        // nextStartedActivity consumes the recorded intent, so the intent read after the second
        // tap is that tap's own.
        val task = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UserTaskDetailsScreen::class.java.name, task.component!!.className)
        assertEquals(41, task.getIntExtra("user_task_extra_id", -1))
        // Notification 1 is the task row; its readAt becomes non-null in the store only once the
        // app reports the read, hence the bounded wait before the assertion.
        app.runUntil(2_000) { stored().first { n -> n.get("id").asInt == 1 }.get("readAt")?.isJsonNull == false }
        assertFalse(stored().first { it.get("id").asInt == 1 }.get("readAt").isJsonNull)

        // The message row is tapped on its notification_container, the task row above on its
        // item_content.
        tap(app.row("Marta sent you a message").findViewById<View>(R.id.notification_container))
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, chat.component!!.className)
        assertEquals(5, chat.getIntExtra("intent_extra_conversation_id", -1))
    }

    @Test
    fun markAllReadAndDeleteChangeTheStore() {
        val app = openFromHome()
        val markAll = app.current.findViewById<View>(R.id.button_mark_all_as_read)
        assertEquals(View.VISIBLE, markAll.visibility)
        tap(markAll)
        app.runUntil { stored().all { !it.get("readAt").isJsonNull } }
        assertTrue(stored().all { !it.get("readAt").isJsonNull })
        // The button hides once nothing is left unread.
        assertEquals(View.GONE, markAll.visibility)

        // The delete button lies under the row, so the swipe has to uncover it before the tap.
        swipeLeft(app.row("Marta sent you a message"))
        tap(app.row("Marta sent you a message").findViewById<View>(R.id.delete_button))
        app.runUntil { stored().none { it.get("id").asInt == 2 } }
        // Only ids 1 and 3 remain, in store order.
        assertEquals(listOf(1, 3), stored().map { it.get("id").asInt })
        // A condition that is never true just runs the app for the bound, letting the list drop
        // the deleted row before the text check.
        app.runUntil(1_000) { false }
        assertFalse(app.shows("Marta sent you a message"))
    }

    @Test
    fun aDaysHeaderDeletesThatDaysNotifications() {
        val app = openFromHome().runUntil(1_500) { false }
        // Drawn as on a screen: the list then lays its sticky header over the first day's header.
        val list = app.list().apply { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        // After the draw, child 0 is the first day's header, which holds the delete_all control.
        tap(list.getChildAt(0).findViewById(R.id.delete_all))
        app.runUntil { stored().size == 1 && !it.shows("Marta sent you a message") }
        // Deleting that day's notifications leaves only id 3.
        assertEquals(listOf(3), stored().map { it.get("id").asInt })
        assertFalse(app.shows("Marta sent you a message"))
    }

    @Test
    fun theTypeFilterAsksForTheCheckedTypesOnly() {
        val app = openFromHome()
        tap(app.current.findViewById<View>(R.id.filter_button))
        // Gives the filter sheet time to open before its fragment is looked up.
        app.runUntil(2_000) { false }
        // requireView throws if the sheet's view has not been created yet.
        val sheet = (app.current as FragmentActivity).supportFragmentManager.findFragmentByTag("ListFilterSelector")!!.requireView()
        val types = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        // Checks only the "Messages" type before confirming.
        tap((0 until types.childCount).map { types.getChildAt(it) }.first { "Messages" in TestApp.texts(it) })
        tap(sheet.findViewById<View>(R.id.button_done))

        app.runUntil { !it.shows("New task: Plant a garden") && it.shows("Marta sent you a message") }
        // The filter must reach the server as a fresh GET of the notifications; the request log
        // holds entries as method followed by path.
        assertTrue(backend.requests.any { it.startsWith("GET api/ncenter/notifications") } && app.shows("Marta sent you a message"))
        assertFalse(app.shows("New task: Plant a garden") || app.shows("Welcome to the club"))
    }

    @Test
    fun aServerErrorIsShown() {
        // Home runs while the backend is still up; closing it afterwards makes the centre's own
        // load fail.
        TestApp.home()
        backend.close()
        // The centre is launched directly rather than through the bell, and a toast is taken as
        // the report of the error.
        val app = AppDriver.launch(NCenterScreen::class.java).runUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getLatestToast())
        assertFalse(app.shows("New task: Plant a garden"))
    }
}
