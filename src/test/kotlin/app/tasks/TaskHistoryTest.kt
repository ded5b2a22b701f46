/*
 * Checks the task history screen against a Backend seeded with the "tasks" data. Each test first
 * opens home through TestApp.home(), then starts TaskHistoryScreen over it and waits on its task
 * list. The first test pages to the list's end, narrows the list by a program picked in the
 * ListFilterSelector dialog and then by the successful outcome, and opens a task; the second
 * removes the tasks route and expects the error toast. Title checks read the adapter's whole list
 * through taskTitles, while shows reads only the rendered rows.
 */
package app.tasks

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.TestApp.texts
import app.support.tap
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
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
class TaskHistoryTest {
    private val backend = Backend(TestApp.seed("tasks")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Looked up afresh in whichever activity is current, so it follows the screen the test has
     * started.
     */
    private fun AppDriver.list() = current.findViewById<RecyclerView>(R.id.task_list)

    private fun AppDriver.shows(vararg text: String) = text.all { it in texts(list()) }

    /**
     * Null until the DialogFragment with that tag is added and its dialog has a window; its rows
     * and buttons are found under this decor view.
     */
    private fun AppDriver.dialog(tag: String): View? =
        ((current as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    @Test
    fun historyPagesThroughFinishedTasksFiltersByProgramAndOutcomeAndOpensOne() {
        val app = TestApp.home()
        // Home comes first so the history screen starts inside a signed-in app; the first page
        // holds two finished tasks.
        app.start(Intent(app.current, TaskHistoryScreen::class.java))
            .runUntil { it.list().taskTitles() == setOf("Read the rules", "Sell five summer kits") }
        // Reaching the list's end loads the next page, which adds a third task.
        swipeToEnd(app.list())
        app.runUntil { it.list().taskTitles() == setOf("Read the rules", "Sell five summer kits", "Post a summer photo") }
        assertEquals(setOf("Read the rules", "Sell five summer kits", "Post a summer photo"), app.list().taskTitles())
        assertTrue("Fill in your profile" !in app.list().taskTitles())

        tap(app.current.findViewById(R.id.programs_filter_root))
        app.runUntil { it.dialog("ListFilterSelector")?.let { d -> "Summer Push" in texts(d) } == true }
        val programs = app.dialog("ListFilterSelector")!!
        programs.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Summer Push" in texts(it) })
        }
        // The done button is tapped only once it shows, after a program has been picked.
        app.runUntil { programs.findViewById<View>(R.id.button_done).isShown }
        tap(programs.findViewById(R.id.button_done))
        // Only the two Summer Push tasks remain once the filter applies.
        app.runUntil { it.list().taskTitles() == setOf("Sell five summer kits", "Post a summer photo") }
        assertTrue("Sell five summer kits" in app.list().taskTitles())

        tap(app.current.findViewById(R.id.successful_filter))
        app.runUntil { it.list().taskTitles() == setOf("Sell five summer kits") }
        assertTrue(!app.shows("Read the rules"))

        val list = app.list()
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Sell five summer kits" in texts(it) })
        val started = shadowOf(app.current).nextStartedActivityForResult
        assertEquals(UserTaskDetailsScreen::class.java.name, started.intent.component!!.className)
        // 888 is the request code the details screen answers, and the extras carry task 111 and
        // its program, 11.
        assertEquals(888, started.requestCode)
        assertEquals(111, started.intent.getIntExtra("user_task_extra_id", -1))
        assertEquals(11, started.intent.getIntExtra("program_id_extra", -1))
    }

    @Test
    fun historyShowsTheServerErrorWhenTasksFail() {
        backend.store.remove("api/user_tasks")
        val app = TestApp.home()
        app.start(Intent(app.current, TaskHistoryScreen::class.java))
            .runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // A failed load shows the toast but not the empty-list state.
        assertTrue(app.current.findViewById<View>(R.id.empty_list_root).visibility != View.VISIBLE)
    }
}
