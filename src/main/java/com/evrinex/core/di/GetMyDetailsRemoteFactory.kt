/*
 * Builds GetMyDetailsRemote for Koin, injecting the UserRepositoryNew resolved from the given
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.repository.UserRepositoryNew
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMyDetailsRemoteFactory : (Scope, ParametersHolder) -> GetMyDetailsRemote {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetMyDetailsRemote {
        // The repository is looked up by type at call time; passed parameters are ignored.
        return GetMyDetailsRemote(
            (scope.get<UserRepositoryNew>()),
        )
    }
}
