/*
 * Task program item from the server; toModel turns a missing title or description into an empty
 * string and keeps id and cover nullable.
 */
package com.evrinex.data.program.refactor.entity

import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class TaskProgramEntity(
    val id: Int?,
    val title: String?,
    val description: String?,
    val cover: String?
) : BaseHydraEntityItem() {

    fun toModel(): TaskProgram = TaskProgram(
        id = id,
        title = title.orEmpty(),
        description = description.orEmpty(),
        cover = cover
    )
}
