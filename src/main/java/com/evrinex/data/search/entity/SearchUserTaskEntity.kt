/*
 * Search hit for a user task: the task and an optional image holder, each converted on its own and
 * left null when absent.
 */
package com.evrinex.data.search.entity

import com.evrinex.core.search.model.SearchResultModel
import com.evrinex.core.search.model.SearchResultUserTask
import com.evrinex.data.task.refactor.entity.UserTaskEntity

data class SearchUserTaskEntity(
    val userTask: UserTaskEntity?,
    val resultModel: SearchResultModelEntity?
) {
    fun toModel() = SearchResultUserTask(userTask?.toModel(), resultModel?.toModel())
}

data class SearchResultModelEntity(
    val imageUrl: String?
) {
    fun toModel() = SearchResultModel(imageUrl)
}
