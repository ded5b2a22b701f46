/*
 * Maps the jQuery script entry to JQuery, renaming js to jsLink.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.JQuery

data class JQueryEntity(
    val js: String,
) {
    fun toModel(): JQuery = JQuery(
        jsLink = this.js
    )
}
