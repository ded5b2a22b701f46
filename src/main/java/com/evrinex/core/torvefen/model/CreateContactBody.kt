/*
 * Request body for a new contact. Labels and contactType are plain strings rather than
 * ContactLabel or ContactType objects.
 */
package com.evrinex.core.torvefen.model

data class CreateContactBody(
    val firstName: String,
    val lastName: String,
    val contactType: String?,
    val notes: String,
    val address: String?,
    val communicationMethods: List<CommunicationMethod>,
    val labels: List<String>,
    val customId: String,
    val preferredLanguage: String?,
    val dateOfBirth: String?,
    val avatar: String?,
)
