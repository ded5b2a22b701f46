/*
 * Declares paired like and unlike calls for discussions, comments and messages. Each takes only
 * the target id and returns ExecutionResult.
 */
package com.evrinex.core.like

import com.evrinex.core.common.usecase.ExecutionResult

interface LikesRepository {
    fun likeDiscussion(discussionId: Int): ExecutionResult<Unit>
    fun unlikeDiscussion(discussionId: Int): ExecutionResult<Unit>
    fun likeComment(commentId: Int): ExecutionResult<Unit>
    fun unlikeComment(commentId: Int): ExecutionResult<Unit>
    fun likeMessage(messageId: Int): ExecutionResult<Unit>
    fun unlikeMessage(messageId: Int): ExecutionResult<Unit>
}
