/*
 * A contact with its name parts, type, labels, communication methods and optional details. Only
 * id, labels and methods are non-null.
 */
package com.evrinex.core.torvefen.model

data class Contact(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val contactType: ContactType?,
    val labels: List<ContactLabel>,
    val communicationMethods: List<CommunicationMethod>,
    val notes: String?,
    val address: String?,
    val dateOfBirth: String?,
    val preferredLanguage: String?,
)
