/*
 * Binds a task-available notification row of the notification center. Clicks on the content and on
 * the delete and mark-as-read views go to the holder through its NCenterVH base, and
 * bindNotification resets the swipe state. bindTaskAvailableNotification fills the label, time,
 * image, status icon, title and swipe buttons, and a swipe reports ItemSwiped with this holder.
 */
package app.ncenter.holder

import android.view.View
import android.view.View.GONE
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
 * Row for a newly available task. It has no points yet, so the points views stay hidden.
 */
class TaskAvailableViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = TaskItemBinding.bind(itemView)

    /**
     * Attached once per holder, so rebinding a recycled row adds no extra listeners.
     */
    init {
        binding.itemContent.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    override fun bindNotification() {
        // Closes any swipe left open before new data is bound.
        binding.swipeLayout.reset()
    }

    fun bindTaskAvailableNotification(notification: NCenterItem.TaskAvailableNotification) {

        with(binding) {

            taskLabel.text = notification.label

            taskReadMarkIcon.bindReadMarkIcon(notification.readAt)
            taskTimeStamp.bindTimestamp(notification.createdAt)
            applyTint(taskContainer.background, blackOpacity4, 0)

            loadImage(
                notification.image,
                taskImage,
                taskImage.layoutParams.width,
                taskImage.layoutParams.height
            )

            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.status_active)
            )
            // The active status icon takes the brand secondary tint.
            statusIcon.setColorFilter(brandSecondaryColor.tintFilter)

            pointsCount.visibility = GONE
            pointsIcon.visibility = GONE

            // With a unit config the title reads the unit and then the task, e.g. "Week 1 •
            // Intro"; without one it is just the task title.
            taskTitle.text =
                if (notification.data.unitConfig != null) "${notification.data.unitConfig?.title} • ${notification.data.task?.title}"
                else notification.data.task?.title

            deleteButton.setBackgroundColor(errorColor)
            deleteButtonText.text = resourcesMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadButtonText.text = resourcesMap["button_mark_as_read"]

            swipeLayout.setOnSwipeListener { onSwipeDelete(it) }
        }
    }

    private fun onSwipeDelete(layout: SwipeLayout) {
        // Only the holder is passed; the swiped layout is not used.
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

}
