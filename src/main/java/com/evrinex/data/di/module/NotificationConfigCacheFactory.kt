package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.settings.cache.NotificationCacheDataParser
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.cache.NotificationConfigCacheImpl

import org.koin.core.scope.Scope

import sh.a_2

internal object NotificationConfigCacheFactory : (Scope, a_2) -> NotificationConfigCache {

    override fun invoke(scope: Scope, parametersHolder: a_2): NotificationConfigCache {
        // Resolves DBManager and NotificationCacheDataParser in constructor order; callers see
        // only the NotificationConfigCache interface, not the Impl.
        return NotificationConfigCacheImpl(
            scope.get<DBManager>(),
            scope.get<NotificationCacheDataParser>()
        )
    }
}
