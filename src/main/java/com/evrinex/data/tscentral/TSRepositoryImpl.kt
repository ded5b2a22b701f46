/*
 * Asks the server whether a reset is required, and reads a missing or null flag as no.
 */
package com.evrinex.data.tscentral

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tscentral.TSRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class TSRepositoryImpl(private val service: EvrinexService) : TSRepository {

    /**
     * Comparing with true turns null into false, so only an explicit true answer counts.
     */
    override fun requiresReset(): ExecutionResult<Boolean> =
        apiCall { service.getRequiresReset() }.toResource { it.requiresReset == true }
}
