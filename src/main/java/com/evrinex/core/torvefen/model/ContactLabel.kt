package com.evrinex.core.torvefen.model

import java.io.Serializable

/**
 * Serializable so it can travel in a parcelled contact.
 */
data class ContactLabel(
    val id: String,
    val title: String,
) : Serializable
