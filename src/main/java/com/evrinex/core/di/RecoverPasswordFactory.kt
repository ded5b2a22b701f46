/*
 * Creates RecoverPassword for Koin, passing it the SecurityRepository resolved from the requesting
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.security.repository.SecurityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecoverPasswordFactory : (Scope, ParametersHolder) -> RecoverPassword {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RecoverPassword {
        // The repository is fetched by type on every call; scope.get throws if none is registered.
        return RecoverPassword(
            (scope.get<SecurityRepository>()),
        )
    }
}
