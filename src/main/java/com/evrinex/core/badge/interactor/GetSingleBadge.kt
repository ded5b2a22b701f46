package com.evrinex.core.badge.interactor

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The [GetSingleBadge] Use Case returns a [BadgeItem] for specified ID.
 *
 * @property badgeRepository to provide actions required to complete the use case
 */
class GetSingleBadge(private val badgeRepository: BadgeRepository) {

    /**
     * Executes the Use Case.
     *
     * @param userId User ID
     * @param badgeId Badge ID
     * @return [ExecutionResult] Badge Item or error
     */
    suspend fun execute(userId: Int, badgeId: Int): ExecutionResult<BadgeItem> = withContext(Dispatchers.IO) {
        // The lookup runs on the IO dispatcher. Both IDs go to the repository unchecked, and its
        // badge or error comes back without change.
        badgeRepository.getSingleBadge(userId, badgeId)
    }
}
