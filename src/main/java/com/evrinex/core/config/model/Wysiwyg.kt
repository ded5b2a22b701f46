package com.evrinex.core.config.model

/**
 * Links to the script and the style sheet of the editor that wrote the HTML content.
 */
data class Wysiwyg(
    val js: String,
    val css: String,
) {
    val jsLink: String
        get() = js

    val cssLink: String
        get() = css
}
