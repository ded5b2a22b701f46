package com.evrinex.data.di.module

import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.language.repository.LanguagesRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Each call builds a fresh LanguagesRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object LanguagesRepositoryFactory : Function2<Scope, a_2, LanguagesRepository> {
    override fun invoke(scope: Scope, params: a_2): LanguagesRepository {
        return LanguagesRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
