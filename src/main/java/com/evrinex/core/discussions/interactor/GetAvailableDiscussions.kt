/*
 * Loads one page of available discussions through DiscussionsRepository.getAvailableDiscussions on
 * the IO dispatcher. Unlike the other discussion use cases, it is called through execute rather
 * than invoke.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAvailableDiscussions(private val repository: DiscussionsRepository) {
    suspend fun execute(page: Int): ExecutionResult<List<Discussion>> =
        withContext(Dispatchers.IO) {
            repository.getAvailableDiscussions(page)
        }
}
