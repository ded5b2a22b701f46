/*
 * Maps the configuration's asset links to Assets. Each of the three script entries stays null when
 * absent.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Assets

data class AssetsEntity(
    val jQuery: JQueryEntity? = null,
    val wysiwyg: WysiwygEntity? = null,
    val youtubeScript: YoutubeScriptEntity? = null,
) {
    fun toModel(): Assets = Assets(
        jQuery = this.jQuery?.toModel(),
        wysiwyg = this.wysiwyg?.toModel(),
        youtubeScript = this.youtubeScript?.toModel(),
    )
}
