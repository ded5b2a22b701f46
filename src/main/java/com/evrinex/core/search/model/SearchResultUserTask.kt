package com.evrinex.core.search.model

import com.evrinex.core.task.refactor.model.UserTask

/**
 * A task found by the search: the user's task and the search hit that holds its cover image.
 */
data class SearchResultUserTask(
    val userTask: UserTask?,
    val resultModel: SearchResultModel?
)

/**
 * The search hit itself, as the search index describes it.
 */
data class SearchResultModel(
    val imageUrl: String?
)
