/*
 * Checks the task programs list and a single program's screen against a Backend seeded with the
 * "tasks" data, each started over the home screen that TestApp.home() opens. The main test opens
 * Onboarding from the list and pages its tasks to the end. It then narrows them by the Training
 * tag and then by Active status through their selector dialogs, and follows the link to the
 * program's history. The other tests cover a program id the server lacks and a failed programs
 * request. tasks() reads titles from the adapter's whole list, while shows and texts read only
 * what is rendered.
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
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramsScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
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
class TaskProgramsTest {
    private val backend = Backend(TestApp.seed("tasks")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /**
     * Searches the whole window, so texts outside the lists count too.
     */
    private fun AppDriver.shows(vararg text: String) = text.all { it in texts(current.window.decorView) }

    /**
     * Reads the adapter's list, so rows not yet scrolled into view are included.
     */
    private fun AppDriver.tasks() = current.findViewById<RecyclerView>(R.id.task_list).taskTitles()

    /**
     * Finds only laid-out rows, and throws when none matches.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

    private fun AppDriver.dialog(tag: String): View? =
        ((current as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    @Test
    fun programsListOpensAProgramWhoseTasksFilterByTagAndStatusAndLeadToItsHistory() {
        val app = TestApp.home()
        app.start(Intent(app.current, TaskProgramsScreen::class.java)).runUntil { it.shows("Onboarding", "Summer Push") }
        tap(app.current.findViewById<RecyclerView>(R.id.recycler).row("Onboarding"))

        // The first page holds the first two of these, take(2), and reaching the end brings all
        // four.
        val all = arrayOf("Fill in your profile", "Watch the welcome video", "Meet your mentor", "Read the rules")
        app.runUntilOn(TaskProgramScreen::class.java).runUntil { it.tasks() == all.take(2).toSet() }
        swipeToEnd(app.current.findViewById(R.id.task_list))
        app.runUntil { it.tasks() == all.toSet() }
        // A task that history lists under Summer Push stays out of Onboarding's list.
        assertTrue("Sell five summer kits" !in app.tasks())

        app.runUntil { it.current.findViewById<View>(R.id.tags_filter_root).isShown }
        // The tags filter can lie below the visible content, so the content area is swiped until
        // it shows.
        swipeUntilShown(app.current.findViewById(android.R.id.content)) { app.current.findViewById(R.id.tags_filter_root) }
        tap(app.current.findViewById(R.id.tags_filter_root))
        app.runUntil { it.dialog("TagsSelector")?.let { d -> "Training" in texts(d) } == true }
        val tags = app.dialog("TagsSelector")!!
        tap(tags.findViewById<RecyclerView>(R.id.tags_list).row("Training"))
        app.runUntil { tags.findViewById<View>(R.id.button_done).isShown }
        tap(tags.findViewById(R.id.button_done))
        // Training narrows the first page to two tasks; the next page adds Read the rules, while
        // Meet your mentor stays out.
        app.runUntil { it.tasks() == setOf("Fill in your profile", "Watch the welcome video") }
        swipeToEnd(app.current.findViewById(R.id.task_list))
        app.runUntil { it.tasks() == setOf("Fill in your profile", "Watch the welcome video", "Read the rules") }
        // Checked on rendered rows as well as on the adapter list.
        assertTrue("Meet your mentor" !in texts(app.current.findViewById(R.id.task_list)))

        swipeUntilShown(app.current.findViewById(android.R.id.content)) { app.current.findViewById(R.id.statuses_filter_root) }
        tap(app.current.findViewById(R.id.statuses_filter_root))
        app.runUntil { it.dialog("StatusSelector")?.let { d -> "Active" in texts(d) } == true }
        val sheet = app.dialog("StatusSelector")!!
        tap(sheet.findViewById<RecyclerView>(R.id.statuses_list).row("Active"))
        app.runUntil { it.dialog("StatusSelector")!!.findViewById<View>(R.id.button_done).isShown }
        tap(sheet.findViewById(R.id.button_done))
        // Active keeps the two tasks already shown and drops Read the rules.
        app.runUntil { it.tasks() == setOf("Fill in your profile", "Watch the welcome video") }
        val shown = texts(app.current.findViewById(R.id.task_list))
        assertTrue("active tasks only in $shown", "Watch the welcome video" in shown && "Read the rules" !in shown)

        tap(app.current.findViewById(R.id.view_task_history_text))
        val history = shadowOf(app.current).nextStartedActivity
        assertEquals(TaskHistoryScreen::class.java.name, history.component!!.className)
        // History opens filtered to program 10, Onboarding's id.
        assertEquals(arrayListOf(10), history.getIntegerArrayListExtra("selected_programs_hydra_ids"))
    }

    @Test
    fun aProgramTheServerDoesNotKnowShowsNoAccess() {
        val app = TestApp.home()
        // Starts a program screen directly with id 99, one the seeded backend does not hold,
        // without going through the list.
        app.start(Intent(app.current, TaskProgramScreen::class.java).putExtra("program_page_trigger_extra", 99))
            .runUntil { it.current.findViewById<View>(R.id.no_access_root).isShown }
        assertTrue(app.current.findViewById<View>(R.id.no_access_root).isShown)
        // The screen still asks the server for program 99 before it shows no access.
        assertTrue(backend.requests.contains("GET api/task_programs/99"))
    }

    @Test
    fun programsListShowsTheServerErrorWhenProgramsFail() {
        backend.store.remove("api/task_programs")
        val app = TestApp.home()
        app.start(Intent(app.current, TaskProgramsScreen::class.java)).runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // A failed load leaves the programs list with no items.
        assertEquals(0, app.current.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }
}
