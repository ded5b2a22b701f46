package com.evrinex.data.di.module

import com.evrinex.core.badge.repository.BadgeRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.repository.BadgeRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Both the service and BadgesCache must resolve; through BadgesCacheDefinition that also needs
 * DBManager and the parser.
 */
internal object BadgeRepositoryDefinition : Function2<Scope, a_2, BadgeRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): BadgeRepository =
        BadgeRepositoryImpl(scope.get<EvrinexService>(), scope.get<BadgesCache>())
}
