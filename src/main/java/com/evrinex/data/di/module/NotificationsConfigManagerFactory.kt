/*
 * Builds a NotificationsConfigManager for Koin from the NotificationConfigCache in the resolving
 * scope, the same interface type NotificationConfigRepositoryFactory requests. Whether the two
 * share one instance depends on how that cache is registered.
 */
package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.manager.NotificationsConfigManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsConfigManagerFactory : (Scope, ParametersHolder) -> NotificationsConfigManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationsConfigManager {
        return NotificationsConfigManager(
            scope.get<NotificationConfigCache>()
        )
    }
}
