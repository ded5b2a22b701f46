package com.evrinex.data.di.module

import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.yanbal.repository.YanbalRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves EvrinexService from the scope passed in; Koin throws here if it is undefined.
 */
internal object YanbalRepositoryDefinition : Function2<Scope, ParametersHolder, YanbalRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): YanbalRepository =
        YanbalRepositoryImpl(scope.get<EvrinexService>())
}
