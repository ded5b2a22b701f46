package com.evrinex.core.di

import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.core.translate.usecase.GetCatalogueUseCase
import org.koin.core.scope.Scope
import sh.a_2

/**
 * CatalogueRepository lives in the translate package. Koin throws here if it is not registered.
 */
internal object GetCatalogueUseCaseFactory : (Scope, a_2) -> GetCatalogueUseCase {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetCatalogueUseCase {
        return GetCatalogueUseCase(
            (scope.get<CatalogueRepository>()),
        )
    }
}
