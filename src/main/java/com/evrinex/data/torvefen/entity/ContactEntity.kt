/*
 * Converts a contact from the service into the core Contact, along with its type, labels and
 * communication methods.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.Contact

/**
 * dateOfBirth is "yyyy-MM-dd"; avatar is the image URL.
 */
data class ContactEntity(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val contactType: ContactTypeEntity? = null,
    val labels: List<ContactLabelEntity>? = null,
    val communicationMethods: List<CommunicationMethodEntity>? = null,
    val notes: String? = null,
    val address: String? = null,
    val dateOfBirth: String? = null,
    val preferredLanguage: String? = null,
) {
    /**
     * A missing type stays null, while missing label and method lists become empty lists, each
     * element converted by its own entity. Every string, dateOfBirth included, is passed on
     * unparsed and still nullable.
     */
    fun toContactModel(): Contact =
        Contact(
            id = id,
            firstName = firstName,
            lastName = lastName,
            avatar = avatar,
            contactType = contactType?.toContactTypeModel(),
            labels = labels.orEmpty().map { it.toContactLabelModel() },
            communicationMethods = communicationMethods.orEmpty().map { it.toCommunicationMethodModel() },
            notes = notes,
            address = address,
            dateOfBirth = dateOfBirth,
            preferredLanguage = preferredLanguage,
        )
}
