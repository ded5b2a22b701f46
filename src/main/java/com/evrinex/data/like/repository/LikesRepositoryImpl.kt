/*
 * Turns each like or unlike request for a discussion, comment or message into an ExecutionResult
 * by running the matching service call inside apiCall. The six methods share one pattern, so a
 * change to error handling belongs in apiCall or toResource.
 */
package com.evrinex.data.like.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.like.LikesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class LikesRepositoryImpl(
    private val service: EvrinexService
) : LikesRepository {

    /**
     * The empty lambda passed to toResource produces Unit, so the caller learns only whether the
     * request succeeded and gets no data back.
     */
    override fun likeDiscussion(discussionId: Int): ExecutionResult<Unit> =
        apiCall { service.likeDiscussion(discussionId) }.toResource { }

    override fun unlikeDiscussion(discussionId: Int): ExecutionResult<Unit> =
        apiCall { service.unlikeDiscussion(discussionId) }.toResource { }

    override fun likeComment(commentId: Int): ExecutionResult<Unit> =
        apiCall { service.likeComment(commentId) }.toResource { }

    override fun unlikeComment(commentId: Int): ExecutionResult<Unit> =
        apiCall { service.unlikeComment(commentId) }.toResource { }

    override fun likeMessage(messageId: Int): ExecutionResult<Unit> =
        apiCall { service.likeMessage(messageId) }.toResource { }

    override fun unlikeMessage(messageId: Int): ExecutionResult<Unit> =
        apiCall { service.unlikeMessage(messageId) }.toResource { }

}
