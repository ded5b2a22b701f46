package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.EditContactBody

/**
 * Body of the create and edit requests. contactType and labels are ids; avatar is an uploaded
 * file id, or the current avatar URL to keep it. customId is only sent on create, and
 * communication methods only on create: an edit changes them through their own endpoints.
 */
data class ContactRequestEntity(
    val firstName: String,
    val lastName: String?,
    val contactType: String?,
    val notes: String?,
    val address: String?,
    val labels: List<String>,
    val preferredLanguage: String?,
    val dateOfBirth: String?,
    val avatar: String?,
    val customId: String? = null,
    val communicationMethods: List<CommunicationMethodEntity>? = null,
)

fun CreateContactBody.toEntity(): ContactRequestEntity =
    ContactRequestEntity(
        firstName = firstName,
        lastName = lastName,
        contactType = contactType,
        notes = notes,
        address = address,
        labels = labels,
        preferredLanguage = preferredLanguage,
        dateOfBirth = dateOfBirth,
        avatar = avatar,
        customId = customId,
        communicationMethods = communicationMethods.map { it.toEntity() },
    )

fun EditContactBody.toEntity(): ContactRequestEntity =
    ContactRequestEntity(
        firstName = firstName,
        lastName = lastName,
        contactType = contactType,
        notes = notes,
        address = address,
        labels = labels,
        preferredLanguage = preferredLanguage,
        dateOfBirth = dateOfBirth,
        avatar = avatar,
    )
