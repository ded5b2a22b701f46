/*
 * Comment data source with two parallel sets of calls, one keyed by discussionId and one by
 * userTaskId. Each set has a paged list, an unpaged preview, paged replies under a commentId, and
 * a send. Only deleteComment is shared between them, and it needs just the comment id. None of the
 * methods suspend; the interactors call them on the IO dispatcher.
 */
package com.evrinex.core.comment.repository

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentBody
import com.evrinex.core.common.usecase.ExecutionResult

interface CommentRepository {
    fun getDiscussionComments(discussionId: Int, page: Int): ExecutionResult<List<Comment>>
    fun getDiscussionCommentsPreview(discussionId: Int): ExecutionResult<List<Comment>>
    fun getDiscussionCommentReplies(discussionId: Int, commentId: Int, page: Int): ExecutionResult<List<Comment>>
    fun sendCommentToDiscussion(discussionId: Int, body: CommentBody): ExecutionResult<Comment>
    fun getTaskComments(userTaskId: Int, page: Int): ExecutionResult<List<Comment>>
    fun getTaskCommentsPreview(userTaskId: Int): ExecutionResult<List<Comment>>
    fun getTaskCommentReplies(userTaskId: Int, commentId: Int, page: Int): ExecutionResult<List<Comment>>
    fun sendCommentToTask(userTaskId: Int, body: CommentBody): ExecutionResult<Comment>
    fun deleteComment(commentId: Int): ExecutionResult<Unit>
}
