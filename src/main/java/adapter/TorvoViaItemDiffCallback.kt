package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.torvovia.model.TorvoViaItem

/**
 * Items match by id; the whole item is compared for unchanged content.
 */
class TorvoViaItemDiffCallback : DiffUtil.ItemCallback<TorvoViaItem>() {
    override fun areItemsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
        return oldItem == newItem
    }
}
