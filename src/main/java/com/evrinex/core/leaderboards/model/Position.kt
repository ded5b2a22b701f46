/*
 * Pairs a ranked participant with its position, direction and participant type.
 */
package com.evrinex.core.leaderboards.model

import java.io.Serializable

data class Position(
    val position: Int,
    val participant: Participant,
    val direction: Int,
    val participantType: Leaderboard.ParticipantType,
) : Serializable
