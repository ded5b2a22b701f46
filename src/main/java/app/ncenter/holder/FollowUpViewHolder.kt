/*
 * Fills a swipeable custom push row for a follow-up notification: an icon, label, read mark,
 * timestamp, data.text as title and data.message as body, plus delete and mark-as-read buttons.
 * Clicks on the row and both buttons go to this holder's click handling, and a completed swipe is
 * sent to eventsListener as ItemSwiped. bindNotification only resets the swipe position, while
 * bindFollowUpNotification sets the content and the swipe listener.
 */
package app.ncenter.holder

import android.view.View
import app.binding.CustomPushItemBinding
import app.ncenter.NCenterListAction
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class FollowUpViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = CustomPushItemBinding.bind(itemView)

    init {
        binding.customPushContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun onSwipeAction(swipeLayout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindFollowUpNotification(notification: NCenterItem.YanFollowUpNotification) {
        // The size passed here comes from the layout params, so a match_parent or wrap_content
        // icon hands a negative constant rather than a pixel size.
        loadImage(
            notification.image,
            binding.customPushIcon,
            binding.customPushIcon.layoutParams.width,
            binding.customPushIcon.layoutParams.height
        )
        binding.customPushLabel.text = notification.label
        binding.customPushReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.customPushTimeStamp.bindTimestamp(notification.createdAt)
        binding.customPushTitle.text = notification.data.text
        binding.customPushMessage.text = notification.data.message

        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
