/*
 * Fills a swipeable row announcing a level: a tinted type icon, label, read mark, timestamp, an
 * avatar framed in the level's color and the level title. Clicks on the row and on the two swipe
 * buttons go to this holder, and a finished swipe reaches eventsListener as ItemSwiped.
 * bindNotification only returns the swipe layout to its reset state, while bindLevelNotification
 * writes all item data and attaches the swipe listener.
 */
package app.ncenter.holder

import android.graphics.Color
import android.view.View
import app.binding.LevelBinding
import app.ncenter.NCenterListAction
import app.util.dpToPx
import app.util.tint
import app.util.toColorFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class LevelViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = LevelBinding.bind(itemView)

    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    private fun onSwipeAction(swipeLayout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindLevelNotification(notification: NCenterItem.LevelNotification) {
        binding.levelTypeIcon.colorFilter = brandSecondaryColor.toColorFilter()
        binding.levelLabel.text = notification.label
        binding.newLevelReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.newLevelTimeStamp.bindTimestamp(notification.createdAt)
        binding.levelContainer.background
            .tint(blackOpacity4, 0)
        // Color.parseColor throws IllegalArgumentException on a string it can't parse. A null
        // level or color sets the border width to zero.
        notification.data.level?.color?.let {
            // Both widths go through dpToPx, so 3 becomes a pixel size that depends on screen
            // density, while 0 stays 0 on any screen.
            binding.newLevelAvatar.setBorderWidth(3.dpToPx)
            binding.newLevelAvatar.setBorderColor(Color.parseColor(it))
        } ?: binding.newLevelAvatar.setBorderWidth(0.dpToPx)
        loadImage(
            notification.image,
            binding.newLevelAvatar,
            binding.newLevelAvatar.layoutParams.width,
            binding.newLevelAvatar.layoutParams.height
        )
        // A null level leaves the title empty, and the avatar then also has no border.
        binding.newLevelTitle.text = notification.data.level?.title
        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
