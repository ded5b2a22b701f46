/*
 * Holds the YouTube script entry of Assets in js.
 */
package com.evrinex.core.config.model

data class YoutubeScript(
    val js: String,
)
