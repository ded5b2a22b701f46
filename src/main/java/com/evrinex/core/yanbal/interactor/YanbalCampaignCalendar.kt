/*
 * Wraps the repository's current-campaign lookup as a one-call interactor. execute hands back the
 * repository's ExecutionResult unchanged.
 */
package com.evrinex.core.yanbal.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.model.YanbalCampaign
import com.evrinex.core.yanbal.repository.YanbalRepository

class YanbalCampaignCalendar(private val yanbalRepository: YanbalRepository) {

    /**
     * Loads the current campaign; blocks the calling thread.
     */
    fun execute(): ExecutionResult<YanbalCampaign> = yanbalRepository.getCurrentCampaign()
}
