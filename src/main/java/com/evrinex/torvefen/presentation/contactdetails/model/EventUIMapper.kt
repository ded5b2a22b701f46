/*
 * Turns one ActivityEvent into an EventUI. The type and communication method are looked up from
 * their raw values, and both dates are parsed with one pattern. The contact's avatar, the user's
 * avatar and the cover are resolved against baseUrl. A file type is derived only when the event
 * has an eventTitle or a fileUrl; otherwise it stays null.
 */
package com.evrinex.torvefen.presentation.contactdetails.model

import app.filetype.FileType
import app.util2.parseDate
import app.util2.resolveUrl
import com.evrinex.core.torvefen.model.ActivityEvent
import ui.CommunicationMethodType

object EventUIMapper {

    /**
     * One pattern serves both date and createdDate, and it ends in a zone offset.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

    /**
     * Relative image paths are resolved against baseUrl.
     */
    fun map(event: ActivityEvent, baseUrl: String, userAvatar: String?): EventUI =
        EventUI(
            id = event.id,
            type = EventType.fromValue(event.type),
            message = event.message,
            date = event.date?.parseDate(DATE_FORMAT),
            createdDate = event.createdDate?.parseDate(DATE_FORMAT),
            firstName = event.contact?.firstName,
            lastName = event.contact?.lastName,
            avatar = event.contact?.avatar?.resolveUrl(baseUrl),
            userAvatar = userAvatar?.resolveUrl(baseUrl),
            eventName = event.eventName,
            eventTitle = event.eventTitle,
            fileName = event.fileName,
            fileType = if (event.eventTitle != null || event.fileUrl != null) FileType.fromUrl(event.fileUrl) else null,
            coverUrl = event.coverUrl?.resolveUrl(baseUrl),
            communicationMethodType = CommunicationMethodType.fromValue(event.methodType),
        )
}
