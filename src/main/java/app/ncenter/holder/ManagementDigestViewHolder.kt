/*
 * Fills a swipeable management digest row: a fixed menu_management icon tinted with
 * brandSecondaryColor, label, read mark, timestamp, an avatar with a level-colored border and the
 * digest title as content. Clicks on the row and on delete and mark-as-read go to this holder, and
 * a finished swipe is passed to eventsListener as ItemSwiped. bindNotification just resets the
 * swipe layout, while bindManagementDigestNotification sets every view and the swipe listener.
 */
package app.ncenter.holder

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.SwipeNotificationBinding
import app.ncenter.NCenterListAction
import app.util.dpToPx
import app.util.tint
import app.util.toColorFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.senegence.android.senedots.R

class ManagementDigestViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = SwipeNotificationBinding.bind(itemView)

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

    fun bindManagementDigestNotification(notification: NCenterItem.ManagementDigestNotification) {
        binding.digestLabel.text = notification.label
        binding.digestReadMarkIcon.bindReadMarkIcon(notification.readAt)
        binding.digestTimeStamp.bindTimestamp(notification.createdAt)
        // The icon drawable is set on each bind from a fixed resource, not from item data, so
        // every digest row shows the same icon.
        binding.digestTypeIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, R.drawable.menu_management)
        )
        binding.digestTypeIcon.colorFilter = brandSecondaryColor.toColorFilter()
        binding.digestContainer.background
            .tint(blackOpacity4, 0)
        loadImage(
            notification.image,
            binding.authorAvatar,
            binding.authorAvatar.layoutParams.width,
            binding.authorAvatar.layoutParams.height
        )
        // The border width is cleared when level or its color is null. Color.parseColor accepts
        // "#RRGGBB", "#AARRGGBB" or a color name and throws IllegalArgumentException otherwise.
        notification.data.level?.color?.let {
            binding.authorAvatar.setBorderWidth(3.dpToPx)
            binding.authorAvatar.setBorderColor(Color.parseColor(it))
        } ?: binding.authorAvatar.setBorderWidth(0.dpToPx)

        // data.title fills the content line; if it is null, the TextView shows empty text.
        binding.digestContent.text = notification.data.title
        binding.deleteButton.setBackgroundColor(errorColor)
        binding.deleteButtonText.text = resourcesMap["button_delete"]
        binding.markAsReadButton.setBackgroundColor(brandSecondaryColor)
        binding.markAsReadButtonText.text = resourcesMap["button_mark_as_read"]
        binding.swipeLayout.setOnSwipeListener(::onSwipeAction)
    }
}
