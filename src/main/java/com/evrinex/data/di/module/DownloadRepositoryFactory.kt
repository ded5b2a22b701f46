package com.evrinex.data.di.module

import com.evrinex.core.download.DownloadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.download.DownloadRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Each call builds a fresh DownloadRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object DownloadRepositoryFactory : Function2<Scope, a_2, DownloadRepository> {
    override fun invoke(scope: Scope, params: a_2): DownloadRepository {
        return DownloadRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
