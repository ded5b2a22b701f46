/*
 * Koin factory function that resolves EvrinexService from the scope and returns the implementation
 * typed only as SearchRepository.
 */
package com.evrinex.data.di.module

import com.evrinex.core.search.SearchRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.search.repository.SearchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps EvrinexService from scope in a new SearchRepositoryImpl. Params is ignored.
 */
internal object SearchRepositoryFactory : Function2<Scope, ParametersHolder, SearchRepository> {
    /**
     * scope.get throws if EvrinexService has no definition reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchRepository {
        return SearchRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
