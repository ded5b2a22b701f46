/*
 * A Koin factory that returns a new ConfigCacheDataParser each time it is invoked, using nothing
 * from the scope or the parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.data.config.cache.ConfigCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigCacheDataParserFactory : (
        Scope,
        ParametersHolder,
) -> ConfigCacheDataParser {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ConfigCacheDataParser {
        return ConfigCacheDataParser()
    }
}
