/*
 * Shows a paged, filterable list of the user's notifications, loaded through NCenterViewModel and
 * drawn by NCenterAdapter with sticky section headers. Adapter actions go back to the view model
 * (delete, mark as read, load the next page). Each ListState the view model emits is merged into
 * the adapter's current list, and that list then sets the empty state, the filter icon and the
 * mark-all button. Tapping a notification takes an id from its target link and opens a screen,
 * dialog or deep link based on the item's subtype. Badge taps go through badgeViewModel, and its
 * result opens a badge dialog.
 */
package com.evrinex.evrinex.core.ncenter.view

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemType
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.settings.model.Type
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.evrinex.soldaDor.view.MessagingActivity
import com.evrinex.evrinex.core.common.view.ui.BaseScreen
import com.evrinex.evrinex.core.common.view.ui.styleToolbar
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.digest.DigestViewScreen
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.settings.ui.NotificationTransportSettings
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.senegence.android.senedots.R
import app.binding.NCenterBinding
import filter.sheet.CommunityFilterSheet
import leveldialog.createLevelAchievedDialog
import ncenter.ListState
import app.ncenter.NCenterAction
import app.ncenter.NCenterAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ixvevan.BadgeDetailsDialog
import resource.Resource
import util.DeepLinkHandler
import util.adjustAlpha
import util.collect
import util.observe
import util.postDetailsIntent
import util.setShimmerVisible
import util.tintDrawable
import app.ncenter.viewmodel.NCenterViewModel

/**
 * Activity that holds the list state in the adapter, while paging and filter state live in the
 * view model.
 */
class NCenterScreen : BaseScreen() {

    /**
     * Assigned first thing in onCreate, before any view is touched.
     */
    private lateinit var binding: NCenterBinding

    private val viewModel by viewModel<NCenterViewModel>()
    /**
     * Created in onCreate and always reached through safe calls, so before that point list updates
     * do nothing.
     */
    private var adapter: NCenterAdapter? = null

    override fun isScreenViewPending() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both single and section deletes go to the same deleteNotifications call, because each
        // action already carries its own NotificationIds.
        adapter = NCenterAdapter { action ->
            when (action) {
                is NCenterAction.DeleteClicked -> viewModel.deleteNotifications(action.notificationIds)
                is NCenterAction.DeleteSectionClicked -> viewModel.deleteNotifications(action.notificationIds)
                is NCenterAction.MarkAsReadClicked -> viewModel.markNotificationsAsRead(action.notificationIds)
                is NCenterAction.NotificationClicked -> handleNotificationClick(action.item)
                is NCenterAction.Dismiss -> {
                    // The page is raised before the request so getNotifications gets the new
                    // value, for example page 1 becomes 2, and the current type filter is kept.
                    viewModel.page = viewModel.page.inc()
                    viewModel.getNotifications(viewModel.page, viewModel.selectedTypes)
                }
            }
        }
        styleToolbar(binding.toolbar, this, false, color, -1)
        binding.filterButton.setOnClickListener { showFilterSelector() }
        binding.settingsIcon.apply {
            // The settings entry is hidden unless the user's permissions allow managing
            // notification settings.
            visibility = if (getUserPermissions().canManageNotificationSettings()) View.VISIBLE else View.GONE
            setOnClickListener { openNotificationSettings() }
        }
        binding.buttonMarkAllAsRead.setOnClickListener { markAllAsRead() }
        binding.buttonSearch.setOnClickListener { onSearchClick() }
        binding.clearFiltersButton.setOnClickListener {
            // Shows the shimmer placeholder first, then asks the view model for an unfiltered
            // reload. Loaded hides the shimmer again.
            binding.shimmerViewContainer.setShimmerVisible(true)
            viewModel.applyFilters(emptyList())
        }
        binding.notificationsTitle.setText(R.string.label_profile_settings_notifications, -1)
        tintDrawable(binding.buttonMarkAllAsRead.background, adjustAlpha(color, 0.08f), 0)
        binding.buttonMarkAllAsReadText.setText(R.string.button_mark_all_as_read, -1)
        binding.buttonMarkAllAsReadText.setTextColor(color)

        binding.notificationsList.apply {
            layoutManager = LinearLayoutManager(this@NCenterScreen)
            adapter = this@NCenterScreen.adapter
            setStickyAdapter(this@NCenterScreen.adapter)
        }

        observe(viewModel.state, this) {
            when (it) {
                is ListState.Loaded -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    // Adds the new page to what is already shown and drops any Loader rows. For
                    // example, [A, B, Loader] with data [C] becomes [A, B, C]. If the adapter is
                    // missing, only the raw page data sets the UI.
                    val firstItems = adapter?.currentList
                        ?.filterNot { it is NCenterItem.Loader }
                        ?.toMutableList()
                        ?.apply {
                            addAll(it.data)
                        }
                    adapter?.submitList(firstItems)
                    showNotifications(firstItems ?: it.data)
                }
                is ListState.Empty -> {
                    // No further data came back, so only the trailing Loader rows are removed and
                    // the rest of the list stays as it is.
                    val nextItems = adapter?.currentList
                        ?.toMutableList()
                        ?.filterNot { it is NCenterItem.Loader }
                    adapter?.submitList(nextItems)
                }
                is ListState.NotificationsRead -> {
                    // Read state changed, so only the mark-all button is checked again against the
                    // rows now shown.
                    adapter?.currentList?.let { notifications -> updateMarkAllButton(notifications) }
                }
                is ListState.LoadActions -> {
                    // The filter control stays hidden until the view model has notification types
                    // to offer.
                    binding.filterIconContainer.visibility =
                        if (viewModel.types == null) View.GONE else View.VISIBLE
                }
                is ListState.TypesLoaded -> {
                    // Types arrived after the list, so the filter icon and clear button are
                    // refreshed from the current rows.
                    showNotifications(adapter?.currentList ?: emptyList())
                }
                is ListState.Error -> Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                else -> {
                }
            }
        }

        // Handles the result of the badge request made in handleNotificationClick. The single
        // badge is wrapped in a one-item list and opened at position 0.
        collect(badgeViewModel.getBadgeLiveData(), this) { state ->
            when (state) {
                is Resource.Success -> {
                    // A success with no data ends here without showing a dialog.
                    val item = state.data ?: return@collect
                    val badge = ArrayList<BadgeItem>()
                    badge.add(item)
                    val fragment = BadgeDetailsDialog()
                    fragment.arguments = Bundle().apply {
                        putInt("selected_report_position", 0)
                        putParcelableArrayList("badge_list_extra", badge)
                    }
                    fragment.show(supportFragmentManager, "badge_details_fragment")
                }
                is Resource.Failure -> showErrorMessage(state.error)
                else -> {
                }
            }
        }
        // The first page is requested only after both observers are registered, so its result
        // state is handled.
        viewModel.getNotifications(1)
    }

    private fun showFilterSelector() {
        // The sheet gets a copy of each type, so choices made in it do not touch viewModel.types
        // until they are applied. When no types are loaded, the sheet gets no arguments.
        val fragment = CommunityFilterSheet<NCenterItemType>()
        fragment.apply {
            viewModel.types?.typesList?.let { typesList ->
                arguments = bundleOf(
                    "filters_list" to typesList.map { it.copy() },
                    "filters_title" to R.string.label_profile_settings_notifications
                )
            }
        }

        // The list is cleared before the filtered reload, so the Loaded branch builds the new
        // results on an empty list rather than adding them to old rows.
        fragment.setOnApplyListener {
            binding.shimmerViewContainer.setShimmerVisible(true)
            adapter?.submitList(emptyList())
            viewModel.applyFilters(it)
        }
        fragment.show(supportFragmentManager, "ListFilterSelector")
    }

    private fun markAllAsRead() {
        // Only positive notificationId values go into the request; other entries are marked in the
        // UI but not sent.
        val itemsToMarkAsRead = adapter?.currentList?.filter { it.notificationId > 0 }
            ?.map { it.notificationId }
        val notifications = adapter?.currentList
        notifications?.forEach {
            // The same item objects are changed in place, and every entry, headers included, gets
            // the current epoch milliseconds as text.
            it.readAt = System.currentTimeMillis().toString()
        }
        adapter?.submitList(notifications)
        // If the adapter's list is null, the method returns here and no request goes to the view
        // model.
        adapter?.t(0, notifications?.size ?: return)
        viewModel.markNotificationsAsRead(NotificationIds(itemsToMarkAsRead))
    }

    private fun handleNotificationClick(item: NCenterItem) {
        // Items with a target link are routed by subtype using an id taken from the link's path.
        // Items without a link are handled in the else branch further down.
        val targetUrl = item.targetLink
        if (!targetUrl.isNullOrEmpty()) {
            val targetUri = Uri.parse(targetUrl)
            var path = targetUri.path ?: ""
            var id = "0"

            // The id is the last path segment, ignoring a trailing "/view"
            if (!path.isNullOrEmpty()) {
                if (path.endsWith("/view")) path = path.removeSuffix("/view")
                // Example: "/tasks/42/view" becomes "/tasks/42", and the text after the last slash
                // gives "42". A path with no slash yields the whole path, and an empty path leaves
                // id as "0".
                id = path.substring(path.lastIndexOf('/').inc())
            }
            when {
                // All four task notification kinds open the same details screen under the
                // user_task_extra_id key.
                item is NCenterItem.TaskAvailableNotification
                        || item is NCenterItem.TaskCompletedNotification
                        || item is NCenterItem.TaskReportApprovedNotification
                        || item is NCenterItem.TaskReportRejectedNotification -> {
                    openUserTaskDetails(id, "user_task_extra_id")
                }
                item is NCenterItem.TaskInReviewNotification -> {
                    startActivity(Intent(this, ReportReviewScreen::class.java))
                }
                item is NCenterItem.CommentReplyNotification -> {
                    // A reply opens a post or a task depending on the path. A path that contains
                    // neither does nothing. The id must be numeric, because toInt throws
                    // otherwise.
                    if (path.contains("/discussions")) startActivity(postDetailsIntent(this, id.toInt()))
                    else if (path.contains("/tasks")) openUserTaskDetails(id, "selected_task_extra_id")
                }
                item is NCenterItem.NewPostNotification
                        || item is NCenterItem.NewPostCommentNotification -> {
                    startActivity(postDetailsIntent(this, id.toInt()))
                }
                item is NCenterItem.MessageNotification -> {
                    val messagingIntent = Intent(this, MessagingActivity::class.java)
                    messagingIntent.putExtra("intent_extra_conversation_id", id.toInt())
                    startActivity(messagingIntent)
                }
                // Digests get the full link rather than the parsed id, plus a type string that
                // tells the two digest kinds apart.
                item is NCenterItem.ActivityDigestNotification -> openDigest(targetUrl, "activity_digest")
                item is NCenterItem.ManagementDigestNotification -> openDigest(targetUrl, "management_digest")
                item is NCenterItem.CommunityAcceptedNotification || item is NCenterItem.CommunityRejectedNotification -> {
                    openCommunity(id)
                }
                // Flagged content is handed to whatever activity the system resolves for viewing
                // this URI.
                item is NCenterItem.FlaggedContentNotification -> {
                    val actionIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = targetUri
                    }
                    startActivity(actionIntent)
                }
                else -> openDeepLink(targetUri.toString())
            }
        } else {
            // Items without a link act only for the three types below; any other type does
            // nothing.
            when {
                item is NCenterItem.TaskInReviewNotification -> {
                    startActivity(Intent(this, ReportReviewScreen::class.java))
                }
                item is NCenterItem.BadgeNotification -> {
                    // This needs a signed-in user and a badge id. The dialog opens later, from the
                    // badge observer set up in onCreate.
                    profileManager?.currentUser?.let { user ->
                        val badgeId = item.data.badge?.id ?: return@let
                        badgeViewModel.getSingleBadge(user.id, badgeId)
                    }
                }
                item is NCenterItem.LevelNotification -> {
                    val uiLevel = FirebaseLevelEntity()
                    val level = UserLevelEntity().apply {
                        // This return leaves handleNotificationClick completely, so a level with
                        // no title or color shows no dialog.
                        this.title = item.data.level?.title ?: return
                        this.color = item.data.level?.color ?: return
                    }
                    uiLevel.level = level
                    val dialogFragment = createLevelAchievedDialog(uiLevel)
                    // The dialog builder can return null, and then nothing is shown.
                    dialogFragment?.show(supportFragmentManager, "broadcast_event_level_achieved")
                }
            }

        }
    }

    private fun openNotificationSettings() {
        val notificationsIntent = Intent(this, NotificationTransportSettings::class.java)
        notificationsIntent.putExtra(
            "transport_type_extra",
            Type.TRANSPORT_NCENTER_PUSH as Parcelable
        )
        startActivity(notificationsIntent)
    }

    /**
     * Called with the full adapter list after each load or type change, so every control that
     * depends on item count or filters is reset together.
     */
    private fun showNotifications(notifications: List<NCenterItem>) {
        showEmptyState()
        // Exactly one of the empty view and the list is visible, based only on whether the list
        // passed in is empty.
        binding.emptyContentRoot.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        binding.notificationsList.visibility = if (notifications.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clearFiltersButton.visibility =
            if (viewModel.hasSelectedTypes) View.VISIBLE else View.GONE
        updateFilterIcon(notifications.size)
        updateMarkAllButton(notifications)
    }

    /**
     * Example: with no filter selected and zero items, the button is disabled, shows the black
     * icon and keeps the dimming filter. With a filter selected, it stays enabled and shows the
     * white icon on its background.
     */
    private fun updateFilterIcon(size: Int) {
        val hasSelectedTypes = viewModel.hasSelectedTypes
        binding.filterButton.apply {
            isEnabled = viewModel.hasSelectedTypes || size != 0
            if (size != 0 && !hasSelectedTypes)  {
                setImageDrawable(ContextCompat.getDrawable(this@NCenterScreen, R.drawable.baseline_filter_list_black_24))
                clearColorFilter()
            } else setColorFilter(R.color.gray_color_opacity_60, PorterDuff.Mode.DST_IN)
        }
        binding.filterIconBackground.apply {
            visibility = if (!hasSelectedTypes) View.GONE else View.VISIBLE
        }
        // This second pass overrides the drawable chosen above, so when a filter is selected the
        // white icon always wins.
        binding.filterButton.apply {
            if (hasSelectedTypes) {
                setImageDrawable(ContextCompat.getDrawable(this@NCenterScreen, R.drawable.baseline_filter_list_white))
                clearColorFilter()
            } else setImageDrawable(ContextCompat.getDrawable(this@NCenterScreen, R.drawable.baseline_filter_list_black_24))
        }
    }

    private fun showEmptyState() {
        binding.clearFiltersButton.setText(R.string.button_clear_filters, -1)
        binding.clearFiltersButton.setTextColor(color)
        binding.emptyText.setText(R.string.message_you_currently_do_not_have_notifications, -1)
    }


    private fun openDeepLink(deepLinkURL: String) {
        // The screen closes only when the handler accepts the link, so an unhandled link leaves
        // the user on the list.
        val handled = DeepLinkHandler(this).handle(deepLinkURL)
        if (handled) {
            finish()
        }
    }

    private fun openCommunity(communityId: String) {
        val communityIntent = Intent(this, CommunityDetailsActivity::class.java)
        communityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The community id comes from the link path and must be numeric for toInt.
        communityIntent.putExtra("selected_community_extra_id", communityId.toInt())
        startActivity(communityIntent)
    }


    private fun openDigest(
        digestURL: String,
        digestType: String
    ) {
        val digestIntent = Intent(this, DigestViewScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("digest_extra", digestURL)
            putExtra("digest_type_extra", digestType)
        }
        startActivity(digestIntent)
    }


    private fun openUserTaskDetails(taskId: String, extra: String) {
        val userTaskDetailsIntent = Intent(this, UserTaskDetailsScreen::class.java)
        userTaskDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Callers choose the extra key: task notifications use user_task_extra_id and task comment
        // replies use selected_task_extra_id.
        userTaskDetailsIntent.putExtra(extra, taskId.toInt())
        startActivity(userTaskDetailsIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back, and the event is still passed to super, whose
        // result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onSearchClick() {
        val searchIntent = Intent(this, GlobalSearchScreen::class.java)
        startActivity(searchIntent)
    }

    private fun updateMarkAllButton(notifications: List<NCenterItem>) {
        // A row counts as unread when it is neither a Header nor a Loader and its readAt is null
        // or empty. After markAllAsRead fills readAt on every row, the button is hidden.
        val unreadItems = notifications.filterNot { it is NCenterItem.Header || it is NCenterItem.Loader }
            .filter { it.readAt.isNullOrEmpty() }
        binding.buttonMarkAllAsRead.visibility = if (unreadItems.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
