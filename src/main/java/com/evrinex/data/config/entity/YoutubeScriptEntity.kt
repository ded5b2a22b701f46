/*
 * Wraps one js string and copies it unchanged into a YoutubeScript model.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.YoutubeScript

data class YoutubeScriptEntity(
    val js: String,
) {
    fun toModel(): YoutubeScript = YoutubeScript(
        js = this.js
    )
}
