package com.evrinex.data.di.module

import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.profile.refactor.ProfileCache

import org.koin.core.scope.Scope

import sh.a_2

internal object CurrentProfileManagerFactory : (Scope, a_2) -> CurrentProfileManager {
    override fun invoke(scope: Scope, parametersHolder: a_2): CurrentProfileManager {
        // Resolves only ProfileCache; unlike ProfileRepositoryFactory, no EvrinexService is
        // needed here.
        return CurrentProfileManager(
            scope.get<ProfileCache>(),
        )
    }
}
