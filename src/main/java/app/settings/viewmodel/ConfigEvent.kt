/*
 * Sealed set of outcomes: preference items received, preference items updated, or an error with
 * optional message.
 */
package app.settings.viewmodel

import notificationsettings.NotificationListItem

sealed class ConfigEvent {

    data class ConfigReceived(val preferenceItems: List<NotificationListItem>) : ConfigEvent()

    data class ConfigUpdated(val preferenceItems: List<NotificationListItem>) : ConfigEvent()

    data class Error(val message: String?) : ConfigEvent()

}
