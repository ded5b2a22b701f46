/*
 * Drives the home screen in Robolectric against a Backend seeded with the "tasks" data. Each test
 * may first edit the backend's store, then launches home through TestApp.home(), waits with
 * runUntil until the expected texts render, and taps views to check the intent the current
 * activity started. The private extensions build on each other: one finds the fragment the
 * navigation host shows, one the grouped tasks page inside it, and one a RecyclerView row by its
 * text. Intents come from Robolectric's queue of started activities, and each read takes one off,
 * so taps and checks alternate.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.TestApp.texts
import app.support.tap
import com.evrinex.core.program.refactor.model.TaskProgram
import com.google.gson.JsonParser
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.community.view.MenuCommunitiesHostFragment
import com.evrinex.evrinex.core.ncenter.view.NCenterScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramsScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.evrinex.evrinex.core.task.view.ui.list.FragmentMenuTask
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
class HomeTasksTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Backend, and
     * store edits such as removed routes or added users stay within that test.
     */
    private val backend = Backend(TestApp.seed("tasks")).pointAppHere()

    @After
    fun tearDown() {
        // Runs after every test, failed ones too; stopKoin clears the global Koin context so the
        // next test's app start does not find one already running.
        backend.close()
        stopKoin()
    }

    /**
     * Takes the fragment with id evrinex_navigation_parent and returns the primary navigation
     * fragment of its child manager, the destination on screen. It gives null when either is
     * missing, and the cast throws if the current activity is not a FragmentActivity.
     */
    private fun AppDriver.page(): Fragment? = (current as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Null unless the page shown is a FragmentMenuTask whose child fragment tagged "page_grouped"
     * exists and has a view.
     */
    private fun AppDriver.tasksPage(): View? = (page() as? FragmentMenuTask)?.childFragmentManager
        ?.findFragmentByTag("page_grouped")?.view

    /**
     * True only when a page view exists and every given text is among its texts; a missing page or
     * view gives false through == true rather than null.
     */
    private fun AppDriver.shows(vararg text: String) = page()?.view?.let { view -> text.all { it in texts(view) } } == true

    /**
     * Searches only the children the RecyclerView has laid out, not every adapter item, and first
     * throws NoSuchElementException when none matches, so a row has to be scrolled into view
     * before it is looked up.
     */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

    @Test
    fun homeShowsGreetingKpisCommunitiesAndBannerAndOpensThemSearchNotificationsAndProfile() {
        // Waits until both the greeting and a featured community have rendered before the page is
        // read.
        val app = TestApp.home().runUntil { it.shows("Hi, Ana Lopez!", "Spring Sellers") }
        val view = app.page()!!.requireView()
        val shown = texts(view)
        // The failure message lists every text found, so a missing KPI shows what rendered
        // instead.
        assertTrue("greeting and KPIs in $shown", listOf("Two tasks are waiting", "120", "7", "New Leaders").all { it in shown })

        tap(view.findViewById(R.id.user_avatar))
        // nextStartedActivity removes the intent it returns, so each later read sees only what the
        // next tap started.
        val profile = shadowOf(app.current).nextStartedActivity
        assertEquals(ProfileScreen::class.java.name, profile.component!!.className)
        // The default of -1 makes a missing extra fail the check.
        assertEquals(1, profile.getIntExtra("user_id_extra", -1))

        tap(view.findViewById(R.id.icon_notifications_container))
        assertEquals(NCenterScreen::class.java.name, shadowOf(app.current).nextStartedActivity.component!!.className)
        tap(view.findViewById(R.id.icon_search_container))
        assertEquals(GlobalSearchScreen::class.java.name, shadowOf(app.current).nextStartedActivity.component!!.className)

        // The banner view may not exist yet when the greeting shows; waiting keeps findViewById
        // from handing null to tap.
        app.runUntil { view.findViewById<View>(R.id.banner_image) != null }
        tap(view.findViewById(R.id.banner_image))
        assertEquals("https://example.org/summer", shadowOf(app.current).nextStartedActivity.dataString)

        // The third community is on the second page, which the list's loader row asks for once swiped to.
        val communities = view.findViewById<RecyclerView>(R.id.rv_featured_communities)
        // Position itemCount - 1 is the list's last row. Once it is laid out the next page is
        // requested, and an adapter holding more than three items shows that page arrived.
        communities.scrollToPosition(communities.adapter!!.itemCount - 1)
        app.runUntil { communities.adapter!!.itemCount > 3 }
        // Position 2 is the third item; scrolling back lays it out so row() can find it among the
        // attached children.
        communities.scrollToPosition(2)
        app.runUntil { it.shows("Skin Care Club") }
        assertTrue(app.shows("Skin Care Club"))

        // Swipes the home page until the row's centre is visible, as a user would before tapping
        // it.
        swipeUntilShown(view) { communities.row("Skin Care Club") }
        tap(communities.row("Skin Care Club"))
        val started = shadowOf(app.current).nextStartedActivity
        assertEquals(CommunityDetailsActivity::class.java.name, started.component!!.className)
        assertEquals(23, started.getIntExtra("selected_community_extra_id", -1))

        // Scoping the lookup to the featured_communities block returns that block's see_all, not
        // the first view with that id anywhere else in the page.
        val seeAll = view.findViewById<View>(R.id.featured_communities).findViewById<View>(R.id.see_all)
        swipeUntilShown(view) { seeAll }
        tap(seeAll)
        // See all changes the navigation destination instead of starting an activity, so the check
        // is on the page shown.
        app.runUntil { it.page() is MenuCommunitiesHostFragment }
        assertTrue(app.page() is MenuCommunitiesHostFragment)
    }

    @Test
    fun myTasksGroupsByProgramHidesInactiveAndOpensATask() {
        val app = TestApp.home().runUntil { it.shows("Onboarding", "Summer Push", "Fill in your profile") }
        val page = app.tasksPage()!!
        val groups = page.findViewById<RecyclerView>(R.id.tasks_list)
        // Swipes are made over the whole home page rather than the tasks list.
        val home = app.page()!!.requireView()

        // The lambda finds the row again on every check, because swiping rebinds and recycles
        // RecyclerView children, and an earlier reference may no longer hold that row.
        swipeUntilShown(home) { groups.row("Onboarding").findViewById(R.id.program_info_container) }
        tap(groups.row("Onboarding").findViewById(R.id.program_info_container))
        val program = shadowOf(app.current).nextStartedActivity
        assertEquals(TaskProgramScreen::class.java.name, program.component!!.className)
        // The program travels as a Parcelable TaskProgram; id 10 ties it to the Onboarding group.
        assertEquals(10, program.getParcelableExtra<TaskProgram>("task_program_extra")!!.id)

        // A program with no open task offers its history.
        swipeUntilShown(home) { groups.row("Summer Push").findViewById(R.id.arrow_container) }
        // Tapping the arrow expands the group, and its inner list gets rows only afterwards, which
        // the next wait covers.
        tap(groups.row("Summer Push").findViewById(R.id.arrow_container))
        app.runUntil { groups.row("Summer Push").findViewById<RecyclerView>(R.id.tasks_recycler_view).childCount > 0 }
        swipeUntilShown(home) { groups.row("Summer Push").findViewById<RecyclerView>(R.id.tasks_recycler_view).getChildAt(0) }
        tap(groups.row("Summer Push").findViewById<RecyclerView>(R.id.tasks_recycler_view).getChildAt(0))
        val history = shadowOf(app.current).nextStartedActivity
        assertEquals(TaskHistoryScreen::class.java.name, history.component!!.className)
        // History opens filtered to program 11, the tapped group, passed as an integer list extra.
        assertEquals(arrayListOf(11), history.getIntegerArrayListExtra("selected_programs_hydra_ids"))

        swipeUntilShown(home) { page.findViewById(R.id.hide_inactive_layout) }
        // Hiding inactive programs keeps Onboarding and drops Summer Push.
        tap(page.findViewById(R.id.hide_inactive_layout))
        app.runUntil { it.shows("Onboarding") && !it.shows("Summer Push") }
        // The check reads the tasks list itself, not the whole page, so the name showing elsewhere
        // on the page does not fail it.
        assertTrue("Summer Push" !in texts(page.findViewById(R.id.tasks_list)))

        // The featured task sits two lists deep: a row of featured_tasks_recycler holds its own
        // tasks_recycler_view, and both lookups rerun on each call.
        val featured = { page.findViewById<RecyclerView>(R.id.featured_tasks_recycler).row("Fill in your profile")
            .findViewById<RecyclerView>(R.id.tasks_recycler_view).row("Fill in your profile") }
        swipeUntilShown(home, featured)
        tap(featured())
        // The details screen is started for a result, so its intent comes from the for-result
        // queue, which also carries the request code.
        val started = shadowOf(app.current).nextStartedActivityForResult
        assertEquals(UserTaskDetailsScreen::class.java.name, started.intent.component!!.className)
        assertEquals(101, started.intent.getIntExtra("user_task_extra_id", -1))
        assertTrue(started.intent.hasExtra("is_from_featured_block_extra"))
        // Robolectric also queues this intent among plain started activities; taking it off here
        // leaves the See all intent as the next one read at the end.
        shadowOf(app.current).nextStartedActivity // not opened here: UserTaskDetailsScreen is another area's
        // The details screen answers its request (888) with the finished task: it leaves the featured block.
        val finished = Intent().putExtras(started.intent).putExtra("user_task_extra", UserTask(id = 101, status = "completed"))
        // receiveResult calls the activity's onActivityResult with the request code recorded for
        // this same intent.
        shadowOf(app.current).receiveResult(started.intent, Activity.RESULT_OK, finished)
        // Waits until the featured list stops being shown, now that its task is completed.
        app.runUntil { !page.findViewById<View>(R.id.featured_tasks_recycler).isShown }
        assertTrue(!page.findViewById<View>(R.id.featured_tasks_recycler).isShown)

        swipeUntilShown(home) { page.findViewById(R.id.see_all_button) }
        tap(page.findViewById(R.id.see_all_button))
        assertEquals(TaskProgramsScreen::class.java.name, shadowOf(app.current).nextStartedActivity.component!!.className)
    }

    @Test
    fun myTasksShowTheServerErrorWhenTagsFail() {
        // Removing the tags route makes the app's tag request fail; the test then waits for the
        // error as a toast.
        backend.store.remove("api/tags")
        val app = TestApp.home().runUntil { ShadowToast.getTextOfLatestToast() == "Not found." }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // The grouped tasks are never requested once tags fail, so that request waits on tags.
        assertTrue(backend.requests.none { it == "GET api/user_tasks/grouped" })
        // An empty texts result means no group was rendered.
        assertTrue(texts(app.tasksPage()!!.findViewById(R.id.tasks_list)).isEmpty())
    }

    @Test
    fun homeShowsTheServerErrorWhenFeaturedCommunitiesFail() {
        // Only the featured communities route is removed, so the rest of home still loads.
        backend.store.remove("api/communities/featured")
        val app = TestApp.home().runUntil { ShadowToast.getTextOfLatestToast() == "Not found." }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        val view = app.page()!!.requireView()
        // The list stays visible with zero items, so a failed load leaves it empty rather than
        // hiding it.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.rv_featured_communities).visibility)
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rv_featured_communities).adapter!!.itemCount)
    }

    @Test
    fun eachUserIsGreetedWithTheirOwnProfile() {
        // Adds a second account to the store's users, with the e-mail and password the home launch
        // below signs in with.
        backend.store.getAsJsonArray("users").add(JsonParser.parseString("""{ "id": 2, "identity": "ben@example.org",
            "password": "secret-2", "fullName": "Ben Okafor", "languageCode": "en", "isActivated": true,
            "isEmailVerified": true, "isRulesAgreed": true, "permissions": [] }"""))
        // The profile is stored under its route key, so a request for profile 2 gets it.
        backend.store.add("api/profile/2", JsonParser.parseString("""{ "id": 2, "full_name": "Ben Okafor", "first_name": "Ben", "lang_code": "en" }"""))
        // Signing in as the second user must greet them by their own name, not by the seeded first
        // user's.
        val app = TestApp.home("ben@example.org", "secret-2").runUntil { it.shows("Hi, Ben Okafor!") }
        assertTrue(app.shows("Hi, Ben Okafor!"))
    }
}
