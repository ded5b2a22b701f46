/*
 * Likes a message by its id through LikesRepository on the IO dispatcher and returns the
 * repository's result unchanged.
 */
package com.evrinex.core.like

import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LikeMessage(private val repository: LikesRepository) {
    suspend operator fun invoke(messageId: Int): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.likeMessage(messageId)
        }
}
