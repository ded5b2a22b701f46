package com.evrinex.core.torvefen.model

/**
 * One entry of a contact's activity log: a note, the contact's creation, a viewed library item or
 * a sent sales script.
 */
data class ActivityEvent(
    val id: String,
    val type: String?,
    val state: String?,
    val message: String?,
    val eventName: String?,
    val eventTitle: String?,
    val fileName: String?,
    val fileUrl: String?,
    val coverUrl: String?,
    val methodType: String?,
    val date: String?,
    val createdDate: String?,
    val contact: Contact?,
)
