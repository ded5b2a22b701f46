package com.evrinex.core.level.refactor

import com.evrinex.core.widget.model.Prize
import java.io.Serializable

/**
 * A rewards level: the PV goal, the PV gathered so far and the prizes it unlocks.
 */
data class RewardsDataLevel(
    val levelDescription: String?,
    val levelComment: String?,
    val levelGoal: Float?,
    val levelAccumulatedPv: Float?,
    val isCurrentLevel: Boolean,
    val isCompletedLevel: Boolean,
    val prizes: List<Prize>?
) : Serializable
