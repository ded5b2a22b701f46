/*
 * Maps one grouped-list entry of the user tasks answer to its core model, converting the program
 * and each task.
 */
package com.evrinex.data.task.refactor.entity

import com.evrinex.core.task.refactor.model.UserTaskGrouped
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

/**
 * One program of the grouped list with the first page of its user tasks.
 */
data class UserTaskGroupedEntity(
    val task_program: TaskProgramEntity?,
    val user_tasks: List<UserTaskEntity>?,
    val active_tasks_count: Int?,
    val completed_tasks_count: Int?,
    val tasks_left_count: Int?
) {
    /**
     * user_tasks stays null when absent rather than becoming empty, and the three counts pass
     * through as nullable.
     */
    fun toModel(): UserTaskGrouped = UserTaskGrouped(
        taskProgram = task_program?.toModel(),
        combinedTaskList = user_tasks?.map(UserTaskEntity::toModel),
        activeTasksCount = active_tasks_count,
        completedTasksCount = completed_tasks_count,
        tasksLeftCount = tasks_left_count
    )
}
