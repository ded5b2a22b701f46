/*
 * Drives badges, certificates, leaderboards and the level dialog against a stub backend seeded
 * with community and gamification data. Badge tests start the badge list for user 1, open a
 * badge's details in a dialog fragment and from there reach its earners or its certificate
 * download; leaderboard tests reach the boards through the third bottom-bar item or a community's
 * details, then rank users and filter by community. Helpers match rows by any shown text, find the
 * showing dialog fragment and read the intents Robolectric recorded. The backend is closed and
 * Koin stopped after each test.
 */
package app.gamification

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.ui.LeaderboardListAdapter
import app.support.TestApp
import app.support.tap
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeListScreen
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeParticipantsScreen
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.leaderboards.view.FragmentMenuLeaderboards
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.senegence.android.senedots.R
import downloaddialog.DownloadDialog
import leaderboards.items.LeaderboardItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class GamificationTest {
    /**
     * Each test instance gets a backend seeded with both the "communities" and the "gamification"
     * data.
     */
    private val backend = Backend(TestApp.seed("communities", "gamification")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    /** The texts a user sees: those of the shown views only. */
    private fun shown(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree adds no
        // texts.
        !view.isShown -> emptyList()
        // Empty texts are dropped so blank labels don't match.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        // Children are visited depth first in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches a row by any of its shown texts, so a rank such as "2" or a name can both find a
     * row; only attached rows are searched.
     */
    private fun RecyclerView.row(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in shown(it) }

    /**
     * The page is the primary navigation fragment of the fragment hosted in
     * evrinex_navigation_parent, or null while nothing is hosted there.
     */
    private fun AppDriver.page(): Fragment? = (current as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.evrinex_navigation_parent)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Returns the first dialog fragment of the activity whose dialog is showing, or null.
     */
    private fun AppDriver.dialog(): DialogFragment? = (current as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * Returns the next intent Robolectric recorded as started; each call consumes one.
     */
    private fun startedActivity(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Starts the badge list for user 1 and waits until the Night Owl row is laid out.
     */
    private fun AppDriver.badges(): AppDriver {
        start(Intent(current, BadgeListScreen::class.java).putExtra("user_id_extra", 1))
        return runUntil { it.current.findViewById<RecyclerView>(R.id.badges_list)?.row("Night Owl") != null }
    }

    private fun AppDriver.leaderboards(): AppDriver {
        // The bottom bar's items come from its adapter, so the app waits for at least one before
        // tapping.
        runUntil { (it.current.findViewById<RecyclerView>(R.id.bottom_bar).adapter?.itemCount ?: 0) > 0 }
        // With this seed, the third bottom-bar item (index 2) opens the leaderboards page.
        tap(current.findViewById<RecyclerView>(R.id.bottom_bar).getChildAt(2))
        // Ready when the leaderboards page is current and shows the Garden points board.
        return runUntil { it.page() is FragmentMenuLeaderboards && it.list()?.row("Garden points") != null }
    }

    /**
     * The leaderboards list of the current page, or null while no page view exists.
     */
    private fun AppDriver.list(): RecyclerView? = page()?.view?.findViewById(R.id.leaderboards_list)

    /**
     * The ranks list of the leaderboard details screen.
     */
    private fun AppDriver.ranks(): RecyclerView = current.findViewById(R.id.ranks_list)

    @Test
    fun badgeListGroupsTheBadgesAndFiltersThemByCategory() {
        val app = TestApp.home().badges()
        val list = app.current.findViewById<RecyclerView>(R.id.badges_list)
        // The list shows badges and their group titles together, such as "Starter" and "Sport".
        assertTrue(listOf("First Steps", "Marathon", "Night Owl", "Starter", "Sport").all { it in shown(list) })

        tap(app.current.findViewById<View>(R.id.categories_filter))
        // The category sheet is found through the showing dialog fragment; the app waits for its
        // Sport row.
        app.runUntil { it.dialog()?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.row("Sport") != null }
        val sheet = app.dialog()!!.dialog!!
        tap(sheet.findViewById<RecyclerView>(R.id.recycler_view).row("Sport")!!)
        app.runUntil { sheet.findViewById<View>(R.id.button_done).isShown }
        // The sheet opens at its peek height; a user drags it up to reach Apply below the fold.
        (sheet as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Runs for the limit so the sheet can settle in its expanded state.
        app.runUntil(1_000) { false }
        tap(sheet.findViewById<View>(R.id.button_done)!!)
        // First Steps leaving the list shows the filter was applied.
        app.runUntil { list.row("First Steps") == null }
        assertTrue("Marathon" in shown(list))
        assertTrue("Night Owl" !in shown(list))
        // The filter chip then shows the chosen category.
        assertEquals("Sport", app.current.findViewById<View>(R.id.categories_filter).findViewById<TextView>(R.id.filter_title).text.toString())
    }

    @Test
    fun aBadgeOpensItsDetailsWithWhoEarnedIt() {
        val app = TestApp.home().badges()
        tap(app.current.findViewById<RecyclerView>(R.id.badges_list).row("First Steps")!!)
        // Waits for the details dialog and for the backend to see a GET under badge 21.
        app.runUntil { it.dialog() != null && backend.requests.any { r -> r.startsWith("GET api/badges/21/") } }
        // Runs on for the longer limit so the details can load.
        app.runUntil(2_000) { false }
        val details = app.dialog()!!.requireView()
        // The details show the badge title and how many users earned it.
        assertTrue("First Steps" in shown(details) && "2 users unlocked this badge" in shown(details))
    }

    /**
     * Opens a badge's details and waits until they show the earners count, then returns the
     * dialog's view.
     */
    private fun AppDriver.details(badge: String): View {
        tap(current.findViewById<RecyclerView>(R.id.badges_list).row(badge)!!)
        runUntil { it.dialog()?.view?.let { details -> "2 users unlocked this badge" in shown(details) } == true }
        return dialog()!!.requireView()
    }

    @Test
    fun whoEarnedABadgeIsListedAndOpensTheirProfile() {
        val app = TestApp.home().badges()
        // The participants container opens the screen listing who earned the badge.
        tap(app.details("First Steps").findViewById<View>(R.id.participants_container))
        app.runUntil { it.current is BadgeParticipantsScreen && it.current.findViewById<RecyclerView>(R.id.participants_list).row("Ben Okafor") != null }
        val list = app.current.findViewById<RecyclerView>(R.id.participants_list)
        // Ana Lopez earned it and Cora Lind didn't.
        assertTrue(list.row("Ana Lopez") != null && list.row("Cora Lind") == null)

        tap(list.row("Ben Okafor")!!)
        val opened = startedActivity()
        assertEquals(ProfileScreen::class.java.name, opened.component!!.className)
        // Tapping a participant opens that user's profile with id 2.
        assertEquals(2, opened.getIntExtra("user_id_extra", 0))
    }

    private fun AppDriver.downloadCertificate(): DialogFragment {
        // The write permission is granted up front, so the download doesn't stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val details = details("First Steps")
        // The details show the certificate's file name before it is tapped.
        assertTrue("First Steps.pdf" in shown(details))
        tap(details.findViewById<View>(R.id.additional_content))
        val badge = dialog()!!
        // The download dialog is a child of the badge dialog, so it is searched in that dialog's
        // child fragment manager.
        runUntil { badge.childFragmentManager.fragments.any { it is DownloadDialog } }
        // single throws unless exactly one download dialog is present.
        return badge.childFragmentManager.fragments.single { it is DownloadDialog } as DialogFragment
    }

    @Test
    fun aBadgeCertificateDownloadsFromTheServerAndOpens() {
        val app = TestApp.home().badges()
        val sheet = app.downloadCertificate()
        // The view button shows once the download has finished.
        app.runUntil { sheet.view?.findViewById<View>(R.id.view_button)?.isShown == true }
        // The backend saw the request for the certificate file.
        assertTrue("GET certificates/21.pdf" in backend.requests)

        tap(sheet.requireView().findViewById<View>(R.id.view_button))
        // The started intent carries the viewing intent in EXTRA_INTENT, which is read from it.
        val opened = startedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The certificate opens as a PDF.
        assertEquals("application/pdf", opened.type)
    }

    @Test
    fun aCertificateTheServerLacksShowsTheServerMessage() {
        // Removing the certificate from the store makes the backend answer "Not found.".
        backend.store.remove("certificates/21.pdf")
        val app = TestApp.home().badges()
        // The reset keeps an older toast from satisfying the wait below.
        ShadowToast.reset()
        val sheet = app.downloadCertificate()
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        // No view button appears after a failed download.
        assertTrue(sheet.view?.findViewById<View>(R.id.view_button)?.isShown != true)
    }

    @Test
    fun aCommunitysRankingsTabListsItsBoardsAndOpensTheirDetails() {
        val app = TestApp.home()
        // The details of community 11 are started directly, and its rankings list is read.
        app.start(Intent(app.current, CommunityDetailsActivity::class.java).putExtra("selected_community_extra_id", 11))
        app.runUntil { it.current.findViewById<RecyclerView>(R.id.rv_leaderboards)?.row("Garden points") != null }
        val boards = app.current.findViewById<RecyclerView>(R.id.rv_leaderboards)
        // Only Entry items are boards; the titles are expected in this order.
        assertEquals(listOf("Garden points", "Harvest"), (boards.adapter as LeaderboardListAdapter).currentList
            .filterIsInstance<LeaderboardItem.Entry>().map { it.leaderboard.leaderboardTitle })

        tap(boards.row("Garden points")!!.findViewById<View>(R.id.view_details_button))
        app.runUntil { it.current is LeaderboardDetailsScreen && it.ranks().row("Cora Lind") != null }
        // Cora Lind holds rank 1 on the Garden points board.
        assertEquals("1", app.ranks().row("Cora Lind")!!.findViewById<TextView>(R.id.user_rank).text.toString())
    }

    @Test
    fun leaderboardsPageListsTheBoardsAndTheirDetailsRankUsersByPoints() {
        val app = TestApp.home().leaderboards()
        // The board row shows its leading user, Ben Okafor.
        val steps = app.list()!!.row("Weekly steps")!!
        assertTrue("Ben Okafor" in shown(steps))

        tap(steps.findViewById<View>(R.id.view_details_button))
        app.runUntil { it.current is LeaderboardDetailsScreen && it.ranks().row("Ben Okafor") != null }
        val first = app.ranks().row("Ben Okafor")!!
        assertEquals("1", first.findViewById<TextView>(R.id.user_rank).text.toString())
        // A row showing "2" means a second-ranked user is listed.
        assertTrue(app.ranks().row("2") != null)

        tap(first)
        val opened = startedActivity()
        assertEquals(ProfileScreen::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("user_id_extra", 0))
    }

    @Test
    fun theCommunityFilterRanksOnlyThatCommunitysMembers() {
        val app = TestApp.home().leaderboards()
        tap(app.list()!!.row("Weekly steps")!!.findViewById<View>(R.id.view_details_button))
        // The app waits for both rows, so the unfiltered ranking has loaded.
        app.runUntil { it.current is LeaderboardDetailsScreen && it.ranks().row("Ben Okafor") != null && it.ranks().row("2") != null }

        // The community filter opens a sheet listing communities.
        tap(app.current.findViewById<View>(R.id.communities_filter_root))
        app.runUntil { it.dialog()?.dialog?.findViewById<RecyclerView>(R.id.recycler_view)?.row("Runners") != null }
        val sheet = app.dialog()!!.dialog!!
        tap(sheet.findViewById<RecyclerView>(R.id.recycler_view).row("Runners")!!)
        app.runUntil { sheet.findViewById<View>(R.id.button_done).isShown }
        tap(sheet.findViewById<View>(R.id.button_done))
        // Once filtered by Runners, the second-ranked user is gone and Ben Okafor remains.
        app.runUntil { it.ranks().row("2") == null }
        assertTrue(app.ranks().row("Ben Okafor") != null)
        assertTrue(app.ranks().row("2") == null)
    }

    @Test
    fun aLeaderboardThatIsGoneShowsTheServerMessage() {
        val app = TestApp.home().leaderboards()
        // The first stored leaderboard is removed under the store's monitor after the list is
        // shown, so its details request finds nothing.
        synchronized(backend.store) { backend.items("api/leaderboards")!!.remove(0) }
        tap(app.list()!!.row("Weekly steps")!!.findViewById<View>(R.id.view_details_button))
        app.runUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the backend's message.
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLevelAchievedBroadcastShowsTheLevelDialog() {
        val app = TestApp.home()
        // The level payload carries a dialog title and a level with a name and colour.
        val level = FirebaseLevelEntity().apply {
            title = "You reached a new level"
            this.level = UserLevelEntity().apply { title = "Gold"; color = "#FFD700" }
        }
        // The broadcast's action and its extra key are both "broadcast_event_level_achieved".
        app.current.sendBroadcast(Intent("broadcast_event_level_achieved").putExtra("broadcast_event_level_achieved", level))
        // The app waits until the latest dialog is showing.
        app.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's message shows the payload's title.
        assertEquals("You reached a new level", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
