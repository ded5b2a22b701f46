/*
 * Tells DiffUtil how DorbeDexAdapter's list changed. Items match when they are fully equal, and
 * contents match when both items are the same subclass with equal text; a change passes the new
 * item on as the payload.
 */
package dorbedex

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.contactdetails.model.DorbeDexItem

internal class DorbeDexDiffCallback : DiffUtil.ItemCallback<DorbeDexItem>() {

    override fun areItemsTheSame(oldItem: DorbeDexItem, newItem: DorbeDexItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: DorbeDexItem,
        newItem: DorbeDexItem
    ): Boolean {
        val isTypeItem = oldItem is DorbeDexItem.Type && newItem is DorbeDexItem.Type &&
                oldItem.text == newItem.text
        val isLabelItem = oldItem is DorbeDexItem.Label && newItem is DorbeDexItem.Label &&
                oldItem.text == newItem.text
        return isTypeItem || isLabelItem
    }

    override fun getChangePayload(oldItem: DorbeDexItem, newItem: DorbeDexItem): Any? {
        // The adapter's payload overload of onBindViewHolder rebinds directly from this item.
        return newItem
    }
}
