/*
 * Shows a declined community membership request as a swipeable row. The row has an unsuccessful
 * status icon tinted with the error color, a declined-status string looked up in resourcesMap, the
 * notification image as the community avatar, and the community's title. This holder is the click
 * listener for the container and both swipe buttons. A swipe reaches the events listener as
 * ItemSwiped with this holder, and bindNotification only resets the swipe layout.
 */
package app.ncenter.holder

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.CommunityItemBinding3
import app.ncenter.NCenterListAction
import util.applyTint
import util.tintFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.senegence.android.senedots.R

class CommunityRejectedVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = CommunityItemBinding3.bind(itemView)

    /**
     * All three views route to the same onClick, so the handler must tell them apart by the View
     * passed in.
     */
    init {
        binding.notificationContainer.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindCommunityRejectedNotification(notification: NCenterItem.CommunityRejectedNotification) {

        with(binding) {

            communityStatusLabel.text = notification.label

            communityReadMarkIcon.bindReadMarkIcon(notification.readAt)
            communityTimeStamp.bindTimestamp(notification.createdAt)

            applyTint(communityMembershipContainer.background, blackOpacity4, 0)
            communityTypeIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.status_unsuccessful_icon)
            )
            communityTypeIcon.setColorFilter(errorColor.tintFilter)

            // The status text is the same resource key for every notification of this type. Only
            // the label, read mark, timestamp, avatar and community name change per item.
            communityMembershipRequestStatus.text = resourcesMap["label_community_membership_request_declined"]

            loadImage(
                notification.image,
                communityAvatar,
                communityAvatar.layoutParams.width,
                communityAvatar.layoutParams.height
            )
            // A null community sets null text, which empties the view instead of leaving the
            // previous item's name.
            communityName.text = notification.data.community?.title

            deleteButton.setBackgroundColor(errorColor)
            deleteButtonText.text = resourcesMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadButtonText.text = resourcesMap["button_mark_as_read"]

            swipeLayout.setOnSwipeListener { onSwipeDelete(it) }
        }
    }

    /**
     * Reports the swipe with this holder rather than the notification, so the listener has to
     * resolve the item from the holder.
     */
    private fun onSwipeDelete(layout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

}
