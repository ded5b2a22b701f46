/*
 * Declares the flag server calls behind the five flag use cases. Flagging takes a FlagBody,
 * unflagging takes only the target id, and every method is non-suspending.
 */
package com.evrinex.core.flag.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason

interface FlagRepository {
    fun flagComment(commentId: Int, body: FlagBody): ExecutionResult<Unit>
    fun flagDiscussion(discussionId: Int, body: FlagBody): ExecutionResult<Unit>
    fun getFlagReasons(): ExecutionResult<List<FlagReason>>
    fun unFlagComment(commentId: Int): ExecutionResult<Unit>
    fun unFlagDiscussion(discussionId: Int): ExecutionResult<Unit>
}
