package com.evrinex.core.widget.model

/**
 * Task progress of one leaderboard's program; dtStart and dtEnd are ISO dates.
 */
data class LeaderboardTaskProgressWidgetData(
    val leaderboardTitle: String?,
    val countTasks: Int,
    val countCompleted: Int,
    val started: Boolean,
    val ended: Boolean,
    val dtStart: String?,
    val dtEnd: String?
)
