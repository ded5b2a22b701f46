/*
 * Supplies Koin with a factory for CreateShareDLScriptEvent, wired to the same
 * OpportunityManagerRepository binding as the contact interactors rather than to a script
 * repository.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.CreateShareDLScriptEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateShareDLScriptEventFactory : Function2<Scope, ParametersHolder,
        CreateShareDLScriptEvent> {
    /**
     * Both nulls mean no qualifier and no parameters, so only the default binding matches; if none
     * is registered, Koin throws at resolution.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CreateShareDLScriptEvent =
            CreateShareDLScriptEvent(
                    scope.get<OpportunityManagerRepository>(null,
                            null)
            )
}
