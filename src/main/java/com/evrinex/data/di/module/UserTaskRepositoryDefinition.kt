/*
 * Builds the UserTaskRepository from the UserTaskCache and the EvrinexService resolved from the
 * scope, which links the cache to the service.
 */
package com.evrinex.data.di.module

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.repository.UserTaskRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTaskRepositoryDefinition : Function2<Scope, ParametersHolder, UserTaskRepository> {
    /**
     * UserTaskCacheDefinition can supply the cache, which in turn needs DBManager and
     * UserTaskCacheDataParser.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserTaskRepository =
        UserTaskRepositoryImpl(
            scope.get<UserTaskCache>(),
            scope.get<EvrinexService>(),
        )
}
