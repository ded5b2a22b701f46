/*
 * Koin definition that creates a NotificationCacheDataParser with no dependencies;
 * NotificationConfigCacheFactory resolves this type when it builds NotificationConfigCacheImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationCacheDataParser

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationCacheDataParserFactory : (Scope, ParametersHolder) -> NotificationCacheDataParser {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationCacheDataParser {
        return NotificationCacheDataParser()
    }
}
