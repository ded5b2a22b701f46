/*
 * The membership state of a community and which actions are allowed.
 */
package com.evrinex.core.community.model

data class ParticipationStatus(
    val isParticipant: Boolean,
    val canJoin: Boolean,
    val canApply: Boolean,
    val canWithdraw: Boolean,
    val canLeave: Boolean,
)
