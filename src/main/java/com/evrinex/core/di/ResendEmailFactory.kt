package com.evrinex.core.di

import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.signup.repository.SignUpRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves SignUpRepository from the scope, so lookup fails when it is unbound.
 */
internal object ResendEmailFactory : (Scope, a_2) -> ResendEmail {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): ResendEmail {
        return ResendEmail(
            (scope.get<SignUpRepository>()),
        )
    }
}
