/*
 * Start-up use case for the server configuration. Per ConfigurationRepository, the repository also
 * stores what it loads for ConfigurationsManager.
 */
package com.evrinex.core.config.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.repository.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests the server [Configuration] from the [ConfigurationRepository] on the IO dispatcher.
 */
class GetConfigurationUseCase(private val configurationRepository: ConfigurationRepository) {

    suspend fun execute(): ExecutionResult<Configuration> {
        return withContext(Dispatchers.IO) {
            // getConfiguration is not a suspend function, so it runs on IO, and the caller resumes
            // on its own dispatcher with the result.
            configurationRepository.getConfiguration()
        }
    }
}
