package com.evrinex.data.di.module

import com.evrinex.core.search.SearchRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.search.repository.SearchRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Wraps EvrinexService from scope in a new SearchRepositoryImpl. Params is ignored.
 */
internal object SearchRepositoryFactory : Function2<Scope, a_2, SearchRepository> {
    override fun invoke(scope: Scope, params: a_2): SearchRepository {
        return SearchRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
