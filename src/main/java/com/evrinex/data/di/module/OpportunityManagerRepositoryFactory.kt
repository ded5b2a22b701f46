/*
 * A Koin factory that assembles OpportunityManagerRepositoryImpl from the TorveFenAPI and
 * LocalContactsProvider bindings. It exposes the result as OpportunityManagerRepository.
 */
package com.evrinex.data.di.module

import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.torvefen.OpportunityManagerRepositoryImpl
import com.evrinex.data.torvefen.remote.TorveFenAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpportunityManagerRepositoryFactory : (
        Scope,
        ParametersHolder,
) -> OpportunityManagerRepository {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OpportunityManagerRepository {
        // In KoinDataModule, TorveFenAPI is created from the authorized Retrofit, so remote calls
        // go through the authorized client. Both dependencies are singles that other consumers
        // share.
        return OpportunityManagerRepositoryImpl(
            apiService = scope.get<TorveFenAPI>(),
            localContactsProvider = scope.get<LocalContactsProvider>(),
        )
    }
}
