/*
 * Shows an activity digest notification as a swipeable row. The row has a fixed activity icon, the
 * notification image as an author avatar with an optional colored border taken from the digest's
 * level, and the digest title. Swiping reveals delete and mark-as-read buttons. Clicks go to this
 * holder as its OnClickListener, and a finished swipe is passed to the events listener as
 * ItemSwiped carrying this holder.
 */
package app.ncenter.holder

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.SwipeNotificationBinding
import app.ncenter.NCenterListAction
import util.applyTint
import util.dpToPx
import util.tintFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.senegence.android.senedots.R

class ActivityDigestVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = SwipeNotificationBinding.bind(itemView)

    /**
     * The container and both swipe buttons share one listener, so the click handler must tell them
     * apart by the View it receives.
     */
    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    /**
     * Only resets the swipe layout; all visible content is filled by
     * bindActivityDigestNotification.
     */
    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindActivityDigestNotification(notification: NCenterItem.ActivityDigestNotification) {

        with(binding) {

            digestLabel.text = notification.label
            digestReadMarkIcon.bindReadMarkIcon(notification.readAt)
            digestTimeStamp.bindTimestamp(notification.createdAt)

            digestTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.menu_activity)
            )
            digestTypeIcon.setColorFilter(brandSecondaryColor.tintFilter)

            applyTint(digestContainer.background, blackOpacity4, 0)

            loadImage(
                notification.image,
                authorAvatar,
                authorAvatar.layoutParams.width,
                authorAvatar.layoutParams.height
            )

            // The border is cleared before the level check so a digest with no level color does
            // not keep a border left by an earlier bind of this binding. A border appears only
            // when both level and its color are non-null.
            authorAvatar.borderWidth = 0
            notification.data.level?.let {
                it.color?.let { color ->
                    authorAvatar.borderWidth = dpToPx(3)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and nothing in this method catches it.
                    authorAvatar.borderColor = Color.parseColor(color)
                }
            }
            digestContent.text = notification.data.title

            deleteButton.setBackgroundColor(errorColor)
            deleteButtonText.text = resourcesMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadButtonText.text = resourcesMap["button_mark_as_read"]

            // The listener is set again on every bind, replacing the one from the previous item.
            swipeLayout.setOnSwipeListener { onSwipeDelete(it) }
        }
    }

    private fun onSwipeDelete(layout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

}
