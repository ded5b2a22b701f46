package com.evrinex.data.di.module

import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.discussions.repository.DiscussionsRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves EvrinexService from the scope passed in when this runs, not when the module is
 * loaded.
 */
internal object DiscussionsRepositoryDefinition : Function2<Scope, a_2, DiscussionsRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): DiscussionsRepository =
        DiscussionsRepositoryImpl(scope.get<EvrinexService>())
}
