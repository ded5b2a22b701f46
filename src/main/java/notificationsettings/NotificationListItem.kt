/*
 * Rows of a notification settings list: a header with an enabled flag, a category title, or a
 * preference wrapping a config item. The default uuid is random, so rows built separately differ
 * under equals.
 */
package notificationsettings

import com.evrinex.core.settings.model.NotificationConfigItem
import java.util.UUID

sealed class NotificationListItem {

    data class HeaderItem(
        val uuid: UUID = UUID.randomUUID(),
        val enabled: Boolean
    ) : NotificationListItem()

    data class CategoryItem(
        val uuid: UUID = UUID.randomUUID(),
        val title: String,
    ) : NotificationListItem()

    data class PreferenceItem(
        val uuid: UUID = UUID.randomUUID(),
        val notificationConfigItem: NotificationConfigItem,
    )  : NotificationListItem()
    
}
