/*
 * Supplies the tag list in one non-suspending call, wrapped in an ExecutionResult.
 */
package com.evrinex.core.tag.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.model.Tag

interface TagsRepository {

    fun getTags(): ExecutionResult<List<Tag>>
}
