/*
 * Flattens an activity log entry from the service into the core ActivityEvent, pulling names, file
 * details and method type out of its optional references.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ActivityEvent

/**
 * An activity log entry. script is set for a sent sales script, dlItem for a sent or viewed
 * library item, communicationMethod for anything sent to the contact.
 */
data class ActivityEventEntity(
    val id: String,
    val type: String? = null,
    val state: String? = null,
    val message: String? = null,
    val date: String? = null,
    val createdAt: String? = null,
    val contact: ContactEntity? = null,
    val script: ScriptRefEntity? = null,
    val dlItem: DlItemRefEntity? = null,
    val communicationMethod: CommunicationMethodEntity? = null,
) {
    /**
     * Each absent reference leaves its fields null: with no dlItem, eventTitle, fileName, fileUrl
     * and coverUrl are all null. createdAt becomes createdDate and the contact is converted in
     * full.
     */
    fun toActivityEvent(): ActivityEvent =
        ActivityEvent(
            id = id,
            type = type,
            state = state,
            message = message,
            eventName = script?.name,
            eventTitle = dlItem?.name,
            fileName = dlItem?.file?.name,
            fileUrl = dlItem?.file?.url,
            coverUrl = dlItem?.coverImage,
            methodType = communicationMethod?.type,
            date = date,
            createdDate = createdAt,
            contact = contact?.toContactModel(),
        )
}

/**
 * Small reference shapes nested in an activity entry; all fields are optional.
 */
data class ScriptRefEntity(val id: String? = null, val name: String? = null)

data class DlItemRefEntity(
    val id: Int? = null,
    val name: String? = null,
    val coverImage: String? = null,
    val file: FileRefEntity? = null,
)

data class FileRefEntity(val name: String? = null, val url: String? = null)
