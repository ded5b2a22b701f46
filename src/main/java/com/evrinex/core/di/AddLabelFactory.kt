/*
 * Supplies Koin with a stateless factory that turns a scope into an AddLabel interactor backed by
 * OpportunityManagerRepository.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.AddLabel
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddLabelFactory : Function2<Scope, ParametersHolder, AddLabel> {
    /**
     * The parameters holder is ignored, and a new AddLabel is built on every call.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AddLabel = AddLabel(
            scope.get<OpportunityManagerRepository>(null, null)
    )
}
