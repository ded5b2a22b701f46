/*
 * Shows a task that is in review as a row in the shared task layout. The row has the task image, a
 * pending status icon, a pending-points badge, and a title built from the unit and task. It
 * follows the same steps as the approved and rejected task holders. It differs in the status
 * drawable, the tint source and the points field that feeds the badge. Clicks on the content and
 * both swipe buttons reach this holder, and a swipe goes to the events listener as ItemSwiped.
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

class TaskInReviewVH(
    itemView: View,
    nCenterEventsListener: (NCenterListAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding = TaskItemBinding.bind(itemView)

    init {
        binding.itemContent.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.markAsReadButton.setOnClickListener(this)
    }

    /**
     * Only resets the swipe layout; content comes from bindTaskInReviewNotification.
     */
    override fun bindNotification() {
        binding.swipeLayout.reset()
    }

    fun bindTaskInReviewNotification(notification: NCenterItem.TaskInReviewNotification) {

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
                ContextCompat.getDrawable(itemView.context, R.drawable.status_pending)
            )
            // Unlike the other colors used here, noticeColor is nullable; when it is null, this
            // bind applies no filter to the pending icon.
            noticeColor?.let { statusIcon.setColorFilter(it.tintFilter) }

            // Any nonzero pointsPending shows the badge. For example, 5 shows "5" beside the
            // points icon, and 0 hides both views.
            val withPoints = notification.data.pointsPending != 0

            pointsCount.visibility = if (withPoints) VISIBLE else GONE
            pointsIcon.visibility = if (withPoints) VISIBLE else GONE
            // The drawable, tint and count are set only when the badge is visible, so a hidden
            // badge may hold values from an earlier bind without affecting the screen.
            if (withPoints) {
                pointsIcon.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.kpi_points)
                )
                pointsIcon.setColorFilter(kpiColor.tintFilter)
                pointsCount.text = notification.data.pointsPending.toString()
            }

            // With a unit config, both titles are joined by a bullet; for example, unit "Week 1"
            // and task "Share a post" give "Week 1 • Share a post". Without one, only the task
            // title is shown.
            taskTitle.text =
                if (notification.data.unitConfig != null) "${notification.data.unitConfig?.title} • ${notification.data.task?.title}"
                else notification.data.task?.title

            deleteButton.setBackgroundColor(errorColor)
            deleteButtonText.text = resourcesMap["button_delete"]

            markAsReadButton.setBackgroundColor(brandSecondaryColor)
            markAsReadButtonText.text = resourcesMap["button_mark_as_read"]

            // Replaced on every bind so the swipe is always reported for this holder.
            swipeLayout.setOnSwipeListener { onSwipeDelete(it) }
        }
    }

    private fun onSwipeDelete(layout: SwipeLayout) {
        eventsListener.invoke(NCenterListAction.ItemSwiped(this))
    }

}
