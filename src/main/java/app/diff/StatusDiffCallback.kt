package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.task.model.StatusItem

/**
 * Statuses are the same item when they come from the same string resource. A changed item is
 * handed over as the payload, so the holder rebinds just that item.
 */
class StatusDiffCallback : DiffUtil.ItemCallback<StatusItem>() {

    override fun areItemsTheSame(oldItem: StatusItem, newItem: StatusItem): Boolean =
        oldItem.statusResId == newItem.statusResId

    override fun areContentsTheSame(oldItem: StatusItem, newItem: StatusItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: StatusItem, newItem: StatusItem): Any = newItem
}
