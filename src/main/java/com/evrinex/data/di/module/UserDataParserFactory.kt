package com.evrinex.data.di.module

import com.evrinex.data.user.cache.UserDataParser

import org.koin.core.scope.Scope

import sh.a_2

/**
 * No scope lookups, and the parameters holder is never read.
 */
internal object UserDataParserFactory : (Scope, a_2) -> UserDataParser {
    override fun invoke(scope: Scope, parametersHolder: a_2): UserDataParser {
        return UserDataParser()
    }
}
