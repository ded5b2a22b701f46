/*
 * Koin factory that builds FlagRepositoryImpl from FlagReasonCache and EvrinexService. Resolving
 * it also pulls in DBManager and the parser through FlagReasonCacheFactory.
 */
package com.evrinex.data.di.module

import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.repository.FlagRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagRepositoryFactory : Function2<Scope, ParametersHolder, FlagRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagRepository {
        // The cache is passed first and the service second. Params is ignored.
        return FlagRepositoryImpl(
            scope.get<FlagReasonCache>(),
            scope.get<EvrinexService>()
        )
    }
}
