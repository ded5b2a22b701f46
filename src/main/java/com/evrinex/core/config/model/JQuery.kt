/*
 * Holds the jQuery script link that Assets injects into rendered HTML.
 */
package com.evrinex.core.config.model

data class JQuery(
    val jsLink: String,
)
