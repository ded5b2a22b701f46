/*
 * Lets DiffUtil compare CircleWidgetAttributeItem entries: items with equal dates count as the
 * same row, and that row is skipped on rebind only when the whole items are equal.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.CircleWidgetAttributeItem

class CircleAttributeDiffCallback : DiffUtil.ItemCallback<CircleWidgetAttributeItem>() {
    override fun areItemsTheSame(
        oldItem: CircleWidgetAttributeItem,
        newItem: CircleWidgetAttributeItem
    ): Boolean {
        return oldItem.date == newItem.date
    }

    override fun areContentsTheSame(
        oldItem: CircleWidgetAttributeItem,
        newItem: CircleWidgetAttributeItem
    ): Boolean {
        return oldItem == newItem
    }

}
