/*
 * Decides how a list diff matches filter items: the same entry when titles match, and unchanged
 * only when the whole items are equal.
 */
package app.filter.ui

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.common.refactor.CommonFilterItem

class CommonFilterItemDiffCallback : DiffUtil.ItemCallback<CommonFilterItem>() {

    override fun areItemsTheSame(oldItem: CommonFilterItem, newItem: CommonFilterItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: CommonFilterItem, newItem: CommonFilterItem): Boolean = oldItem == newItem

    /**
     * Called only for matched items whose contents differ, and the new item becomes the payload
     * for that rebind.
     */
    override fun getChangePayload(oldItem: CommonFilterItem, newItem: CommonFilterItem) = newItem
}
