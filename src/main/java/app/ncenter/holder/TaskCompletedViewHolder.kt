/*
 * Fills a notification-center row for a completed task and sends its clicks and swipe to the
 * list's listener. In init the holder registers itself as the click listener for the content and
 * both swipe buttons, so clicks go through the click handling this class inherits.
 * bindNotification only resets the swipe layout. bindTaskCompletedNotification fills in the label,
 * read mark, time, image, status icon, points, title and buttons. A swipe sends ItemSwiped,
 * carrying this holder, to eventsListener.
 */
package app.ncenter.holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import app.binding.TaskItemBinding
import app.ncenter.NCenterListAction
import util.applyTint
import util.tintFilter
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH
import com.senegence.android.senedots.R

/**
 * Row for a completed task, with the "successful" status icon and the points received.
 */
class TaskCompletedViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = TaskItemBinding.bind(itemView)

    init {
        binding.itemContent.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindTaskCompletedNotification(notification: NCenterItem.TaskCompletedNotification) {

        with(binding) {

            taskLabel.text = notification.label

            taskReadMarkIcon.bindReadMarkIcon(notification.readAt)
            taskTimeStamp.bindTimestamp(notification.createdAt)
            applyTint(taskContainer.background, blackOpacity4, 0)

            // The image is loaded at the width and height set in the view's layout params.
            loadImage(
                notification.image,
                taskImage,
                taskImage.layoutParams.width,
                taskImage.layoutParams.height
            )

            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.status_successful)
            )
            // The status icon is always the success drawable, tinted with successColor.
            statusIcon.setColorFilter(successColor.tintFilter)

            // Only zero hides both the count and the icon; any other value, negative included,
            // shows them.
            val withPoints = notification.data.pointsReceived != 0

            pointsCount.visibility = if (withPoints) VISIBLE else GONE
            pointsIcon.visibility = if (withPoints) VISIBLE else GONE

            if (withPoints) {
                pointsIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points_active)
                )
                pointsIcon.setColorFilter(kpiColor.tintFilter)
                pointsCount.text = notification.data.pointsReceived.toString()
            }

            // With a unit config titled "Unit 2" and a task titled "Read", the title is "Unit 2 •
            // Read"; without a unit config it is just the task title.
            taskTitle.text =
                if (notification.data.unitConfig != null) "${notification.data.unitConfig?.title} • ${notification.data.task?.title}"
                else notification.data.task?.title

            deleteButton.setBackgroundColor(errorColor)
            // Button texts are looked up in resourcesMap by key.
            deleteButtonText.text = resourcesMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadButtonText.text = resourcesMap["button_mark_as_read"]

            // The listener is replaced on each bind; it ignores which layout was swiped and
            // reports only this holder.
            swipeLayout.setOnSwipeListener { onSwipeDelete(it) }
        }
    }

    private fun onSwipeDelete(layout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

}
