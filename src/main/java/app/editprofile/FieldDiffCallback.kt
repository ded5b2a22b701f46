package app.editprofile

import androidx.recyclerview.widget.DiffUtil
import app.events.ProfileItem

class FieldDiffCallback : DiffUtil.ItemCallback<ProfileItem>() {

    /**
     * Items match only when equal in every property.
     */
    override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean =
        oldItem.uuid == newItem.uuid

    /**
     * The whole new item is passed on as the change payload.
     */
    override fun getChangePayload(oldItem: ProfileItem, newItem: ProfileItem) = newItem
}
