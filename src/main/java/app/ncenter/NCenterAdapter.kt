/*
 * Shows notification-center items in a RecyclerView, grouped under header rows and ending with an
 * optional loader row, and lets the user dismiss, mark read, open or delete them by section. Each
 * item subclass maps to a ViewType ordinal in getItemViewType, which onCreateViewHolder turns back
 * into a holder and onBindViewHolder feeds the matching cast item. Every holder gets the same
 * clickCallback, which edits the adapter's list locally and then reports the change through
 * notificationCallback. The StickyHeaderAdapter methods let the decoration find the header above
 * any row and draw its label.
 */
package app.ncenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.isoToDateString
import app.feed.holder.LoadMoreViewHolder
import app.ncenter.holder.ActivityDigestVH
import app.ncenter.holder.BadgeViewHolder
import app.ncenter.holder.CommentReplyNotificationVH
import app.ncenter.holder.CommunityAcceptedViewHolder
import app.ncenter.holder.CommunityRejectedVH
import app.ncenter.holder.CustomPushVH
import app.ncenter.holder.FlaggedContentViewHolder
import app.ncenter.holder.FollowUpViewHolder
import app.ncenter.holder.HeaderViewHolder
import app.ncenter.holder.LevelViewHolder
import app.ncenter.holder.ManagementDigestViewHolder
import app.ncenter.holder.MessageViewHolder
import app.ncenter.holder.PostCommentNotificationVH
import app.ncenter.holder.PostNotificationVH
import app.ncenter.holder.ProductivityViewHolder
import app.ncenter.holder.TaskAvailableViewHolder
import app.ncenter.holder.TaskCompletedViewHolder
import app.ncenter.holder.TaskInReviewVH
import app.ncenter.holder.TaskReportApprovedVH
import app.ncenter.holder.TaskReportRejectedVH
import app.util.removeRange
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.evrinex.core.common.view.ui.StickyHeaderDecoration
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.senegence.android.senedots.R

/**
 * notificationCallback receives every outward action (open, mark read, delete one, delete section,
 * dismiss) after the local list has been updated.
 */
class NCenterAdapter(
    private val notificationCallback: (NCenterAction) -> Unit
) : ListAdapter<NCenterItem, RecyclerView.ViewHolder>(NCenterDiffCallback()),
    StickyHeaderDecoration.StickyHeaderAdapter {

    /**
     * The last holder whose row was swiped. When a different row is swiped, this holder is rebound
     * first, so at most one tracked holder stays in its swiped state.
     */
    private var currentHolder: NCenterVH? = null

    /**
     * Shared by every holder created in onCreateViewHolder, so all row actions are handled here,
     * using adapter positions supplied by the holders.
     */
    private var clickCallback: (clickType: NCenterListAction) -> Unit =
        { clickType: NCenterListAction ->
            when (clickType) {
                is NCenterListAction.DeleteSingleItemClicked -> dismiss(clickType.position)
                is NCenterListAction.DeleteMultipleClicked -> deleteSection(clickType.position)
                is NCenterListAction.NotificationClicked -> {
                    // markRead sets readAt on the item object itself, so the item passed to the
                    // callback on the next line is already marked read.
                    markRead(clickType.position)
                    notificationCallback(NCenterAction.NotificationClicked(getItem(clickType.position)))
                }
                is NCenterListAction.ItemSwiped -> {
                    // The `if` has no else, so this block yields Unit, not null, whenever
                    // currentHolder is set; the elvis branch runs only when no holder is tracked
                    // yet. Example: swipe A sets A; swipe B rebinds A and tracks B; swiping B
                    // again changes nothing.
                    currentHolder?.run {
                        if (currentHolder != null && clickType.viewHolder != currentHolder) {
                            // Runs on the receiver of run, which is the previously tracked holder,
                            // not the one just swiped.
                            bindNotification()
                            currentHolder = clickType.viewHolder
                        }
                    } ?: run {
                        currentHolder = clickType.viewHolder
                    }
                }
                is NCenterListAction.MarkAsReadClicked -> {
                    markRead(clickType.position)
                }
                // Empty is sent by the loader row's callback (see the LOADER branch below) and is
                // passed on as a dismiss of the whole screen.
                NCenterListAction.Empty -> notificationCallback(NCenterAction.Dismiss)
            }
        }

    /**
     * Removes one row, plus its header when nothing else is left in that section. The row before
     * position is always read, so position must be at least 1.
     */
    private fun dismiss(position: Int) {
        val mutCurrentList = currentList.toMutableList()
        val id = mutCurrentList[position].notificationId
        val isFirstHeader = mutCurrentList[position - 1] is NCenterItem.Header
        val isLastHeader =
            if (position + 1 < mutCurrentList.size) mutCurrentList[position + 1].let { it is NCenterItem.Header || it is NCenterItem.Loader } else false
        val isBottomEnd = position + 1 == mutCurrentList.size
        // The section header goes too when the removed item is the only one under it
        val range = if (isFirstHeader && isBottomEnd || isFirstHeader && isLastHeader) {
            position - 1..position
        } else {
            position..position
        }
        // submitList gets a new list, so ListAdapter diffs it against the old one; the server-side
        // delete is reported with the single id afterwards.
        submitList(mutCurrentList.removeRange(range))
        notificationCallback(NCenterAction.DeleteClicked(NotificationIds(listOf(id))))
    }

    /**
     * Changes the item in place instead of submitting a new list. A diff would see no change in
     * that case, which is why notifyItemChanged forces a rebind.
     */
    private fun markRead(position: Int) {
        notificationCallback(NCenterAction.MarkAsReadClicked(notificationIds = NotificationIds(listOf(getItem(position).notificationId))))
        // readAt is set to the epoch milliseconds as a decimal string.
        currentList[position].readAt = System.currentTimeMillis().toString()
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal produced by getItemViewType, so indexing values() gets
        // back the same enum constant. Several types share a layout (community, digest, task,
        // custom) and differ only in their holder class.
        return when (ViewType.values()[viewType]) {
            ViewType.BADGE -> BadgeViewHolder(
                inflater.inflate(R.layout.item_ncenter_badge, parent, false),
                clickCallback
            )
            ViewType.COMMUNITY_ACCEPTED -> CommunityAcceptedViewHolder(
                inflater.inflate(R.layout.item_ncenter_community, parent, false),
                clickCallback
            )
            ViewType.COMMUNITY_REJECTED -> CommunityRejectedVH(
                inflater.inflate(R.layout.item_ncenter_community, parent, false),
                clickCallback
            )
            ViewType.ACTIVITY_DIGEST -> ActivityDigestVH(
                inflater.inflate(R.layout.item_ncenter_digest, parent, false),
                clickCallback
            )
            ViewType.MANAGEMENT_DIGEST -> ManagementDigestViewHolder(
                inflater.inflate(R.layout.item_ncenter_digest, parent, false),
                clickCallback
            )
            ViewType.FLAGGED_CONTENT -> FlaggedContentViewHolder(
                inflater.inflate(R.layout.item_ncenter_flag, parent, false),
                clickCallback
            )
            ViewType.HEADER -> HeaderViewHolder(
                inflater.inflate(R.layout.item_ncenter_header, parent, false),
                clickCallback
            )
            ViewType.LEVEL -> LevelViewHolder(
                inflater.inflate(R.layout.item_ncenter_level, parent, false),
                clickCallback
            )
            ViewType.MESSAGE -> MessageViewHolder(
                inflater.inflate(R.layout.item_ncenter_message, parent, false),
                clickCallback
            )
            ViewType.NEW_POST_COMMENT -> PostCommentNotificationVH(
                inflater.inflate(R.layout.item_ncenter_post_comment, parent, false),
                clickCallback
            )
            ViewType.NEW_POST -> PostNotificationVH(
                inflater.inflate(R.layout.item_ncenter_post, parent, false),
                clickCallback
            )
            ViewType.COMMENT_REPLY -> CommentReplyNotificationVH(
                inflater.inflate(R.layout.item_ncenter_reply, parent, false),
                clickCallback
            )
            ViewType.YAN_FOLLOW_UP -> FollowUpViewHolder(
                inflater.inflate(R.layout.item_ncenter_custom, parent, false),
                clickCallback
            )
            ViewType.YAN_PRODUCTIVITY -> ProductivityViewHolder(
                inflater.inflate(R.layout.item_ncenter_custom, parent, false),
                clickCallback
            )
            ViewType.TASK_AVAILABLE -> TaskAvailableViewHolder(
                inflater.inflate(R.layout.item_ncenter_task, parent, false),
                clickCallback
            )
            ViewType.TASK_COMPLETED -> TaskCompletedViewHolder(
                inflater.inflate(R.layout.item_ncenter_task, parent, false),
                clickCallback
            )
            ViewType.TASK_REPORT_APPROVED -> TaskReportApprovedVH(
                inflater.inflate(R.layout.item_ncenter_task, parent, false),
                clickCallback
            )
            ViewType.TASK_REPORT_REJECTED -> TaskReportRejectedVH(
                inflater.inflate(R.layout.item_ncenter_task, parent, false),
                clickCallback
            )
            ViewType.TASK_IN_REVIEW -> TaskInReviewVH(
                inflater.inflate(R.layout.item_ncenter_task, parent, false),
                clickCallback
            )
            ViewType.CUSTOM -> CustomPushVH(
                inflater.inflate(R.layout.item_ncenter_custom, parent, false),
                clickCallback
            )
            ViewType.LOADER -> LoadMoreViewHolder(
                inflater.inflate(R.layout.item_ncenter_loader, parent, false),
                { clickCallback.invoke(NCenterListAction.Empty) }
            )
        }
    }

    /**
     * Position 0 never counts as a header, even when it holds a Header item.
     */
    override fun isHeader(itemPosition: Int) =
        if (itemPosition > 0) getItem(itemPosition) is NCenterItem.Header else false

    /**
     * Deletes every row whose createdAt gives the same date string as the row at position, headers
     * included, but reports only the non-header ids. When that row's createdAt is null, the
     * section is all rows with a null createdAt.
     */
    override fun deleteSection(position: Int) {
        if (currentList.isNotEmpty()) {
            val mutCurrentList = currentList.toMutableList()
            val ids = mutableListOf<Int>()
            val dateSection = mutCurrentList[position].createdAt?.isoToDateString()
            mutCurrentList.filter { it.createdAt?.isoToDateString() == dateSection }
                .filterNot { it is NCenterItem.Header }.forEach { ids.add(it.notificationId) }
            // Keeps rows whose date string differs, so a header dated like the section goes with
            // it.
            submitList(mutCurrentList.filter { it.createdAt?.isoToDateString() != dateSection })
            notificationCallback(NCenterAction.DeleteSectionClicked(NotificationIds(ids)))
        }
    }

    /**
     * Fills the decoration's own header view, inflated from getHeaderLayout, with the label of the
     * Header item at headerPosition.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        header.findViewById<TextView>(R.id.title).text = getItem(headerPosition).label
    }

    override fun getHeaderLayout(headerPosition: Int) = R.layout.item_ncenter_header

    /**
     * Walks back from itemPosition to the nearest row that isHeader accepts. Example: in [H, A, H,
     * B], item 3 gives 2; item 1 checks 1, then 0 (rejected by isHeader), so the loop ends and the
     * default 0 is returned.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPos = itemPosition
        var header = 0
        do {
            if (this.isHeader(itemPos)) {
                header = itemPos
                break
            }
            --itemPos
        } while (itemPos >= 0)
        return header
    }

    /**
     * The ordinal of each constant is the integer RecyclerView sees as the view type. Constant
     * order matters only in that getItemViewType and onCreateViewHolder both use this same enum.
     */
    private enum class ViewType {
        BADGE,
        LEVEL,
        TASK_AVAILABLE,
        TASK_COMPLETED,
        TASK_REPORT_APPROVED,
        TASK_REPORT_REJECTED,
        TASK_IN_REVIEW,
        COMMENT_REPLY,
        NEW_POST,
        NEW_POST_COMMENT,
        MESSAGE,
        ACTIVITY_DIGEST,
        MANAGEMENT_DIGEST,
        FLAGGED_CONTENT,
        COMMUNITY_ACCEPTED,
        COMMUNITY_REJECTED,
        YAN_PRODUCTIVITY,
        YAN_FOLLOW_UP,
        CUSTOM,
        HEADER,
        LOADER
    }

    override fun getItemViewType(position: Int): Int {
        // Any item class not listed falls through to CUSTOM, and onBindViewHolder then expects its
        // data to be CustomNotificationItemData.
        return when (getItem(position)) {
            is NCenterItem.BadgeNotification -> ViewType.BADGE.ordinal
            is NCenterItem.LevelNotification -> ViewType.LEVEL.ordinal
            is NCenterItem.TaskAvailableNotification -> ViewType.TASK_AVAILABLE.ordinal
            is NCenterItem.TaskCompletedNotification -> ViewType.TASK_COMPLETED.ordinal
            is NCenterItem.TaskReportApprovedNotification -> ViewType.TASK_REPORT_APPROVED.ordinal
            is NCenterItem.TaskReportRejectedNotification -> ViewType.TASK_REPORT_REJECTED.ordinal
            is NCenterItem.TaskInReviewNotification -> ViewType.TASK_IN_REVIEW.ordinal
            is NCenterItem.CommentReplyNotification -> ViewType.COMMENT_REPLY.ordinal
            is NCenterItem.NewPostNotification -> ViewType.NEW_POST.ordinal
            is NCenterItem.NewPostCommentNotification -> ViewType.NEW_POST_COMMENT.ordinal
            is NCenterItem.MessageNotification -> ViewType.MESSAGE.ordinal
            is NCenterItem.ActivityDigestNotification -> ViewType.ACTIVITY_DIGEST.ordinal
            is NCenterItem.ManagementDigestNotification -> ViewType.MANAGEMENT_DIGEST.ordinal
            is NCenterItem.FlaggedContentNotification -> ViewType.FLAGGED_CONTENT.ordinal
            is NCenterItem.CommunityRejectedNotification -> ViewType.COMMUNITY_REJECTED.ordinal
            is NCenterItem.CommunityAcceptedNotification -> ViewType.COMMUNITY_ACCEPTED.ordinal
            is NCenterItem.YanProductivityNotification -> ViewType.YAN_PRODUCTIVITY.ordinal
            is NCenterItem.YanFollowUpNotification -> ViewType.YAN_FOLLOW_UP.ordinal
            is NCenterItem.Header -> ViewType.HEADER.ordinal
            is NCenterItem.Loader -> ViewType.LOADER.ordinal
            else -> ViewType.CUSTOM.ordinal
        }
    }

    /**
     * Each cast relies on getItemViewType having picked this holder for this item's class; if that
     * mapping and the holder chosen in onCreateViewHolder disagree, the cast throws
     * ClassCastException. Binding the loader row calls loadMore() instead of binding any item
     * data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is BadgeViewHolder -> holder.bindBadgeNotification(item as NCenterItem.BadgeNotification)
            is CommunityAcceptedViewHolder -> holder.bindCommunityAcceptedNotification(item as NCenterItem.CommunityAcceptedNotification)
            is CommunityRejectedVH -> holder.bindCommunityRejectedNotification(item as NCenterItem.CommunityRejectedNotification)
            is ActivityDigestVH -> holder.bindActivityDigestNotification(item as NCenterItem.ActivityDigestNotification)
            is ManagementDigestViewHolder -> holder.bindManagementDigestNotification(item as NCenterItem.ManagementDigestNotification)
            is FlaggedContentViewHolder -> holder.bindFlaggedContentNotification(item as NCenterItem.FlaggedContentNotification)
            is HeaderViewHolder -> holder.bindHeader(item as NCenterItem.Header)
            is LevelViewHolder -> holder.bindLevelNotification(item as NCenterItem.LevelNotification)
            is MessageViewHolder -> holder.bindMessageNotification(item as NCenterItem.MessageNotification)
            is PostCommentNotificationVH -> holder.bindPostCommentNotification(item as NCenterItem.NewPostCommentNotification)
            is PostNotificationVH -> holder.bindPostNotification(item as NCenterItem.NewPostNotification)
            is CommentReplyNotificationVH -> holder.bindCommentReplyNotification(item as NCenterItem.CommentReplyNotification)
            is FollowUpViewHolder -> holder.bindFollowUpNotification(item as NCenterItem.YanFollowUpNotification)
            is ProductivityViewHolder -> holder.bindProductivityNotification(item as NCenterItem.YanProductivityNotification)
            is TaskAvailableViewHolder -> holder.bindTaskAvailableNotification(item as NCenterItem.TaskAvailableNotification)
            is TaskCompletedViewHolder -> holder.bindTaskCompletedNotification(item as NCenterItem.TaskCompletedNotification)
            is TaskReportApprovedVH -> holder.bindTaskReportApprovedNotification(item as NCenterItem.TaskReportApprovedNotification)
            is TaskReportRejectedVH -> holder.bindTaskReportRejectedNotification(item as NCenterItem.TaskReportRejectedNotification)
            is TaskInReviewVH -> holder.bindTaskInReviewNotification(item as NCenterItem.TaskInReviewNotification)
            is CustomPushVH -> holder.bindCustomPushNotification(
                item,
                item.data as NCenterItemData.CustomNotificationItemData
            )
            is LoadMoreViewHolder -> holder.loadMore()
        }
    }
}
