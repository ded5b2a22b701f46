package com.evrinex.data.di.module

import com.evrinex.data.profile.refactor.ProfileDataParser

import org.koin.core.scope.Scope

import sh.a_2

/**
 * Builds a new parser on every call and ignores the parameters holder.
 */
internal object ProfileDataParserFactory : (Scope, a_2) -> ProfileDataParser {
    override fun invoke(scope: Scope, parametersHolder: a_2): ProfileDataParser {
        return ProfileDataParser()
    }
}
