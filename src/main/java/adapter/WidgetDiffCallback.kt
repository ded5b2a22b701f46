/*
 * Compares widgets by id for identity and by full equality for content. When contents differ, the
 * new widget itself is passed to the bind call as the change payload.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.Widget

internal class WidgetDiffCallback : DiffUtil.ItemCallback<Widget>() {

    override fun areItemsTheSame(
        oldItem: Widget,
        newItem: Widget
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Widget,
        newItem: Widget
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Widget, newItem: Widget): Any {
        return newItem
    }
}
