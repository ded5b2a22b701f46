package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.manager.NotificationsConfigManager

import org.koin.core.scope.Scope

import sh.a_2

internal object NotificationsConfigManagerFactory : (Scope, a_2) -> NotificationsConfigManager {
    override fun invoke(scope: Scope, parametersHolder: a_2): NotificationsConfigManager {
        // Built over NotificationConfigCache, the same type NotificationConfigRepositoryFactory
        // also resolves from the scope.
        return NotificationsConfigManager(
            scope.get<NotificationConfigCache>()
        )
    }
}
