/*
 * Supplies a BadgesCacheDataParser to Koin: the parser that BadgesCacheDefinition resolves when it
 * builds BadgesCacheImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.data.badge.cache.BadgesCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgesCacheDataParserDefinition : Function2<Scope, ParametersHolder, BadgesCacheDataParser> {
    /**
     * Takes nothing from the scope or the parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BadgesCacheDataParser {
        return BadgesCacheDataParser()
    }
}
