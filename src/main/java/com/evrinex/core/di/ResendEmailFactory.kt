/*
 * Builds a ResendEmail interactor for Koin from the SignUpRepository found in the given scope.
 */
package com.evrinex.core.di

import com.evrinex.core.signup.iteractor.ResendEmail
import com.evrinex.core.signup.repository.SignUpRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResendEmailFactory : (Scope, ParametersHolder) -> ResendEmail {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ResendEmail {
        // Parameters are unused; the repository must be registered before this runs.
        return ResendEmail(
            (scope.get<SignUpRepository>()),
        )
    }
}
