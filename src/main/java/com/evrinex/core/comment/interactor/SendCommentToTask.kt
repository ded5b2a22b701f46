/*
 * Posts a comment to a user task through CommentRepository.sendCommentToTask on the IO dispatcher.
 * Setting parentId in the CommentBody sends it as a reply to that comment, and the returned
 * Comment comes back unchanged.
 */
package com.evrinex.core.comment.interactor

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentBody
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendCommentToTask(private val repository: CommentRepository) {
    suspend fun execute(userTaskId: Int, body: CommentBody): ExecutionResult<Comment> =
        withContext(Dispatchers.IO) {
            repository.sendCommentToTask(userTaskId, body)
        }
}
