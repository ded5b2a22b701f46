package flagdiff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.flag.model.FlagReason

class FlagReasonDiffCallback : DiffUtil.ItemCallback<FlagReason>() {

    override fun areItemsTheSame(oldItem: FlagReason, newItem: FlagReason): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FlagReason, newItem: FlagReason): Boolean = oldItem == newItem

    /**
     * The new reason becomes the change payload, so a changed row gets a partial rebind.
     */
    override fun getChangePayload(oldItem: FlagReason, newItem: FlagReason) = newItem
}
