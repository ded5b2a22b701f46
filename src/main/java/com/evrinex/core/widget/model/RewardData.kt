package com.evrinex.core.widget.model

import com.evrinex.core.level.refactor.RewardsDataLevel

/**
 * One rewards entry: the user's current level and every level of the plan.
 */
data class RewardData(
    val level: RewardsDataLevel?,
    val levels: List<RewardsDataLevel>?
)
