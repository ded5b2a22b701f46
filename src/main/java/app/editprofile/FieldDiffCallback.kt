/*
 * DiffUtil callback for profile rows: identity by uuid, equality by ==, and a changed item passes
 * itself as the payload so a rebind receives the new item.
 */
package app.editprofile

import androidx.recyclerview.widget.DiffUtil
import app.events.ProfileItem

class FieldDiffCallback : DiffUtil.ItemCallback<ProfileItem>() {

    /**
     * Items match when they share the same id.
     */
    override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ProfileItem, newItem: ProfileItem) = newItem
}
