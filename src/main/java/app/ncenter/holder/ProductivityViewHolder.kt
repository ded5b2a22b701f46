/*
 * Fills a swipeable custom push row for a productivity notification, using the same layout binding
 * as the follow-up row. It shows an icon, label, read mark, timestamp, data.text as title and
 * data.message as body, plus delete and mark-as-read buttons colored from errorColor and
 * brandSecondaryColor. A finished swipe is sent to eventsListener as ItemSwiped with this holder.
 * bindNotification only resets the swipe layout, while bindProductivityNotification writes the
 * content and attaches the swipe listener.
 */
package app.ncenter.holder

import android.view.View
import app.binding.CustomPushItemBinding
import app.ncenter.NCenterListAction
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class ProductivityViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = CustomPushItemBinding.bind(itemView)

    init {
        // The row container and the two swipe buttons are routed to this holder's click handling.
        binding.customPushContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    /**
     * The swiped SwipeLayout is ignored; the event identifies the row only by this holder.
     */
    private fun onSwipeAction(swipeLayout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindProductivityNotification(notification: NCenterItem.YanProductivityNotification) {
        loadImage(
            notification.image,
            binding.customPushIcon,
            binding.customPushIcon.layoutParams.width,
            binding.customPushIcon.layoutParams.height
        )
        binding.customPushLabel.text = notification.label
        binding.customPushReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.customPushTimeStamp.bindTimestamp(notification.createdAt)
        // If either value is null, the matching TextView shows empty text.
        binding.customPushTitle.text = notification.data.text
        binding.customPushMessage.text = notification.data.message

        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
