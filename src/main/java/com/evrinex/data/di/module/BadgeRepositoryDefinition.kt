/*
 * Builds a BadgeRepositoryImpl for Koin from the EvrinexService and the BadgesCache, both resolved
 * from the scope it is invoked with.
 */
package com.evrinex.data.di.module

import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.repository.BadgeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgeRepositoryDefinition : Function2<Scope, ParametersHolder, BadgeRepository> {
    /**
     * The parameters go unused, and either lookup throws if its type has no definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BadgeRepository =
        BadgeRepositoryImpl(scope.get<EvrinexService>(), scope.get<BadgesCache>())
}
