package com.evrinex.data.di.module

import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.identity.refactor.cache.IdentityCache
import com.evrinex.data.identity.refactor.repository.IdentityRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds IdentityRepositoryImpl from EvrinexService and IdentityCache in scope. Params is
 * ignored, and both must resolve or creation fails.
 */
internal object IdentityRepositoryFactory : Function2<Scope, ParametersHolder, IdentityRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentityRepository {
        return IdentityRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<IdentityCache>()
        )
    }
}
