/*
 * Discussion data source: paged lists overall and per community, one discussion by id, and
 * creation. The calls are plain blocking functions, and failures arrive as ExecutionResult values.
 */
package com.evrinex.core.discussions.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.discussions.model.DiscussionBody

interface DiscussionsRepository {
    fun getAvailableDiscussions(page: Int): ExecutionResult<List<Discussion>>
    fun getDiscussionsByCommunityId(communityId: Int, page: Int): ExecutionResult<List<Discussion>>
    fun getDiscussionById(discussionId: Int): ExecutionResult<Discussion>
    fun createDiscussion(body: DiscussionBody): ExecutionResult<Discussion>
}
