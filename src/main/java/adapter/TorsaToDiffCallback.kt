/*
 * Lets DiffUtil compare TorsaToItemList entries: entries with equal uuid are the same row, and a
 * row is rebound unless the whole entries are equal.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.TorsaToItemList

class TorsaToDiffCallback : DiffUtil.ItemCallback<TorsaToItemList>() {

    override fun areItemsTheSame(
        oldItem: TorsaToItemList,
        newItem: TorsaToItemList
    ): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(
        oldItem: TorsaToItemList,
        newItem: TorsaToItemList
    ): Boolean {
        return oldItem == newItem
    }
}
