package ui.settings.adapter

import androidx.recyclerview.widget.DiffUtil
import notificationsettings.NotificationListItem

/**
 * Rows are the same when their uuids are; built rows get new uuids, so a rebuilt list is bound anew.
 */
class NotificationListItemDiffCallback : DiffUtil.ItemCallback<NotificationListItem>() {

    override fun areItemsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean =
        when {
            oldItem is NotificationListItem.HeaderItem && newItem is NotificationListItem.HeaderItem -> oldItem.uuid == newItem.uuid
            oldItem is NotificationListItem.CategoryItem && newItem is NotificationListItem.CategoryItem -> oldItem.uuid == newItem.uuid
            oldItem is NotificationListItem.PreferenceItem && newItem is NotificationListItem.PreferenceItem -> oldItem.uuid == newItem.uuid
            else -> false
        }

    override fun areContentsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean = oldItem == newItem
}
