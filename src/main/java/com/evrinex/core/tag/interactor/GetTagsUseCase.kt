/*
 * Loads the tag list from the TagsRepository on Dispatchers.IO and returns its ExecutionResult
 * unchanged; it takes no filter and is called through execute.
 */
package com.evrinex.core.tag.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.model.Tag
import com.evrinex.core.tag.repository.TagsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTagsUseCase(
    private val tagsRepository: TagsRepository
) {
    suspend fun execute(): ExecutionResult<List<Tag>> = withContext(Dispatchers.IO) {
        tagsRepository.getTags()
    }
}
