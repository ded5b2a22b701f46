/*
 * Turns UI clicks into screen launches. Each public callback, and openSearch, forwards to a
 * private method that builds an explicit Intent for a target screen, attaches an id, an item or
 * the shared query as an extra, and starts it from the held Context. Badges are the exception:
 * they open a dialog fragment instead. The mutable searchQuery is shared state that every search
 * opener reads when it builds its Intent, so callers must assign it before triggering a search.
 * Badge clicks also require the Context to be an AppCompatActivity.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ixvevan.BadgeDetailsDialog
import app.search.SearchTabType
import cb.BadgeSearchType
import cb.CommunitySearchType
import cb.DiscussionSearchType
import cb.DocumentsPreviewHolder
import cb.FaqPreviewHolder
import cb.TaskPreviewHolder
import cb.UserPreviewHolder
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.search.ui.BadgeSearchScreen
import com.evrinex.evrinex.core.search.ui.CommunitySearchScreen
import com.evrinex.evrinex.core.search.ui.DiscussionSearchScreen
import com.evrinex.evrinex.core.search.ui.DocumentSearchScreen
import com.evrinex.evrinex.core.search.ui.FAQSearchScreen
import com.evrinex.evrinex.core.search.ui.TaskSearchScreen
import com.evrinex.evrinex.core.search.ui.UserSearchScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen

/**
 * Every launch goes through the single Context given here. Only some Intents add
 * FLAG_ACTIVITY_NEW_TASK, so the detail and search screens without it depend on this Context being
 * able to start activities on its own.
 */
class Navigator(
    private val context: Context
) {

    /**
     * Read at launch time, not at construction, so the value present when a search is opened is
     * the one sent to the search screen.
     */
    var searchQuery = ""

    /**
     * The extra keys used in this class are strings that the receiving screens must read back
     * exactly; renaming one here silently breaks that screen's lookup.
     */
    private fun openDiscussionDetails(discussionId: Int) {
        val intent = Intent(context, DiscussionDetailsActivity::class.java).apply {
            putExtra("discussion_id_extra", discussionId)
        }
        context.startActivity(intent)
    }

    private fun openProfile(userId: Int) {
        val intent = Intent(context, ProfileScreen::class.java).apply {
            putExtra("user_id_extra", userId)
        }
        context.startActivity(intent)
    }

    private fun openCommunityDetails(communityId: Int) {
        val intent = Intent(context, CommunityDetailsActivity::class.java).apply {
            putExtra("selected_community_extra_id", communityId)
        }
        context.startActivity(intent)
    }

    private fun openUserTaskDetails(userTaskId: Int) {
        val intent = Intent(context, UserTaskDetailsScreen::class.java).apply {
            putExtra("user_task_extra_id", userTaskId)
        }
        context.startActivity(intent)
    }

    private fun openUserSearch() {
        val intent = Intent(context, UserSearchScreen::class.java).apply {
            // All seven search openers pass the query under the same key, so every search screen
            // reads one shared extra name.
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    private fun openBadgeSearch() {
        val intent = Intent(context, BadgeSearchScreen::class.java).apply {
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    private fun openTaskSearch() {
        val intent = Intent(context, TaskSearchScreen::class.java).apply {
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    private fun openFaqSearch() {
        val intent = Intent(context, FAQSearchScreen::class.java).apply {
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    private fun openDiscussionSearch() {
        val intent = Intent(context, DiscussionSearchScreen::class.java).apply {
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    private fun openDocumentSearch() {
        val intent = Intent(context, DocumentSearchScreen::class.java).apply {
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    /**
     * FAQ is passed whole as an extra, so it must stay Parcelable or Serializable for this
     * putExtra overload to compile. FLAG_ACTIVITY_NEW_TASK lets the launch succeed even from a
     * non-Activity Context.
     */
    private fun openFaqDetails(faq: FAQ) {
        val intent = Intent(context, FAQDetailsScreen::class.java).apply {
            putExtra("faq_item_extra", faq)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun openCommunitySearch() {
        val intent = Intent(context, CommunitySearchScreen::class.java).apply {
            putExtra("selected_search_query_extra", searchQuery)
        }
        context.startActivity(intent)
    }

    /**
     * Order of checks matters: an item flagged as both folder and file opens as a folder. An item
     * that is neither goes to ViewIRallydocScreen with the whole item attached, not just its id.
     */
    private fun openTorvoViaItem(item: TorvoViaItem) {
        val intent = when {
            item.isFolder -> {
                Intent(context, ViewFolderScreen::class.java).apply {
                    // The id is sent as a String, so the folder and file screens must read it with
                    // getStringExtra rather than as an Int.
                    putExtra("dl_file_id_extra", item.id.toString())
                    putExtra("folder_navigation_parent_name_extra", item.name)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            item.isFile -> {
                // Detection is a substring match on the MIME type. For example, "application/pdf"
                // opens ViewPDFFileScreen. A missing file or missing mimeType yields false and
                // falls back to ViewFileScreen.
                val isPdfFile = item.file?.mimeType?.contains("pdf") ?: false
                Intent(context, if (isPdfFile) ViewPDFFileScreen::class.java else ViewFileScreen::class.java).apply {
                    putExtra("dl_file_id_extra", item.id.toString())
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

            else -> {
                Intent(context, ViewIRallydocScreen::class.java).apply {
                    putExtra("view_item_data_extra", item)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
        context.startActivity(intent)
    }

    private fun showBadgeDetails(badgeItem: BadgeItem) {
        // Throws ClassCastException if this Navigator was built with a Context that is not an
        // AppCompatActivity, such as an application context.
        val context = context as AppCompatActivity
        val badgeDetailsDialog = BadgeDetailsDialog()
        val arguments = Bundle()
        // The dialog takes a list and a starting position. Wrapping the single badge in a
        // one-element list with position 0 makes it open on that badge.
        arguments.putInt(
            "selected_report_position",
            0
        )
        val badgeList = ArrayList<BadgeItem>()
        badgeList.add(badgeItem)
        arguments.putParcelableArrayList(
            "badge_list_extra",
            badgeList
        )
        badgeDetailsDialog.arguments = arguments
        with(context.supportFragmentManager) {
            // The fragment manager shows the dialog under the tag "badge_details_fragment", which
            // other code can use to find it.
            badgeDetailsDialog.show(
                this,
                "badge_details_fragment"
            )
        }
    }

    /**
     * Search tab values without a branch fall to the empty else branch and open nothing.
     */
    fun openSearch(searchTabType: SearchTabType) {
        when (searchTabType) {
            SearchTabType.COMMUNITIES -> openCommunitySearch()
            SearchTabType.TASKS -> openTaskSearch()
            SearchTabType.BADGES -> openBadgeSearch()
            SearchTabType.DOCUMENTS -> openDocumentSearch()
            SearchTabType.DISCUSSIONS -> openDiscussionSearch()
            SearchTabType.USERS -> openUserSearch()
            SearchTabType.FAQ -> openFaqSearch()
            else -> {}
        }
    }

    // Opens the full search screen for the section whose view holder type was clicked
    val onSearchClick: (elementType: Class<*>) -> Unit = { elementType ->
        when (elementType) {
            // Matching compares exact Class objects, so a subclass of a listed type, or any
            // unlisted class, opens nothing because this when has no else branch.
            TaskPreviewHolder::class.java -> openTaskSearch()
            BadgeSearchType::class.java -> openBadgeSearch()
            UserPreviewHolder::class.java -> openUserSearch()
            DocumentsPreviewHolder::class.java -> openDocumentSearch()
            FaqPreviewHolder::class.java -> openFaqSearch()
            DiscussionSearchType::class.java -> openDiscussionSearch()
            CommunitySearchType::class.java -> openCommunitySearch()
        }
    }

    /**
     * Each click property holds a lambda bound to this instance. Passing it to another component
     * still launches from this Navigator's context and reads its current searchQuery.
     */
    val onBadgeClick: (badge: BadgeItem) -> Unit = { badge ->
        showBadgeDetails(badge)
    }

    /**
     * Routing between folder, PDF, file and other screens happens in openTorvoViaItem, not at the
     * call site.
     */
    val onTorvoViaItemClick: (torvoViaItem: TorvoViaItem) -> Unit = { torvoViaItem ->
        openTorvoViaItem(torvoViaItem)
    }

    val onCommunityClick: (id: Int) -> Unit = { communityId ->
        openCommunityDetails(communityId)
    }

    val onProfileClick: (userId: Int) -> Unit = { userId ->
        openProfile(userId)
    }

    /**
     * Receives a user task id, not a task id, and opens UserTaskDetailsScreen with it.
     */
    val onUserTaskClick: (id: Int) -> Unit = {
        openUserTaskDetails(it)
    }

    val onDiscussionClick: (discussionId: Int) -> Unit = { discussionId ->
        openDiscussionDetails(discussionId)
    }

    /**
     * The FAQ object itself travels in the Intent, so the details screen shows the item as it was
     * at click time and not a reloaded copy.
     */
    val onFaqClick: (faq: FAQ) -> Unit = { faq ->
        openFaqDetails(faq)
    }
}
