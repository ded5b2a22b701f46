/*
 * Koin definition for ProfileRepository: it resolves EvrinexService and ProfileCache from the
 * scope and passes them, in that order, to ProfileRepositoryImpl. ProfileCache is requested by its
 * interface, so the registered implementation is used.
 */
package com.evrinex.data.di.module

import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.repository.ProfileRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRepositoryFactory : (Scope, ParametersHolder) -> ProfileRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileRepository {
        return ProfileRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<ProfileCache>(),
        )
    }
}
