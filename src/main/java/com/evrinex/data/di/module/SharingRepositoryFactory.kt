package com.evrinex.data.di.module

import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.sharing.repository.SharingRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Each call builds a fresh SharingRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object SharingRepositoryFactory : Function2<Scope, a_2, SharingRepository> {
    override fun invoke(scope: Scope, params: a_2): SharingRepository {
        return SharingRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
