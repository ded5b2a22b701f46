/*
 * Builds a ChangePassword interactor for Koin from the SecurityRepository found in the requesting
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.repository.SecurityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordFactory : (Scope, ParametersHolder) -> ChangePassword {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ChangePassword {
        // Parameters are ignored; scope.get throws if no SecurityRepository is registered.
        return ChangePassword(
            (scope.get<SecurityRepository>()),
        )
    }
}
