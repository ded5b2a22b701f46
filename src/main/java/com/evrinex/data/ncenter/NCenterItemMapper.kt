/*
 * Maps notification-center entities to core models. The item mapper relies on
 * createNotificationsTypeAdapter having already decoded data as NotificationDataEntity for "ext."
 * types and as CustomDataEntity otherwise, and then picks the NCenterItem subclass from the type
 * string. The smaller extension functions map the nested references, content, people and filter
 * types.
 */
package com.evrinex.data.ncenter

import com.evrinex.core.ncenter.model.NCenterContent
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemData
import com.evrinex.core.ncenter.model.NCenterItemInfo
import com.evrinex.core.ncenter.model.NCenterItemType
import com.evrinex.core.ncenter.model.NCenterPerson
import com.evrinex.core.ncenter.model.NCenterReference
import com.evrinex.data.ncenter.entity.NCenterContentEntity
import com.evrinex.data.ncenter.entity.NCenterItemDataEntity
import com.evrinex.data.ncenter.entity.NCenterItemEntity
import com.evrinex.data.ncenter.entity.NCenterPersonEntity
import com.evrinex.data.ncenter.entity.NCenterReferenceEntity
import com.evrinex.data.ncenter.entity.NCenterTypeEntity

/**
 * Picks the row kind from the notification type. Types the app has no row for are shown as custom
 * pushes.
 */
fun NCenterItemEntity.toModel(): NCenterItem {
    // These shared fields come straight from the entity and go to every row kind.
    val info = NCenterItemInfo(id, label, readAt, createdAt, image, targetLink)
    // data is one subclass or null, so at most one of these casts succeeds. custom falls back to
    // an all-null CustomNotificationItemData, so the branches below always have data to pass.
    val common = (data as? NCenterItemDataEntity.NotificationDataEntity)?.toModel()
    val custom = (data as? NCenterItemDataEntity.CustomDataEntity)?.toModel()
        ?: NCenterItemData.CustomNotificationItemData(null, null, null)
    // No NotificationDataEntity means the data was custom or missing. An "ext." type whose data
    // was absent also ends up here and becomes a CustomNotification.
    if (common == null) {
        return when (type) {
            "yan.productivity" -> NCenterItem.YanProductivityNotification(info, custom)
            "yan.follow_up" -> NCenterItem.YanFollowUpNotification(info, custom)
            else -> NCenterItem.CustomNotification(info, custom)
        }
    }
    // An "ext." type not listed below keeps only its data title. For example, type "ext.other"
    // with title "Hi" becomes a CustomNotification with data ("Hi", null, null).
    return when (type) {
        "ext.badge.new" -> NCenterItem.BadgeNotification(info, common)
        "ext.level.achieved" -> NCenterItem.LevelNotification(info, common)
        "ext.task.available" -> NCenterItem.TaskAvailableNotification(info, common)
        "ext.task.completed" -> NCenterItem.TaskCompletedNotification(info, common)
        "ext.task.unit_result.approved" -> NCenterItem.TaskReportApprovedNotification(info, common)
        "ext.task.unit_result.rejected" -> NCenterItem.TaskReportRejectedNotification(info, common)
        "ext.task.unit_result.in_review" -> NCenterItem.TaskInReviewNotification(info, common)
        "ext.comment.reply" -> NCenterItem.CommentReplyNotification(info, common)
        "ext.post.new" -> NCenterItem.NewPostNotification(info, common)
        "ext.post_comment.new" -> NCenterItem.NewPostCommentNotification(info, common)
        "ext.message.new" -> NCenterItem.MessageNotification(info, common)
        "ext.digest.activity" -> NCenterItem.ActivityDigestNotification(info, common)
        "ext.digest.management" -> NCenterItem.ManagementDigestNotification(info, common)
        "ext.flag.new" -> NCenterItem.FlaggedContentNotification(info, common)
        "ext.community_membership.accepted" -> NCenterItem.CommunityAcceptedNotification(info, common)
        "ext.community_membership.declined" -> NCenterItem.CommunityRejectedNotification(info, common)
        else -> NCenterItem.CustomNotification(
            info, NCenterItemData.CustomNotificationItemData(common.title, null, null)
        )
    }
}

/**
 * The three point counts are copied as they are, and each nested object is mapped only when
 * present.
 */
fun NCenterItemDataEntity.NotificationDataEntity.toModel() = NCenterItemData.NotificationItemData(
    badge = badge?.toModel(),
    level = level?.toModel(),
    task = task?.toModel(),
    unitConfig = unitConfig?.toModel(),
    pointsPending = pointsPending,
    pointsReceived = pointsReceived,
    pointsWithheld = pointsWithheld,
    subject = subject?.toModel(),
    post = post?.toModel(),
    comment = comment?.toModel(),
    message = message?.toModel(),
    community = community?.toModel(),
    submitter = submitter?.toModel(),
    title = title,
)

fun NCenterItemDataEntity.CustomDataEntity.toModel() =
    NCenterItemData.CustomNotificationItemData(title, message, text)

fun NCenterReferenceEntity.toModel() = NCenterReference(id, title, color)

fun NCenterContentEntity.toModel() = NCenterContent(body, author?.toModel())

fun NCenterPersonEntity.toModel() = NCenterPerson(firstName, lastName)

/**
 * index is the type's position in the server list. The label falls back to the type key and then
 * to an empty string, so title null with type "ext.post.new" gives the label "ext.post.new";
 * itemType keeps the raw type, null included.
 */
fun NCenterTypeEntity.toModel(index: Int) = NCenterItemType(index, title ?: type.orEmpty(), itemType = type)
