/*
 * Builds a CurrentProfileManager for Koin from the ProfileCache in the resolving scope. The
 * object's function type matches Koin's Scope.(ParametersHolder) -> T definition shape, and the
 * parameters argument goes unused.
 */
package com.evrinex.data.di.module

import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.profile.refactor.ProfileCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentProfileManagerFactory : (Scope, ParametersHolder) -> CurrentProfileManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CurrentProfileManager {
        // Resolves only ProfileCache; unlike ProfileRepositoryFactory, no EvrinexService is
        // needed here.
        return CurrentProfileManager(
            scope.get<ProfileCache>(),
        )
    }
}
