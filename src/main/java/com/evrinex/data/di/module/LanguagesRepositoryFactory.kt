/*
 * Koin factory function that resolves EvrinexService from the scope and returns the implementation
 * typed only as LanguagesRepository.
 */
package com.evrinex.data.di.module

import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.language.repository.LanguagesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call builds a fresh LanguagesRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object LanguagesRepositoryFactory : Function2<Scope, ParametersHolder, LanguagesRepository> {
    /**
     * Creation fails with a Koin resolution error if no EvrinexService definition is reachable
     * from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LanguagesRepository {
        return LanguagesRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
