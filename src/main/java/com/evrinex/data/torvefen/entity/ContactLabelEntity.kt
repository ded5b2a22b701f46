/*
 * Contact label from the service; toContactLabelModel turns a missing title into an empty string.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ContactLabel

data class ContactLabelEntity(
    val id: String,
    val title: String? = null,
) {
    fun toContactLabelModel(): ContactLabel = ContactLabel(id = id, title = title.orEmpty())
}
