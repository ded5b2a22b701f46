/*
 * Implements ParticipantsRepository by calling EvrinexService through apiCall and turning each
 * response into a Participants model with toResource. Both methods map every collection entry with
 * toModel and copy the server's total item count alongside the list.
 */
package com.evrinex.data.participants

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class ParticipantsRepositoryImpl(
    private val evrinexService: EvrinexService
) : ParticipantsRepository {

    /**
     * url, page and nameFilter go to the service unchanged; the mapping runs only inside
     * toResource, on the response.
     */
    override fun getParticipants(
        url: String,
        page: Int,
        nameFilter: String?,
    ): ExecutionResult<Participants> {
        return apiCall {
            evrinexService.getParticipants(url, page, nameFilter)
        }.toResource { response ->
            Participants(
                participants = response.hydraCollection.map { it.toModel() },
                totalItems = response.totalItemsCount
            )
        }
    }

    /**
     * Uses the same mapping as getParticipants, but the list is chosen by badge id and takes no
     * name filter.
     */
    override fun getBadgeParticipants(
        badgeId: Int,
        page: Int
    ): ExecutionResult<Participants> =
        apiCall {
            evrinexService.getBadgeParticipants(badgeId, page)
        }.toResource { response ->
            Participants(
                participants = response.hydraCollection.map { it.toModel() },
                totalItems = response.totalItemsCount
            )
        }
}
