package com.evrinex.core.config.model

/**
 * Scripts and styles injected into the HTML content the app renders.
 */
data class Assets(
    val jQuery: JQuery? = null,
    val wysiwyg: Wysiwyg? = null,
    val youtubeScript: YoutubeScript? = null,
)
