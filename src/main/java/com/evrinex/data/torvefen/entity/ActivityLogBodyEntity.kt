package com.evrinex.data.torvefen.entity

/**
 * typeId is the id of the contact's communication method the message was sent through.
 */
data class ActivityLogBodyEntity(
    val typeId: String,
    val scriptId: String? = null,
    val dlItemId: Int? = null,
)
