/*
 * Carries js and css strings and copies both unchanged into a Wysiwyg model.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Wysiwyg

data class WysiwygEntity(
    val js: String,
    val css: String,
) {
    fun toModel(): Wysiwyg = Wysiwyg(
        js = this.js,
        css = this.css,
    )
}
