package com.evrinex.core.contact

/**
 * A contact-us e-mail; attachments holds the ids of the files uploaded for it.
 */
data class EmailBody(
    val message: String,
    val recipient: Int,
    val attachments: List<String> = emptyList(),
)
