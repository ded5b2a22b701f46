/*
 * Koin factory that wires MarkEventAsDone to OpportunityManagerRepository, the same repository
 * behind the contact-loading interactors.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.MarkEventAsDone
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkEventAsDoneFactory : Function2<Scope, ParametersHolder, MarkEventAsDone> {
    /**
     * Ignores the parameters holder and passes null for both qualifier and parameters, so only the
     * default repository definition is used.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MarkEventAsDone = MarkEventAsDone(
            scope.get<OpportunityManagerRepository>(null, null)
    )
}
