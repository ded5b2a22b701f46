/*
 * Rows match when the user ids are equal, and a matched row is rebound when the two items are not
 * equal.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.HeadcountUser

class HeadcountDiffCallback : DiffUtil.ItemCallback<HeadcountUser>() {

    override fun areItemsTheSame(oldItem: HeadcountUser, newItem: HeadcountUser): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HeadcountUser, newItem: HeadcountUser): Boolean {
        return oldItem == newItem
    }
}
