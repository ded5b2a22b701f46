package com.evrinex.core.widget.model

/**
 * A recipient the contact-us e-mail can go to; isChecked marks the selected one.
 */
data class EmailRecipient(
    val id: Int,
    val title: String?,
    var isChecked: Boolean = false
)
