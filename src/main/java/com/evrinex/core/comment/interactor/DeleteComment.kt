/*
 * Deletes a comment by id through CommentRepository.deleteComment on the IO dispatcher. A Success
 * carries only Unit, so callers can only check the result type.
 */
package com.evrinex.core.comment.interactor

import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteComment(private val repository: CommentRepository) {
    suspend fun execute(commentId: Int): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.deleteComment(commentId)
        }
}
