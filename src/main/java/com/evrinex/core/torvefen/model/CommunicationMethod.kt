package com.evrinex.core.torvefen.model

/**
 * uuid is null for a method not saved yet; oldData is the value it had when loaded.
 */
data class CommunicationMethod(
    val type: String,
    val data: String,
    val uuid: String? = null,
    val oldData: String? = null,
    val deepLink: String? = null,
)
