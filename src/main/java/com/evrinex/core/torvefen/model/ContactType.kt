package com.evrinex.core.torvefen.model

/**
 * The colours are hex strings such as "#1A73E8"; a null colour falls back to the app's own.
 */
data class ContactType(
    val id: String,
    val title: String,
    val textColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
)
