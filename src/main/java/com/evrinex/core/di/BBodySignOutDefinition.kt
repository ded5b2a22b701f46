/*
 * Supplies Koin with a BBodySignOut built on the BBodyAuthRepository found in the requesting
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignOut
import com.evrinex.core.auth.bbodyAuth.repository.BBodyAuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BBodySignOutDefinition : Function2<Scope, ParametersHolder, BBodySignOut> {
    /**
     * Koin throws if no BBodyAuthRepository can be resolved from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BBodySignOut =
        BBodySignOut(scope.get<BBodyAuthRepository>())
}
