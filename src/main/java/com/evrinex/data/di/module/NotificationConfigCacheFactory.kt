/*
 * Builds NotificationConfigCacheImpl from a DBManager and a NotificationCacheDataParser resolved
 * from the Koin scope. It is exposed as NotificationConfigCache, the type that both
 * NotificationConfigRepositoryFactory and NotificationsConfigManagerFactory request. The
 * parameters holder is unused.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.settings.cache.NotificationCacheDataParser
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.cache.NotificationConfigCacheImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationConfigCacheFactory : (Scope, ParametersHolder) -> NotificationConfigCache {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationConfigCache {
        return NotificationConfigCacheImpl(
            scope.get<DBManager>(),
            scope.get<NotificationCacheDataParser>()
        )
    }
}
