package com.evrinex.data.di.module

import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.yanbal.repository.YanbalRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves EvrinexService from the scope passed in; Koin throws here if it is undefined.
 */
internal object YanbalRepositoryDefinition : Function2<Scope, a_2, YanbalRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): YanbalRepository =
        YanbalRepositoryImpl(scope.get<EvrinexService>())
}
