/*
 * Koin factory function that pulls EvrinexService out of the scope and returns the implementation
 * typed only as DownloadRepository.
 */
package com.evrinex.data.di.module

import com.evrinex.core.download.DownloadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.download.DownloadRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call builds a fresh DownloadRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object DownloadRepositoryFactory : Function2<Scope, ParametersHolder, DownloadRepository> {
    /**
     * If EvrinexService cannot be resolved, scope.get throws and no repository is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadRepository {
        return DownloadRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
