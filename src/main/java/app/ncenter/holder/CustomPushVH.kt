/*
 * Shows a custom push notification as a swipeable row with an icon image, label, read mark,
 * timestamp, an optional title and a message body chosen from one of two fields. Unlike the other
 * holders, its binder receives the item and its custom data as separate arguments, so the caller
 * extracts the data. Clicks on the content and both swipe buttons reach this holder, and a swipe
 * is sent to the events listener as ItemSwiped.
 */
package app.ncenter.holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.binding.CustomPushItemBinding
import app.ncenter.NCenterListAction
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class CustomPushVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = CustomPushItemBinding.bind(itemView)

    init {
        binding.itemContent.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    // CUSTOM PUSH

    fun bindCustomPushNotification(
        notification: NCenterItem,
        notificationData: NCenterItemData.CustomNotificationItemData
    ) {

        // Every view is set on each call, since the binding is reused across items.
        with(binding) {

            loadImage(
                notification.image,
                customPushIcon,
                customPushIcon.layoutParams.width,
                customPushIcon.layoutParams.height
            )

            customPushLabel.text = notification.label
            customPushReadMarkIcon.bindReadMarkIcon(notification.readAt)

            customPushTimeStamp.bindTimestamp(notification.createdAt)

            val title = notificationData.title
            // An empty title hides the view just as a null one does.
            customPushTitle.visibility = if (!title.isNullOrEmpty()) VISIBLE else GONE
            // Text is assigned only when the title is non-null, so a null title leaves earlier
            // text in the now hidden view.
            title?.let { customPushTitle.text = it }

            // message wins when it has characters; otherwise text is shown. For example, message
            // "" with text "Hi" shows "Hi", and both null leaves the view empty.
            if (notificationData.message.isNullOrEmpty().not()) {
                customPushMessage.text = notificationData.message
            } else {
                customPushMessage.text = notificationData.text
            }

            deleteButton.setBackgroundColor(errorColor)
            deleteButtonText.text = resourcesMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadButtonText.text = resourcesMap["button_mark_as_read"]

            swipeLayout.setOnSwipeListener { onSwipeDelete(it) }
        }
    }

    private fun onSwipeDelete(layout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

}
