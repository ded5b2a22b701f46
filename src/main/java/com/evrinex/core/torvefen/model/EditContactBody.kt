/*
 * Request body for changing an existing contact.
 */
package com.evrinex.core.torvefen.model

data class EditContactBody(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val contactType: String?,
    val notes: String,
    val address: String,
    val communicationMethods: List<CommunicationMethod>,
    val labels: List<String>,
    val preferredLanguage: String?,
    val dateOfBirth: String?,
    val avatar: String?,
) {
    /**
     * Returns the same value as id, under a second name.
     */
    val vcardId: String get() = id
}
