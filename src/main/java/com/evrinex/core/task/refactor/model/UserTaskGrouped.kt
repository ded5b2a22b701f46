package com.evrinex.core.task.refactor.model

import com.evrinex.core.program.refactor.model.TaskProgram

/**
 * One program with its tasks. The featured block is a group the app builds itself, the only one
 * with a featuredTasksCount.
 */
data class UserTaskGrouped(
    val taskProgram: TaskProgram? = null,
    var combinedTaskList: List<UserTask>? = null,
    val activeTasksCount: Int? = null,
    val completedTasksCount: Int? = null,
    val tasksLeftCount: Int? = null,
    val featuredTasksCount: Int? = null,
    var isExpanded: Boolean = false
) {
    val isFeaturedTasksBlock: Boolean
        get() = featuredTasksCount != null
}
