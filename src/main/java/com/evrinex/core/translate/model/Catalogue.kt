package com.evrinex.core.translate.model

/**
 * The translations of one language: message key to translated text.
 */
data class Catalogue(
    val langCode: String,
    val messages: Map<String, String>,
)
