/*
 * Creates GetMyDetailsUseCase for Koin from the scope's default UserRepositoryNew binding.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetMyDetailsUseCase
import com.evrinex.core.user.repository.UserRepositoryNew
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMyDetailsUseCaseFactory : Function2<Scope, ParametersHolder, GetMyDetailsUseCase> {
    /**
     * Injection parameters are unused, so the result depends only on the scope, and each call
     * yields a new use case instance.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetMyDetailsUseCase =
            GetMyDetailsUseCase(
                    scope.get<UserRepositoryNew>(null, null)
            )
}
