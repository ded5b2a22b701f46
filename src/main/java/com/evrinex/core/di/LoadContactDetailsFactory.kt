/*
 * Builds LoadContactDetails for Koin over OpportunityManagerRepository, the repository behind the
 * contact and event interactors in this package.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadContactDetailsFactory : Function2<Scope, ParametersHolder, LoadContactDetails> {
    /**
     * The parameters argument exists only to match Koin's definition signature and is never read.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LoadContactDetails = LoadContactDetails(
            scope.get<OpportunityManagerRepository>(null, null)
    )
}
