/*
 * Loads one page of a community's members through MembersRepository on the IO dispatcher and
 * returns its result unchanged. Callers use execute rather than invoke.
 */
package com.evrinex.core.members.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.members.model.Member
import com.evrinex.core.members.reposittory.MembersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityMembers(private val repository: MembersRepository) {
    suspend fun execute(communityId: Int, page: Int): ExecutionResult<List<Member>> =
        withContext(Dispatchers.IO) {
            repository.getCommunityMembers(communityId, page)
        }
}
