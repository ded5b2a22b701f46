/*
 * Tells DiffUtil how to match and compare menu action items between list updates.
 */
package app.bundle.menu

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem

class DLMenuActionItemDiffCallback : DiffUtil.ItemCallback<DLMenuActionItem>() {
    /**
     * Matching uses the title only, so an item whose other fields change but keeps its title is
     * rebound, not removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: DLMenuActionItem, newItem: DLMenuActionItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: DLMenuActionItem, newItem: DLMenuActionItem): Boolean {
        return oldItem == newItem
    }
}
