package com.evrinex.data.di.module

import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import org.koin.core.scope.Scope
import sh.a_2

/**
 * The parser takes no dependencies, so scope and params go unused.
 */
internal object FlagReasonCacheDataParserFactory :
    Function2<Scope, a_2, FlagReasonCacheDataParser> {
    override fun invoke(scope: Scope, params: a_2): FlagReasonCacheDataParser {
        return FlagReasonCacheDataParser()
    }
}
