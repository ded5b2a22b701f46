/*
 * Koin factory producing LoadContacts from the unqualified OpportunityManagerRepository binding.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadContactsFactory : Function2<Scope, ParametersHolder, LoadContacts> {
    /**
     * Builds a new LoadContacts per call, and the injection parameters holder is not consulted.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): LoadContacts = LoadContacts(
            scope.get<OpportunityManagerRepository>(null, null),
    )
}
