/*
 * Comment access for two kinds of thread, discussions and user tasks, each with the same four
 * operations: a page of comments, a preview, a page of replies to one comment, and posting. Each
 * call is one blocking request through apiCall, whose hydra collection or single entity is mapped
 * to core Comments. deleteComment takes only the comment id.
 */
package com.evrinex.data.comment.repository

import com.evrinex.core.comment.model.Comment
import com.evrinex.core.comment.model.CommentBody
import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.comment.entity.CommentEntity
import com.evrinex.data.comment.entity.toEntity
import com.evrinex.data.common.network.refactor.apiCall

/**
 * Previews are the first page of comments.
 */
class CommentRepositoryImpl(private val service: EvrinexService) : CommentRepository {

    /**
     * Pagination links in the response are dropped; only the page's items are returned.
     */
    override fun getDiscussionComments(discussionId: Int, page: Int): ExecutionResult<List<Comment>> =
        apiCall { service.getDiscussionComments(discussionId, page) }
            .toResource { it.hydraCollection.map(CommentEntity::toModel) }

    /**
     * A preview is an ordinary page-1 request, so it holds as many comments as the server puts on
     * one page.
     */
    override fun getDiscussionCommentsPreview(discussionId: Int): ExecutionResult<List<Comment>> =
        getDiscussionComments(discussionId, 1)

    /**
     * Both the discussion id and the parent comment id go into the request; page counts within
     * that comment's replies.
     */
    override fun getDiscussionCommentReplies(discussionId: Int, commentId: Int, page: Int): ExecutionResult<List<Comment>> =
        apiCall { service.getDiscussionCommentReplies(discussionId, commentId, page) }
            .toResource { it.hydraCollection.map(CommentEntity::toModel) }

    /**
     * parentId in the body goes out unchanged; the result is mapped from the comment the server
     * returns.
     */
    override fun sendCommentToDiscussion(discussionId: Int, body: CommentBody): ExecutionResult<Comment> =
        apiCall { service.sendCommentToDiscussion(discussionId, body.toEntity()) }
            .toResource { it.toModel() }

    override fun getTaskComments(userTaskId: Int, page: Int): ExecutionResult<List<Comment>> =
        apiCall { service.getTaskComments(userTaskId, page) }
            .toResource { it.hydraCollection.map(CommentEntity::toModel) }

    /**
     * Same page-1 request as the discussion preview, for a user task.
     */
    override fun getTaskCommentsPreview(userTaskId: Int): ExecutionResult<List<Comment>> =
        getTaskComments(userTaskId, 1)

    /**
     * The task counterpart of getDiscussionCommentReplies.
     */
    override fun getTaskCommentReplies(userTaskId: Int, commentId: Int, page: Int): ExecutionResult<List<Comment>> =
        apiCall { service.getTaskCommentReplies(userTaskId, commentId, page) }
            .toResource { it.hydraCollection.map(CommentEntity::toModel) }

    override fun sendCommentToTask(userTaskId: Int, body: CommentBody): ExecutionResult<Comment> =
        apiCall { service.sendCommentToTask(userTaskId, body.toEntity()) }
            .toResource { it.toModel() }

    /**
     * Success carries Unit whatever the body; a 204 with no body also counts as success in
     * apiCall.
     */
    override fun deleteComment(commentId: Int): ExecutionResult<Unit> =
        apiCall { service.deleteComment(commentId) }.toResource { }
}
