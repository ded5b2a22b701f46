/*
 * Describes one user task as read from JSON, with nested task, title pair and history record
 * shapes, and converts each into its core model. The snake_case property names are the JSON keys
 * Gson writes and reads in the grouped-task cache. Each toModel calls the toModel of its children,
 * and most missing strings and lists become empty ones on the way.
 */
package com.evrinex.data.task.refactor.entity

import com.evrinex.core.task.refactor.model.ActionTitle
import com.evrinex.core.task.refactor.model.HistoryRecord
import com.evrinex.core.task.refactor.model.Task
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.common.entity.BaseHydraEntityItem
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

/**
 * A null status means the task is still locked for the user.
 */
data class UserTaskEntity(
    val id: Int,
    val title: String?,
    val summary: String?,
    val cover_url: String?,
    val status: String?,
    val due_date: String?,
    val cooldown_until: String?,
    val finished: Boolean,
    val featured: Boolean,
    val recurring: Boolean,
    val score: Int,
    val points_awarded: Int,
    val fail_reason: String?,
    val unlocking_clues: String?,
    val show_unlocking_clues: Boolean,
    val workflow_transitions: List<String>?,
    val action_titles: List<ActionTitleEntity>?,
    val status_titles: List<ActionTitleEntity>?,
    val tags: List<String>?,
    val history_records: List<HistoryRecordEntity>?,
    val task: TaskEntity?,
    val task_program: TaskProgramEntity?
) : BaseHydraEntityItem() {

    /**
     * Kept nullable: title, cover_url, status, cooldown_until and fail_reason, so a null status
     * still marks a locked task; summary, due_date, unlocking_clues and every list become empty
     * instead. Renamed: score to scores and recurring to isRecurring.
     */
    fun toModel(): UserTask = UserTask(
        id = id,
        hydraId = hydraId,
        title = title,
        summary = summary.orEmpty(),
        coverUrl = cover_url,
        status = status,
        dueDate = due_date.orEmpty(),
        cooldownUntil = cooldown_until,
        finished = finished,
        featured = featured,
        isRecurring = recurring,
        scores = score,
        pointsAwarded = points_awarded,
        failReason = fail_reason,
        unlockingClues = unlocking_clues.orEmpty(),
        showUnlockingClues = show_unlocking_clues,
        workflowTransitions = workflow_transitions.orEmpty(),
        actionTitles = action_titles.orEmpty().map(ActionTitleEntity::toModel),
        statusTitles = status_titles.orEmpty().map(ActionTitleEntity::toModel),
        tags = tags.orEmpty(),
        historyRecords = history_records.orEmpty().map(HistoryRecordEntity::toModel),
        task = task?.toModel(),
        taskProgram = task_program?.toModel()
    )
}

data class TaskEntity(
    val id: Int?,
    val status_titles: List<ActionTitleEntity>?,
    val action_titles: List<ActionTitleEntity>?,
    val task_program: TaskProgramEntity?
) : BaseHydraEntityItem() {

    /**
     * Unlike UserTaskEntity, the id may be null and is passed through as is.
     */
    fun toModel(): Task = Task(
        id = id,
        program = task_program?.toModel(),
        statusTitles = status_titles.orEmpty().map(ActionTitleEntity::toModel),
        actionTitles = action_titles.orEmpty().map(ActionTitleEntity::toModel)
    )
}

data class ActionTitleEntity(
    val key: String?,
    val value: String?
) {
    /**
     * A missing key or value becomes an empty string, so the pair always exists.
     */
    fun toModel(): ActionTitle = ActionTitle(key.orEmpty(), value.orEmpty())
}

data class HistoryRecordEntity(
    val status: String?,
    val created_at: String?
) {
    /**
     * Both fields pass through unchanged, nulls included.
     */
    fun toModel(): HistoryRecord = HistoryRecord(status, created_at)
}
