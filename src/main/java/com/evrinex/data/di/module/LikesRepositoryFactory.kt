/*
 * Koin factory function that gets EvrinexService from the scope and returns the implementation
 * typed only as LikesRepository.
 */
package com.evrinex.data.di.module

import com.evrinex.core.like.LikesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.like.repository.LikesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps EvrinexService from scope in a new LikesRepositoryImpl. Params is ignored.
 */
internal object LikesRepositoryFactory : Function2<Scope, ParametersHolder, LikesRepository> {
    /**
     * If the service is not registered, scope.get throws and no repository is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LikesRepository {
        return LikesRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
