package com.evrinex.core.ncenter.interactor

/**
 * The notification-centre use cases, injected as one dependency.
 */
class NCenterInteractors(
    val getNotifications: GetNotifications,
    val getNotificationTypes: GetNotificationTypes,
    val markNotificationsAsRead: MarkNotificationsAsRead,
    val deleteNotifications: DeleteNotifications,
)
