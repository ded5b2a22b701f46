/*
 * Lets DiffUtil treat two notification items as the same row when their notification ids match,
 * and as unchanged only when they are equal.
 */
package app.ncenter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.ncenter.model.NCenterItem

internal class NCenterDiffCallback: DiffUtil.ItemCallback<NCenterItem>() {
    override fun areItemsTheSame(oldItem: NCenterItem, newItem: NCenterItem): Boolean = oldItem.notificationId == newItem.notificationId

    override fun areContentsTheSame(oldItem: NCenterItem, newItem: NCenterItem): Boolean = oldItem == newItem

}
