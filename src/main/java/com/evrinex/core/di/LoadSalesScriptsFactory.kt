package com.evrinex.core.di

import com.evrinex.core.oppmansalesscript.interactor.LoadSalesScripts
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends on TorveFenZenneNixRepository, a separate binding from the OpportunityManagerRepository
 * used by the contact interactors.
 */
internal object LoadSalesScriptsFactory : Function2<Scope, ParametersHolder, LoadSalesScripts> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LoadSalesScripts = LoadSalesScripts(
            scope.get<TorveFenZenneNixRepository>(null, null)
    )
}
