/*
 * Renders a comment-reply notification as a swipeable row whose container, delete button and
 * mark-as-read button all send clicks to the inherited NCenterVH handler through this.
 * bindNotification only resets the swipe state. bindCommentReplyNotification fills the row from
 * the item and styles it with the inherited theme colors and resource strings. A swipe is reported
 * to the shared listener as an ItemSwiped action carrying this holder.
 */
package app.ncenter.holder

import android.view.View
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import databinding.CommentReplyNotificationBinding
import app.ncenter.NCenterListAction
import util.dpToPx
import util.setFillColor
import util.setRoundedBackground
import util.setStroke

class CommentReplyNotificationVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = CommentReplyNotificationBinding.bind(itemView)

    init {
        binding.container.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun dispatchSwipeEvent(layout: SwipeLayout) = nCenterEventsListener(NCenterListAction.ItemSwiped(this))

    override fun bindNotification() {
        // Collapses the swipe layout whenever this hook runs, so a recycled holder left swiped
        // open does not show its buttons over another item.
        binding.swipeLayout.close()
    }

    fun bindCommentReplyNotification(replyNotification: NCenterItem.CommentReplyNotification) {
        with(binding) {
            label.text = replyNotification.label
            bindReadMarkIcon(replyReadMarkIcon, replyNotification.readAt)
            bindTimestamp(replyTimeStamp, replyNotification.createdAt)
            contentBackground.background.setRoundedBackground(blackOpacity4, 0)

            card.background.setFillColor(n100)
            // The 1 dp outline is converted to pixels before it is applied as the card's stroke
            // width.
            card.background.setStroke(blackOpacity8, 1.dpToPx())

            // A null subject gives a null title, which leaves the text view blank.
            subjectTitle.text = replyNotification.data.subject?.title

            deleteButton.setBackgroundColor(errorColor)
            deleteLabel.text = resourcesDataMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadLabel.text = resourcesDataMap["button_mark_as_read"]

            // The swipe callback passes this holder rather than the layout, so listeners tell rows
            // apart by holder.
            binding.swipeLayout.setSwipeListener { layout -> dispatchSwipeEvent(layout) }
        }
    }

}
