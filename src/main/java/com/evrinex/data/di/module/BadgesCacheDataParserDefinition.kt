package com.evrinex.data.di.module

import com.evrinex.data.badge.cache.BadgesCacheDataParser
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Reads nothing from the scope, so creating it cannot fail on a missing definition.
 */
internal object BadgesCacheDataParserDefinition : Function2<Scope, a_2, BadgesCacheDataParser> {
    override fun invoke(scope: Scope, parametersHolder: a_2): BadgesCacheDataParser {
        return BadgesCacheDataParser()
    }
}
