/*
 * Creates an AddContact for Koin by resolving OpportunityManagerRepository from the given scope.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddContactDefinition : Function2<Scope, ParametersHolder, AddContact> {
    /**
     * The parameters holder is never read, so arguments passed at injection time have no effect on
     * the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddContact =
        AddContact(scope.get<OpportunityManagerRepository>())
}
