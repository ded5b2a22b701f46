/*
 * Supplies Koin with a GetConfigurationUseCase built on the scope's ConfigurationRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.core.config.usecase.GetConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetConfigurationUseCaseDefinition : (Scope, ParametersHolder) -> GetConfigurationUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetConfigurationUseCase {
        // A new use case is created on each invoke, and the lookup throws if
        // ConfigurationRepository is unregistered.
        return GetConfigurationUseCase(scope.get<ConfigurationRepository>())
    }
}
