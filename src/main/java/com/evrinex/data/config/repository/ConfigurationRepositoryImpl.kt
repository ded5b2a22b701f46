/*
 * Fetches the configuration from the service, stores it through the cache and returns the mapped
 * model.
 */
package com.evrinex.data.config.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.config.cache.ConfigurationCache

class ConfigurationRepositoryImpl(
    private val service: EvrinexService,
    private val configurationCache: ConfigurationCache
) : ConfigurationRepository {

    /**
     * The result carries the server's navigation version; the cache keeps the one already loaded.
     */
    override fun getConfiguration(): ExecutionResult<Configuration> =
        apiCall { service.getConfiguration() }.toResource {
            // it is still the unchanged server entity, so the model built on the next line comes
            // from it and not from the cache's copy.
            configurationCache.put(it)
            it.toModel()
        }
}
