/*
 * Koin factory for the parser that FlagReasonCacheFactory resolves as the second argument of
 * FlagReasonCacheImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagReasonCacheDataParserFactory :
    Function2<Scope, ParametersHolder, FlagReasonCacheDataParser> {
    override fun invoke(scope: Scope, params: ParametersHolder): FlagReasonCacheDataParser {
        // The parser needs nothing from the scope or from params.
        return FlagReasonCacheDataParser()
    }
}
