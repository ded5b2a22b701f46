package com.evrinex.core.ncenter.model

sealed class NCenterItemData {

    /**
     * The data of the platform's notifications; each kind fills only the fields it concerns.
     */
    data class NotificationItemData(
        val badge: NCenterReference? = null,
        val level: NCenterReference? = null,
        val task: NCenterReference? = null,
        val unitConfig: NCenterReference? = null,
        val pointsPending: Int = 0,
        val pointsReceived: Int = 0,
        val pointsWithheld: Int = 0,
        val subject: NCenterReference? = null,
        val post: NCenterReference? = null,
        val comment: NCenterContent? = null,
        val message: NCenterContent? = null,
        val community: NCenterReference? = null,
        val submitter: NCenterPerson? = null,
        val title: String? = null,
    ) : NCenterItemData()

    /**
     * The data of custom pushes: a title and a message or, failing that, a text.
     */
    data class CustomNotificationItemData(
        val title: String?,
        val message: String?,
        val text: String?,
    ) : NCenterItemData()
}

data class NCenterReference(val id: Int?, val title: String?, val color: String?)

data class NCenterContent(val body: String?, val author: NCenterPerson?)

data class NCenterPerson(val firstName: String?, val lastName: String?)
