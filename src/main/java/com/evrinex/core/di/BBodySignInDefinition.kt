/*
 * Creates a BBodySignIn for Koin by resolving a BBodyAuthRepository from the calling scope and
 * passing it straight to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignIn
import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BBodySignInDefinition : Function2<Scope, ParametersHolder, BBodySignIn> {
    override fun invoke(scope: Scope, params: ParametersHolder): BBodySignIn =
        BBodySignIn(scope.get<BBodyAuthRepository>())
}
