package com.evrinex.data.di.module

import com.evrinex.core.like.LikesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.like.repository.LikesRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Wraps EvrinexService from scope in a new LikesRepositoryImpl. Params is ignored.
 */
internal object LikesRepositoryFactory : Function2<Scope, a_2, LikesRepository> {
    override fun invoke(scope: Scope, params: a_2): LikesRepository {
        return LikesRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
