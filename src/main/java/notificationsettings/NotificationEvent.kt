/*
 * Events from a notification settings screen: a tapped config option, or a switch's new checked
 * value.
 */
package notificationsettings

import com.evrinex.core.settings.model.NotificationConfigItem

sealed class NotificationEvent {
    data class OnNotificationClicked(val notificationOption: NotificationConfigItem) : NotificationEvent()
    data class OnSwitchValueChanged(val isChecked: Boolean) : NotificationEvent()
}
