package com.evrinex.data.di.module

import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.discussions.repository.DiscussionsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves EvrinexService from the scope passed in when this runs, not when the module is
 * loaded.
 */
internal object DiscussionsRepositoryDefinition : Function2<Scope, ParametersHolder, DiscussionsRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DiscussionsRepository =
        DiscussionsRepositoryImpl(scope.get<EvrinexService>())
}
