/*
 * Loads all badges of a user, or one badge of that user by id, each wrapped in an execution
 * result.
 */
package com.evrinex.core.badge.repository

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.usecase.ExecutionResult

interface BadgeRepository {
    fun getBadges(userId: Int): ExecutionResult<List<BadgeItem>>
    fun getSingleBadge(userId: Int, badgeId: Int): ExecutionResult<BadgeItem>
}
