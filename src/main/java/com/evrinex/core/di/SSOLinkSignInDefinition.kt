/*
 * Creates an SSOLinkSignIn for Koin from the SSOAuthRepository found in the requesting scope,
 * leaving the parameters holder unread.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.ssoAuth.interactor.SSOLinkSignIn
import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SSOLinkSignInDefinition : Function2<Scope, ParametersHolder, SSOLinkSignIn> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SSOLinkSignIn =
        SSOLinkSignIn(scope.get<SSOAuthRepository>())
}
