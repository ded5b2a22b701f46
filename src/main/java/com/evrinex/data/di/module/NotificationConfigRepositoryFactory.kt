package com.evrinex.data.di.module

import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.repository.NotificationConfigRepositoryImpl

import org.koin.core.scope.Scope

import sh.a_2

internal object NotificationConfigRepositoryFactory : (Scope, a_2) -> NotificationConfigRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2): NotificationConfigRepository {
        // Resolves service, then cache, in constructor order; NotificationsConfigManagerFactory
        // requests the same NotificationConfigCache definition.
        return NotificationConfigRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<NotificationConfigCache>()
        )
    }
}
