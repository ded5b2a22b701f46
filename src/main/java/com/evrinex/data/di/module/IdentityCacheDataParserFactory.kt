package com.evrinex.data.di.module

import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Parameterless construction; this factory never reads the scope or the parameters holder.
 */
internal object IdentityCacheDataParserFactory : (Scope, a_2) -> IdentityCacheDataParser {
    override fun invoke(scope: Scope, parametersHolder: a_2): IdentityCacheDataParser {
        return IdentityCacheDataParser()
    }
}
