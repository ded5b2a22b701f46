/*
 * Maps the user's participation flags in a community to ParticipationStatus. Every flag defaults
 * to false, so an absent key reads as not a participant and no action allowed.
 */
package com.evrinex.data.community.entity

import com.evrinex.core.community.model.ParticipationStatus

data class ParticipationStatusEntity(
    val is_participant: Boolean = false,
    val can_join: Boolean = false,
    val can_apply: Boolean = false,
    val can_withdraw: Boolean = false,
    val can_leave: Boolean = false,
) {
    fun toModel(): ParticipationStatus = ParticipationStatus(
        isParticipant = is_participant,
        canJoin = can_join,
        canApply = can_apply,
        canWithdraw = can_withdraw,
        canLeave = can_leave,
    )
}
