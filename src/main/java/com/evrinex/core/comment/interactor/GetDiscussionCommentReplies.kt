/*
 * Loads one page of replies to a comment under a discussion. Both ids and the page go unchanged to
 * CommentRepository.getDiscussionCommentReplies, which is called on the IO dispatcher.
 */
package com.evrinex.core.comment.interactor

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDiscussionCommentReplies(private val repository: CommentRepository) {
    suspend fun execute(discussionId: Int, commentId: Int, page: Int): ExecutionResult<List<Comment>> =
        withContext(Dispatchers.IO) {
            repository.getDiscussionCommentReplies(discussionId, commentId, page)
        }
}
