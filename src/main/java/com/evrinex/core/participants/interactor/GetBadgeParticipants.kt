/*
 * Fetches one page of a badge's participants and returns the repository's result as is.
 */
package com.evrinex.core.participants.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.participants.repository.ParticipantsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBadgeParticipants(private val repository: ParticipantsRepository) {
    suspend operator fun invoke(badgeId: Int, page: Int): ExecutionResult<Participants> =
        withContext(Dispatchers.IO) {
            // getBadgeParticipants is a plain, non-suspending function, hence the IO dispatcher.
            repository.getBadgeParticipants(badgeId, page)
        }
}
