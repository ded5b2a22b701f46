/*
 * Defines the user actions the notification center handles: dismissing it, deleting a section or
 * single notification, marking notifications read, and opening one.
 */
package app.ncenter

import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NotificationIds

sealed class NCenterAction {
    object Dismiss: NCenterAction()
    data class DeleteSectionClicked(val notificationIds: NotificationIds): NCenterAction()
    data class DeleteClicked(val notificationIds: NotificationIds): NCenterAction()
    data class MarkAsReadClicked(val notificationIds: NotificationIds): NCenterAction()
    data class NotificationClicked(val item: NCenterItem): NCenterAction()
}
