package com.evrinex.data.di.module

import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.auth.youngliving.YoungLivingAuthRepositoryImpl
import com.evrinex.data.user.cache.RWUserCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes UnauthorizedEvrinexService, not EvrinexService, together with RWUserCache. Argument
 * order is the cache first, then the service.
 */
internal object YoungLivingAuthRepositoryFactory :
    Function2<Scope, ParametersHolder, YoungLivingAuthRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): YoungLivingAuthRepository {
        return YoungLivingAuthRepositoryImpl(
            scope.get<RWUserCache>(),
            scope.get<UnauthorizedEvrinexService>()
        )
    }
}
