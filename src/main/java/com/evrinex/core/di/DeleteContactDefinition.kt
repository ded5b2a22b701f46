/*
 * Builds a DeleteContact for Koin from the scope's OpportunityManagerRepository, the same
 * repository type that the add, edit and import contact definitions resolve.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.DeleteContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteContactDefinition : Function2<Scope, ParametersHolder, DeleteContact> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteContact =
        DeleteContact(scope.get<OpportunityManagerRepository>())
}
