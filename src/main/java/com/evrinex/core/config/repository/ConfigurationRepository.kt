package com.evrinex.core.config.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration

interface ConfigurationRepository {

    /**
     * Loads the configuration from the server and stores it for ConfigurationsManager.
     */
    fun getConfiguration(): ExecutionResult<Configuration>
}
