/*
 * Tells DiffUtil how to match WidgetAttributeItem rows: items with the same title are the same
 * row, and full equality decides whether that row needs rebinding.
 */
package adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.WidgetAttributeItem

internal class WidgetAttributeDiffCallback: DiffUtil.ItemCallback<WidgetAttributeItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: WidgetAttributeItem, newItem: WidgetAttributeItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: WidgetAttributeItem, newItem: WidgetAttributeItem): Boolean {
        return oldItem.title == newItem.title
    }
}
