package com.evrinex.core.di

import com.evrinex.core.torvovia.intercator.GetDLItemsUseCase
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same unqualified TorvoViaRepository binding as GetDLItemUseCaseFactory, and parameters
 * are likewise ignored.
 */
internal object GetDLItemsUseCaseFactory : Function2<Scope, ParametersHolder, GetDLItemsUseCase> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetDLItemsUseCase = GetDLItemsUseCase(
            scope.get<TorvoViaRepository>(null, null)
    )
}
