package com.evrinex.core.participants.model

import com.evrinex.core.leaderboards.model.Participant

/**
 * One page of participants. totalItems counts the whole set, not only this page.
 */
data class Participants(
    val participants: List<Participant>,
    val totalItems: Int,
)
