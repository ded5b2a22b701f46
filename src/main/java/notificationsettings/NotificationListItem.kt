package notificationsettings

import com.evrinex.core.settings.model.NotificationConfigItem
import java.util.UUID

/**
 * Each item gets a fresh random uuid when built, so separately built items are never equal, while
 * copy() keeps the uuid.
 */
sealed class NotificationListItem {

    data class Header(
        val uuid: UUID = UUID.randomUUID(),
        val isEnabled: Boolean
    ) : NotificationListItem()

    data class Category(
        val uuid: UUID = UUID.randomUUID(),
        val title: String,
    ) : NotificationListItem()

    data class Preference(
        val uuid: UUID = UUID.randomUUID(),
        val notificationConfigItem: NotificationConfigItem,
    )  : NotificationListItem()
    
}
