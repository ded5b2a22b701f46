package com.evrinex.core.badge.interactor

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [GetBadges] Use Case returns list of user's [BadgeItem].
 *
 * @property badgeRepository to provide actions required to complete the use case
 */
class GetBadges(private val badgeRepository: BadgeRepository) {

    /**
     * Executes the Use Case.
     * @param userId User ID
     * @return [ExecutionResult] list of user's badges or error
     */
    suspend fun execute(userId: Int): ExecutionResult<List<BadgeItem>> = withContext(Dispatchers.IO) {
        // Fetching badges runs on the IO dispatcher, so the main thread is not blocked. The
        // repository's list or error is returned without filtering.
        badgeRepository.getBadges(userId)
    }
}
