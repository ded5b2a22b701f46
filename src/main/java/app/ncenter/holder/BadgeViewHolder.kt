/*
 * Binds a badge notification row of the notification center. The container and the delete and
 * mark-as-read buttons send clicks to the holder itself through its NCenterVH base, and a swipe
 * reports ItemSwiped with this holder. bindNotification resets the swipe, and
 * bindBadgeNotification fills the views from the notification.
 */
package app.ncenter.holder

import android.view.View
import app.binding.LevelBinding
import app.ncenter.NCenterListAction
import app.util.tint
import app.util.toColorFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

/**
 * Swipe row for an unlocked badge: the badge image and title. item_ncenter_badge has the views of
 * the level row.
 */
class BadgeViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = LevelBinding.bind(itemView)

    /**
     * Click listeners are attached once per holder here, not on every bind.
     */
    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun onSwipeAction(swipeLayout: SwipeLayout) {
        // The swiped layout is not needed, since the holder identifies the row.
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

    override fun bindNotification() {
        // Returns the swipe layout to its closed state before the row shows new data.
        binding.swipeLayout.reset()
    }

    fun bindBadgeNotification(notification: NCenterItem.BadgeNotification) {
        binding.levelTypeIcon.colorFilter = brandSecondaryColor.toColorFilter()
        binding.levelLabel.text = notification.label
        binding.newLevelReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.newLevelTimeStamp.bindTimestamp(notification.createdAt)
        binding.levelContainer.background
            .tint(blackOpacity4, 0)
        loadImage(
            notification.image,
            binding.newLevelAvatar,
            binding.newLevelAvatar.layoutParams.width,
            binding.newLevelAvatar.layoutParams.height
        )
        // A notification without a badge leaves the title empty.
        binding.newLevelTitle.text = notification.data.badge?.title
        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        // The swipe listener is set anew on each bind.
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
