/*
 * Koin definition for NotificationConfigRepository that resolves an EvrinexService and a
 * NotificationConfigCache and hands both to NotificationConfigRepositoryImpl. Because it asks for
 * the NotificationConfigCache interface, it uses whatever implementation is registered, such as
 * the one from NotificationConfigCacheFactory.
 */
package com.evrinex.data.di.module

import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.repository.NotificationConfigRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationConfigRepositoryFactory : (Scope, ParametersHolder) -> NotificationConfigRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationConfigRepository {
        return NotificationConfigRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<NotificationConfigCache>()
        )
    }
}
