/*
 * Koin factory that builds the imported sign-in interactor from its matching auth repository,
 * resolved as the scope's default binding.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.core.auth.youngliving.YoungLivingSignIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YoungLivingSignInFactory : Function2<Scope, ParametersHolder, YoungLivingSignIn> {
    /**
     * Parameters are unused, and if the auth repository has no unqualified definition, resolution
     * fails when this sign-in interactor is requested.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): YoungLivingSignIn = YoungLivingSignIn(
            scope.get<YoungLivingAuthRepository>(null, null)
    )
}
