package com.evrinex.core.yanbal.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.model.YanbalCampaign

interface YanbalRepository {

    /**
     * The campaign running now; the call blocks the calling thread.
     */
    fun getCurrentCampaign(): ExecutionResult<YanbalCampaign>
}
