package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationCacheDataParser

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Constructs the parser directly; it has no scope dependencies and ignores parameters.
 */
internal object NotificationCacheDataParserFactory : (Scope, a_2) -> NotificationCacheDataParser {
    override fun invoke(scope: Scope, parametersHolder: a_2): NotificationCacheDataParser {
        return NotificationCacheDataParser()
    }
}
