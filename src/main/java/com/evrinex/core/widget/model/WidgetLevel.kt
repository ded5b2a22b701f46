package com.evrinex.core.widget.model

/**
 * One level of a level widget; percents is this user's progress through it.
 */
data class WidgetLevel(
    val title: String?,
    val color: String,
    val percents: Float,
    val finished: Boolean
)

/**
 * Progress towards a level, shown as "done/end term".
 */
data class WidgetLevelProgress(
    val done: Int,
    val end: Int,
    val term: String?,
    val percents: Float
)
