/*
 * Converts communication methods between JSON shape and core model, both ways.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.CommunicationMethod

/**
 * deepLink, when the server sends one, holds "{text}" where the message goes.
 */
data class CommunicationMethodEntity(
    val id: String? = null,
    val type: String? = null,
    val data: String? = null,
    val deepLink: String? = null,
) {
    /**
     * Example: data null gives data "" but oldData null; the id becomes uuid.
     */
    fun toCommunicationMethodModel(): CommunicationMethod =
        CommunicationMethod(
            type = type.orEmpty(),
            data = data.orEmpty(),
            uuid = id,
            oldData = data,
            deepLink = deepLink,
        )
}

/**
 * Only type and data are copied; id and deepLink stay null.
 */
fun CommunicationMethod.toEntity(): CommunicationMethodEntity =
    CommunicationMethodEntity(type = type, data = data)
