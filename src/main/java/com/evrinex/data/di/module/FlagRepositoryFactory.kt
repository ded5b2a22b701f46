package com.evrinex.data.di.module

import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.flag.cache.FlagReasonCache
import com.evrinex.data.flag.repository.FlagRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * FlagReasonCache resolves first, and it in turn needs DBManager and its parser.
 */
internal object FlagRepositoryFactory : Function2<Scope, a_2, FlagRepository> {
    override fun invoke(scope: Scope, params: a_2): FlagRepository {
        return FlagRepositoryImpl(
            scope.get<FlagReasonCache>(),
            scope.get<EvrinexService>()
        )
    }
}
