/*
 * A program's title, cover and task counts; nothing here keeps completedTaskCount within
 * taskCount.
 */
package com.evrinex.core.widget.model

data class ProgramProgress(
    val title: String?,
    val cover: String?,
    val taskCount: Int,
    val completedTaskCount: Int
)
