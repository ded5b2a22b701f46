/*
 * Reads the current campaign through the service. apiCall wraps the request, and toResource turns
 * the entity into a YanbalCampaign inside an ExecutionResult.
 */
package com.evrinex.data.yanbal.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.model.YanbalCampaign
import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class YanbalRepositoryImpl(private val service: EvrinexService) : YanbalRepository {

    override fun getCurrentCampaign(): ExecutionResult<YanbalCampaign> =
        apiCall { service.getYanbalCurrentCampaign() }.toResource { it.toModel() }
}
