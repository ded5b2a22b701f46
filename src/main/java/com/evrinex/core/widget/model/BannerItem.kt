package com.evrinex.core.widget.model

/**
 * A banner slide: its image and the link it opens.
 */
data class BannerItem(
    val title: String?,
    val url: String?,
    val banner: WidgetIcon?
)
