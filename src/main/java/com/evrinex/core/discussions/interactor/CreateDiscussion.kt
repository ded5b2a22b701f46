/*
 * Creates a discussion from a DiscussionBody through DiscussionsRepository.createDiscussion on the
 * IO dispatcher. The body lists community ids as strings, and a Success carries the Discussion the
 * repository returns.
 */
package com.evrinex.core.discussions.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody
import com.evrinex.core.discussions.repository.DiscussionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDiscussion(private val repository: DiscussionsRepository) {
    suspend operator fun invoke(body: DiscussionBody): ExecutionResult<Discussion> =
        withContext(Dispatchers.IO) {
            repository.createDiscussion(body)
        }
}
