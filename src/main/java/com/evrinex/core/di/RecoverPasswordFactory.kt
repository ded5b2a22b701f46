package com.evrinex.core.di

import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.security.repository.SecurityRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds RecoverPassword. Koin throws here if no SecurityRepository is bound.
 */
internal object RecoverPasswordFactory : (Scope, a_2) -> RecoverPassword {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): RecoverPassword {
        return RecoverPassword(
            (scope.get<SecurityRepository>()),
        )
    }
}
