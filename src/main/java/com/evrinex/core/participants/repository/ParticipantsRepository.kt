/*
 * Declares the synchronous page loaders behind GetParticipants and GetBadgeParticipants; each
 * returns one Participants page.
 */
package com.evrinex.core.participants.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants

interface ParticipantsRepository {
    fun getParticipants(url: String, page: Int, nameFilter: String?): ExecutionResult<Participants>
    fun getBadgeParticipants(badgeId: Int, page: Int): ExecutionResult<Participants>
}
