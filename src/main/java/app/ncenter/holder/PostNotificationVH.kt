/*
 * Renders a new-post notification as a swipeable row whose container, delete and mark-as-read
 * views send clicks to the inherited NCenterVH handler. bindPostNotification fills label, read
 * mark, timestamp and post title, styles the card with a 1 dp stroke, and sets the action buttons'
 * colors and labels. bindNotification only collapses the swipe layout. Swipes reach the shared
 * listener as ItemSwiped with this holder.
 */
package app.ncenter.holder

import android.view.View
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import databinding.PostNotificationBinding
import app.ncenter.NCenterListAction
import util.dpToPx
import util.setFillColor
import util.setRoundedBackground
import util.setStroke

class PostNotificationVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = PostNotificationBinding.bind(itemView)

    init {
        binding.container.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun dispatchSwipeEvent(layout: SwipeLayout) = nCenterEventsListener(NCenterListAction.ItemSwiped(this))

    override fun bindNotification() {
        // Collapses the row on each call so a recycled holder does not stay swiped open for a
        // different notification.
        binding.swipeLayout.close()
    }

    fun bindPostNotification(postNotification: NCenterItem.NewPostNotification) {
        with(binding) {
            label.text = postNotification.label
            bindReadMarkIcon(postReadMarkIcon, postNotification.readAt)
            bindTimestamp(postTimeStamp, postNotification.createdAt)
            contentBackground.background.setRoundedBackground(blackOpacity4, 0)

            card.background.setFillColor(n100)
            // The 1 dp stroke is converted to pixels so the outline keeps the same visual width
            // across screen densities.
            card.background.setStroke(blackOpacity8, 1.dpToPx())

            // A missing post gives a null title and a blank text view.
            postTitle.text = postNotification.data.post?.title

            deleteButton.setBackgroundColor(errorColor)
            deleteLabel.text = resourcesDataMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadLabel.text = resourcesDataMap["button_mark_as_read"]

            // The callback passes this holder into ItemSwiped so listeners know which row was
            // swiped.
            binding.swipeLayout.setSwipeListener { layout -> dispatchSwipeEvent(layout) }
        }
    }

}
