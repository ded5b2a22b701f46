/*
 * A Koin factory that returns a new TagCacheDataParser with no dependencies. KoinDataModule binds
 * it as a single.
 */
package com.evrinex.data.di.module

import com.evrinex.data.tag.cache.TagCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagCacheDataParserFactory : (
        Scope,
        ParametersHolder,
) -> TagCacheDataParser {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TagCacheDataParser {
        return TagCacheDataParser()
    }
}
