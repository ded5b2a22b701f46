/*
 * Converts a contact type from the service into the core ContactType.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ContactType

data class ContactTypeEntity(
    val id: String,
    val title: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
) {
    /**
     * Only title gets an empty-string default; the three color strings stay nullable and unparsed.
     */
    fun toContactTypeModel(): ContactType =
        ContactType(
            id = id,
            title = title.orEmpty(),
            textColor = textColor,
            backgroundColor = backgroundColor,
            borderColor = borderColor,
        )
}
