/*
 * Creates GetCatalogueUseCase for Koin, handing it the CatalogueRepository resolved from the given
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCatalogueUseCaseFactory : (Scope, ParametersHolder) -> GetCatalogueUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetCatalogueUseCase {
        // The CatalogueRepository must already be registered when this runs; parameters are
        // unused.
        return GetCatalogueUseCase(
            (scope.get<CatalogueRepository>()),
        )
    }
}
