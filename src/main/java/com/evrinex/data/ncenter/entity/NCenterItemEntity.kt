/*
 * Describes the notification-center JSON: the item, its two-kind data payload, the small nested
 * objects the payload refers to, the filter types, and the id list sent when marking items as read
 * or deleting them.
 */
package com.evrinex.data.ncenter.entity

/**
 * A notification as the server sends it. "type" decides the class of "data" (see
 * createNotificationsTypeAdapter).
 */
data class NCenterItemEntity(
    val id: Int,
    val type: String?,
    val label: String?,
    val readAt: String?,
    val createdAt: String?,
    val image: String?,
    val targetLink: String?,
    val data: NCenterItemDataEntity?,
)

/**
 * The adapter decides which subclass is built, and the mapper tells them apart with safe casts.
 */
sealed class NCenterItemDataEntity {

    /**
     * One class serves every "ext." type, so every nested object is nullable.
     */
    data class NotificationDataEntity(
        val badge: NCenterReferenceEntity?,
        val level: NCenterReferenceEntity?,
        val task: NCenterReferenceEntity?,
        val unitConfig: NCenterReferenceEntity?,
        val pointsPending: Int,
        val pointsReceived: Int,
        val pointsWithheld: Int,
        val subject: NCenterReferenceEntity?,
        val post: NCenterReferenceEntity?,
        val comment: NCenterContentEntity?,
        val message: NCenterContentEntity?,
        val community: NCenterReferenceEntity?,
        val submitter: NCenterPersonEntity?,
        val title: String?,
    ) : NCenterItemDataEntity()

    data class CustomDataEntity(
        val title: String?,
        val message: String?,
        val text: String?,
    ) : NCenterItemDataEntity()
}

/**
 * Refers to another object by id, title and color; the field that holds it decides what kind of
 * object that is.
 */
data class NCenterReferenceEntity(val id: Int?, val title: String?, val color: String?)

data class NCenterContentEntity(val body: String?, val author: NCenterPersonEntity?)

data class NCenterPersonEntity(val firstName: String?, val lastName: String?)

/**
 * A notification type the list can be filtered by.
 */
data class NCenterTypeEntity(val type: String?, val title: String?)

/**
 * The request body for marking as read and for deleting; NCenterRepositoryImpl fills it from the
 * core NotificationIds.
 */
data class NotificationIdsEntity(val ids: List<Int>?)
