/*
 * Models the rows of the notification centre list. Each row wraps one NCenterItemInfo holding the
 * fields every row shares, and the base class exposes those fields through pass-through
 * properties. Only readAt can be written, and writing it changes the wrapped info object itself.
 * Subclasses only narrow the type of data: most take NotificationItemData, the three custom kinds
 * take CustomNotificationItemData, and Header and Loader carry none. Equality and hashing combine
 * the concrete class, info and data, so rows of different kinds never compare equal even with
 * identical contents.
 */
package com.evrinex.core.ncenter.model

import java.util.Objects

/**
 * The fields every notification-centre row shares. readAt is null or empty while the row is unread.
 */
data class NCenterItemInfo(
    val notificationId: Int,
    val label: String?,
    var readAt: String?,
    val createdAt: String?,
    val image: String?,
    val targetLink: String?,
)

/**
 * A row of the notification centre: one notification kind per subclass, or a date header or the
 * loader row. Two rows are equal when kind, shared fields and data are equal.
 */
sealed class NCenterItem(private val info: NCenterItemInfo, open val data: NCenterItemData?) {

    val notificationId: Int get() = info.notificationId
    val label: String? get() = info.label
    /**
     * The setter writes into info rather than into a field of its own, so every row built on the
     * same NCenterItemInfo sees the change, and the row's equals and hashCode results change with
     * it.
     */
    var readAt: String?
        get() = info.readAt
        set(value) {
            info.readAt = value
        }
    val createdAt: String? get() = info.createdAt
    val image: String? get() = info.image
    val targetLink: String? get() = info.targetLink

    /**
     * Comparing javaClass keeps, for example, a BadgeNotification and a LevelNotification with
     * equal info and data unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is NCenterItem && other.javaClass == javaClass && other.info == info && other.data == data

    /**
     * Hashes the same three parts that equals compares, so equal rows hash alike; a later change
     * to readAt changes the hash as well.
     */
    override fun hashCode(): Int = Objects.hash(javaClass, info, data)

    /**
     * Each notification subclass redeclares data with a non-null, narrower type, so code that
     * matches on the subclass reads its fields without a cast or null check.
     */
    class BadgeNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class LevelNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class TaskAvailableNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class TaskCompletedNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class TaskReportApprovedNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class TaskReportRejectedNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class TaskInReviewNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class CommentReplyNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class NewPostNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class NewPostCommentNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class MessageNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class ActivityDigestNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class ManagementDigestNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class FlaggedContentNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class CommunityAcceptedNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    class CommunityRejectedNotification(info: NCenterItemInfo, override val data: NCenterItemData.NotificationItemData) : NCenterItem(info, data)
    /**
     * These three kinds carry CustomNotificationItemData instead of the platform's
     * NotificationItemData.
     */
    class YanProductivityNotification(info: NCenterItemInfo, override val data: NCenterItemData.CustomNotificationItemData) : NCenterItem(info, data)
    class YanFollowUpNotification(info: NCenterItemInfo, override val data: NCenterItemData.CustomNotificationItemData) : NCenterItem(info, data)
    class CustomNotification(info: NCenterItemInfo, override val data: NCenterItemData.CustomNotificationItemData) : NCenterItem(info, data)

    /**
     * Starts a date section; createdAt is that of the section's first notification.
     */
    class Header(info: NCenterItemInfo) : NCenterItem(info, null)

    /**
     * The last row while more pages may follow.
     */
    class Loader : NCenterItem(NCenterItemInfo(-1, null, null, null, null, null), null)
}
