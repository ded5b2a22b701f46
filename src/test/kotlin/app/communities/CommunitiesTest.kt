/*
 * Drives the app under Robolectric against a stub backend seeded with community data, checking the
 * two community tabs, joining, membership requests, member lists and server error toasts. Each
 * test starts from the home screen or starts an activity directly, waits with runUntil for the UI
 * to reach a state, taps views as a user would, then checks both the shown texts and the JSON the
 * backend has stored. The helpers build on one another: page finds the current navigation
 * fragment, list finds a tab's RecyclerView inside it, and rowIn scrolls a community's row into
 * view before a tap. Each test gets its own backend, which is closed after the test along with the
 * app's Koin context.
 */
package app.communities

import adapters.CommunitiesAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import app.tasks.swipeUntilShown
import com.evrinex.evrinex.core.common.view.refactor.ParticipantsListScreen
import com.evrinex.evrinex.core.common.view.ui.WidgetParticipantsListScreen
import com.evrinex.evrinex.core.community.view.CommunitiesListFragment
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.community.view.MenuCommunitiesHostFragment
import com.evrinex.evrinex.core.community.view.UserCommunitiesActivity
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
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
class CommunitiesTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets a freshly seeded
     * backend that the app is pointed at.
     */
    private val backend = Backend(TestApp.seed("communities")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        // stopKoin clears the global Koin context the app started, which would otherwise still be
        // running when the next test starts the app.
        stopKoin()
    }

    /**
     * The page is the primary navigation fragment of the fragment hosted in
     * evrinex_navigation_parent, or null while nothing is hosted there; the cast assumes the
     * current activity is a FragmentActivity.
     */
    private fun AppDriver.page(): Fragment? = (current as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

    /** The list of the communities page of that type ("my" or "available"), once it shows. */
    private fun AppDriver.list(type: String): RecyclerView? = page()?.childFragmentManager?.fragments
        ?.filterIsInstance<CommunitiesListFragment>()
        ?.firstOrNull { it.arguments?.getString("community_list_type_extra") == type }
        ?.view?.findViewById(R.id.list)

    /** The texts a user sees: those of the shown views only. */
    private fun shown(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree adds no
        // texts.
        !view.isShown -> emptyList()
        // Empty texts are dropped so that blank labels don't show up in the compared lists.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        // Children are visited depth first in layout order, so the texts of several rows come out
        // interleaved; callers that don't care about order sort them.
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only rows attached as children are searched, so a row scrolled out of view gives null, as
     * does a list with no tv_title equal to the title.
     */
    private fun RecyclerView.row(title: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text == title }

    /** The row of that community, scrolled into the list's view as a finger would. */
    private fun AppDriver.rowIn(list: RecyclerView, title: String): View {
        // The position comes from the adapter's currentList, so rows that aren't laid out yet can
        // still be found; the cast assumes the list uses CommunitiesAdapter.
        list.scrollToPosition((list.adapter as CommunitiesAdapter).currentList.indexOfFirst { it.community?.title == title })
        // A scroll only takes effect after a layout pass, so the app runs until the row is
        // attached.
        runUntil { list.row(title) != null }
        // The row is looked up again because runUntil doesn't hand back what its predicate found.
        return list.row(title)!!
    }

    /**
     * Reads the backend's stored communities as JSON objects; first throws when no community has
     * that id.
     */
    private fun community(id: Int) = backend.items("api/communities")!!.map { it.asJsonObject }.first { it.get("id").asInt == id }

    /**
     * Reads an array field such as "members" or "pending" as user ids, keeping the stored order;
     * after the first test joins Runners, ids(12, "members") is expected to be [2, 1].
     */
    private fun ids(id: Int, name: String) = community(id).getAsJsonArray(name).map { it.asInt }

    private fun communities(): AppDriver {
        // The bottom bar is filled by its adapter, so the app waits for at least one item before a
        // child can be tapped.
        val app = TestApp.home().runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // With this seed, the second bottom-bar item (index 1) is the one the next check expects
        // to open the communities page.
        tap(app.current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(1))
        // Ready only once the communities host page is current and the "my" tab has laid out the
        // Gardeners row.
        return app.runUntil { it.page() is MenuCommunitiesHostFragment && it.list("my")?.row("Gardeners") != null }
    }

    private fun AppDriver.available(): RecyclerView {
        // Tab 1 is "Available", as the first test checks; the app then waits until its list shows
        // Runners.
        page()!!.requireView().findViewById<TabLayout>(R.id.community_tabs).getTabAt(1)!!.select()
        runUntil { it.list("available")?.row("Runners") != null }
        return list("available")!!
    }

    private fun AppDriver.details(list: RecyclerView, title: String): AppDriver {
        // The row is scrolled into view first, as a finger would need it on screen.
        tap(rowIn(list, title))
        // The details activity may start before its data loads, so the app also waits for the
        // title to match.
        return runUntil { it.current is CommunityDetailsActivity && it.current.findViewById<TextView>(R.id.tv_title)?.text == title }
    }

    /**
     * Reads the membership action button of the current activity, which the details screen shows.
     */
    private fun AppDriver.action(): TextView = current.findViewById(R.id.btn_community_action)

    /** Swipes the page, as a finger scrolls the header away, until the view shows. */
    private fun AppDriver.reach(view: () -> View): View {
        // Swipes the parent of the app bar layout. The view is passed as a function, so the
        // current instance is looked up both while swiping and for the return value.
        swipeUntilShown(current.findViewById<View>(R.id.app_bar_layout).parent as View, view)
        return view()
    }

    @Test
    fun listsMyAndAvailableCommunitiesAndJoinsFromTheList() {
        // communities() has already waited for the "my" tab to show Gardeners.
        val app = communities()
        val tabs = app.page()!!.requireView().findViewById<TabLayout>(R.id.community_tabs)
        // Both tab labels, in order.
        assertEquals(listOf("Your communities", "Available"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // On failure the message shows the latest toast and the community requests the backend
        // saw, to explain an empty or wrong list; the texts are sorted because shown collects them
        // in view order.
        assertEquals("toast ${ShadowToast.getTextOfLatestToast()}, asked ${backend.requests.filter { "communities" in it }}",
            listOf("3 members", "Gardeners", "Hobbies", "Joined"), shown(app.list("my")!!).sorted())

        val available = app.available()
        // single throws unless each row shows exactly one action label; the three communities show
        // the three states Join, Request membership and Withdraw request.
        assertEquals(listOf("Join", "Request membership", "Withdraw request"),
            listOf("Runners", "Painters", "Writers").map { shown(app.rowIn(available, it).findViewById(R.id.btn_community_action)).single() })

        // Tapping Join on Runners sends the join to the backend.
        tap(app.rowIn(available, "Runners").findViewById<View>(R.id.btn_community_action))
        // Waits until the same row shows Joined, with the row looked up again each time.
        app.runUntil { "Joined" in shown(app.list("available")!!.row("Runners")!!) }
        // The backend now lists user 1 after user 2 among community 12's members, so the join
        // reached the server.
        assertEquals(listOf(2, 1), ids(12, "members"))
        assertTrue("Joined" in shown(app.list("available")!!.row("Runners")!!))
    }

    @Test
    fun detailsRequestsMembershipAndWithdrawsTheRequest() {
        // Painters is opened from the Available tab, as a community the user isn't a member of.
        val app = communities().let { it.details(it.available(), "Painters") }
        // A non-member sees "Request membership" and the locked content container.
        app.runUntil { it.action().text == "Request membership" && it.current.findViewById<View>(R.id.locked_content_container).isShown }
        assertEquals("1 members", (app.current.findViewById<TextView>(R.id.btn_members)).text.toString())
        assertTrue(app.current.findViewById<View>(R.id.locked_content_container).isShown)

        // The action button may sit below the collapsing header, so the page is swiped until the
        // button shows before it is tapped.
        tap(app.reach { app.action() })
        app.runUntil { it.action().text == "Withdraw request" }
        // The request adds user 1 to community 13's pending list, while its members stay [3].
        assertEquals(listOf(1), ids(13, "pending"))
        assertEquals(listOf(3), ids(13, "members"))

        // The same button now withdraws the request, which empties the pending list.
        tap(app.action())
        app.runUntil { it.action().text == "Request membership" }
        assertEquals(emptyList<Int>(), ids(13, "pending"))
    }

    @Test
    fun membersSeeTheTabsAndTheMembersWhoOpenTheirProfiles() {
        // Gardeners is opened from the "my" tab, so the user is a member.
        val app = communities().let { it.details(it.list("my")!!, "Gardeners") }
        // A member sees "You are a member" and the tabs, and the locked content stays hidden.
        app.runUntil { it.action().text == "You are a member" && it.current.findViewById<View>(R.id.tabs_container).isShown }
        assertTrue(!app.current.findViewById<View>(R.id.locked_content_container).isShown)

        // The members button opens ParticipantsListScreen; the app waits for Cora Lind, the last
        // of the three names.
        tap(app.reach { app.current.findViewById(R.id.btn_members) })
        app.runUntil { it.current is ParticipantsListScreen && "Cora Lind" in shown(it.current.findViewById(R.id.participants_list)) }
        val list = app.current.findViewById<RecyclerView>(R.id.participants_list)
        assertEquals(listOf("Ana Lopez", "Ben Okafor", "Cora Lind"), shown(list))

        // Taps the row whose shown texts include Ben Okafor.
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Ben Okafor" in shown(it) })
        // nextStartedActivity returns the intent Robolectric recorded for the started activity, so
        // it is read right after the tap.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileScreen::class.java.name, opened.component!!.className)
        // The default 0 is returned when the extra is missing, which would fail the check for user
        // 2.
        assertEquals(2, opened.getIntExtra("user_id_extra", 0))
    }

    @Test
    fun theLeadersWidgetOfACommunityOpensAllItsParticipantsWhoOpenTheirProfiles() {
        val app = communities().let { it.details(it.list("my")!!, "Gardeners") }
        // The details screen has two tabs once it has loaded; tab 1 holds the leaders widget.
        app.runUntil { (it.current.findViewById<TabLayout>(R.id.tabs)?.tabCount ?: 0) == 2 }
        app.current.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The toggle button shows only once the widget on the selected tab is laid out.
        app.runUntil { it.current.findViewById<View>(R.id.toggle_button)?.isShown == true }

        // The toggle opens the widget's more_container, which then leads to the full participants
        // screen.
        tap(app.reach { app.current.findViewById(R.id.toggle_button) })
        app.runUntil { it.current.findViewById<View>(R.id.more_container).isShown }
        tap(app.reach { app.current.findViewById(R.id.more_container) })
        app.runUntil { it.current is WidgetParticipantsListScreen }
        val list = app.current.findViewById<RecyclerView>(R.id.participants_list)
        // The app waits for all six participants to be bound as children before reading them by
        // index.
        app.runUntil { list.childCount == 6 }
        // Names are read from the first six children, in the order the backend's seed lists them.
        assertEquals(listOf("Ana Lopez", "Ben Okafor", "Cora Lind", "Dan Wu", "Eva Berg", "Finn Hale"),
            (0 until 6).map { list.getChildAt(it).findViewById<TextView>(R.id.full_name).text.toString() })

        // The fifth row (index 4), Eva Berg, opens her profile with user id 5.
        tap(list.getChildAt(4).findViewById<View>(R.id.item_container))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileScreen::class.java.name, opened.component!!.className)
        assertEquals(5, opened.getIntExtra("user_id_extra", 0))
    }

    @Test
    fun anotherUsersCommunitiesOpenButTakeNoMembershipAction() {
        val app = TestApp.home()
        // The screen for user 3's communities is started directly rather than reached through the
        // bottom bar.
        app.start(Intent(app.current, UserCommunitiesActivity::class.java).putExtra("user_id_extra", 3))
        // At least three items must be in the adapter before positions 0 to 2 are bound by hand.
        app.runUntil { (it.current.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) >= 3 }
        val list = app.current.findViewById<RecyclerView>(R.id.list)
        // Each row as the list binds it.
        val rows = (0 until 3).map { position ->
            list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
                .also { list.adapter!!.bindViewHolder(it, position) }.itemView
        }
        // The rows bound at positions 0, 1 and 2 show Gardeners, Painters and Writers.
        assertEquals(listOf("Gardeners", "Painters", "Writers"), rows.map { it.findViewById<TextView>(R.id.tv_title).text })

        // Clicks the action of the Painters row, community 13; performClick works even though the
        // view isn't attached.
        rows[1].findViewById<View>(R.id.btn_community_action).performClick()
        // The predicate never holds, so the app simply runs for the given limit, giving any
        // request time to go out.
        app.runUntil(1_000) { false }
        // Community 13's members and pending lists are unchanged, and the backend saw no POST to a
        // participation path.
        assertEquals(listOf(3), ids(13, "members"))
        assertEquals(emptyList<Int>(), ids(13, "pending"))
        assertTrue(backend.requests.none { it.startsWith("POST") && "participation" in it })

        // Clicking the Writers row itself opens its details.
        rows[2].performClick()
        // The activity starts before its data arrives, so the app also waits for the action label
        // and a non-empty title.
        app.runUntil { it.current is CommunityDetailsActivity && it.action().text == "Withdraw request" && it.current.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertEquals("Writers", app.current.findViewById<TextView>(R.id.tv_title).text.toString())
        // The details screen shows the member count taken from the backend.
        assertEquals("2 members", app.current.findViewById<TextView>(R.id.btn_members).text.toString())
    }

    @Test
    fun aRefusedJoinShowsTheServerMessageAndKeepsTheJoinButton() {
        val app = communities()
        val available = app.available()
        // Someone else's session made Ana a member meanwhile: the server refuses a second join.
        synchronized(backend.store) { (community(12).get("members") as JsonArray).add(1) }
        // The reset keeps an older toast from satisfying the wait below.
        ShadowToast.reset()
        tap(app.rowIn(available, "Runners").findViewById<View>(R.id.btn_community_action))
        // A function, so the row and its button are looked up again each time it is called.
        val join = { shown(app.list("available")!!.row("Runners")!!.findViewById(R.id.btn_community_action)) }
        // The app waits for both the toast and a visible action label, as the two may arrive in
        // either order.
        app.runUntil { ShadowToast.getTextOfLatestToast() != null && join().isNotEmpty() }
        assertEquals("Already joined.", ShadowToast.getTextOfLatestToast())
        // After the refusal the row still offers Join.
        assertEquals(listOf("Join"), join())
    }

    @Test
    fun aMissingCommunityShowsTheServerMessage() {
        val app = TestApp.home()
        // No community with id 99 is in the seed.
        app.start(Intent(app.current, CommunityDetailsActivity::class.java).putExtra("selected_community_extra_id", 99))
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the message the backend returns for a missing item.
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCommunityJoinedOnTheAvailableTabShowsOnMyTab() {
        val app = communities()
        // Joins Runners from the Available tab, as in the first test.
        tap(app.rowIn(app.available(), "Runners").findViewById<View>(R.id.btn_community_action))
        app.runUntil { "Joined" in shown(app.list("available")!!.row("Runners")!!) }
        // Switches back to tab 0, "Your communities".
        app.page()!!.requireView().findViewById<TabLayout>(R.id.community_tabs).getTabAt(0)!!.select()
        // The "my" adapter's list holds Runners only once that tab has reloaded, so the app waits
        // on the list data, not on views.
        app.runUntil { (it.list("my")?.adapter as CommunitiesAdapter?)?.currentList?.any { item -> item.community?.title == "Runners" } == true }
        // rowIn scrolls to the new row, which must then be shown.
        assertTrue(app.rowIn(app.list("my")!!, "Runners").isShown)
    }
}
