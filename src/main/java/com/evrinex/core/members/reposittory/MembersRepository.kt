/*
 * Declares the paged community-members call used by GetCommunityMembers.
 */
package com.evrinex.core.members.reposittory

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.members.model.Member

interface MembersRepository {
    fun getCommunityMembers(communityId: Int, page: Int): ExecutionResult<List<Member>>
}
