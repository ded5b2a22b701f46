/*
 * Turns the device contacts of an import request into the body sent to the service, each with its
 * communication methods.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ImportContactsBody
import com.evrinex.core.torvefen.model.LocalContact

data class ImportContactsEntity(val contacts: List<ImportContactEntity>)

/**
 * customId lets the server recognise a device contact imported before.
 */
data class ImportContactEntity(
    val customId: String?,
    val firstName: String?,
    val lastName: String?,
    val notes: String?,
    val address: String?,
    val dateOfBirth: String?,
    val communicationMethods: List<CommunicationMethodEntity>,
)

fun ImportContactsBody.toEntity(): ImportContactsEntity =
    ImportContactsEntity(contacts.map { it.toImportEntity() })

private fun LocalContact.toImportEntity(): ImportContactEntity {
    // Order is phone, email, WhatsApp, then websites. An empty phone number is dropped, but empty
    // email or WhatsApp values are kept. Example: empty phone, set email, no WhatsApp and one
    // website give two methods.
    val methods = listOfNotNull(
        phoneNumber?.takeIf { it.isNotEmpty() }?.let { CommunicationMethodEntity(type = "phone", data = it) },
        email?.let { CommunicationMethodEntity(type = "email", data = it) },
        whatsAppNumber?.let { CommunicationMethodEntity(type = "whatsapp", data = it) },
    ) + websites.orEmpty().map { (type, url) -> CommunicationMethodEntity(type = type.value, data = url) }
    // note, birthDate and uniqueId are renamed to notes, dateOfBirth and customId.
    return ImportContactEntity(
        customId = uniqueId,
        firstName = firstName,
        lastName = lastName,
        notes = note,
        address = address,
        dateOfBirth = birthDate,
        communicationMethods = methods,
    )
}
