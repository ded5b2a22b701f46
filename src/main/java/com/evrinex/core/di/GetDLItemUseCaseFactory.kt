package com.evrinex.core.di

import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvovia.repository.TorvoViaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GetDLItemUseCase from the default TorvoViaRepository binding and ignores any injection
 * parameters.
 */
internal object GetDLItemUseCaseFactory : Function2<Scope, ParametersHolder, GetDLItemUseCase> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetDLItemUseCase = GetDLItemUseCase(
            scope.get<TorvoViaRepository>(null, null)
    )
}
