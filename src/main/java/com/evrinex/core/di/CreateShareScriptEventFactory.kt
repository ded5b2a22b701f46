package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.CreateShareScriptEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Although this is a script event, it resolves OpportunityManagerRepository rather than
 * TorveFenZenneNixRepository, so that binding must exist.
 */
internal object CreateShareScriptEventFactory : Function2<Scope, ParametersHolder,
        CreateShareScriptEvent> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CreateShareScriptEvent =
            CreateShareScriptEvent(
                    scope.get<OpportunityManagerRepository>(null,
                            null)
            )
}
