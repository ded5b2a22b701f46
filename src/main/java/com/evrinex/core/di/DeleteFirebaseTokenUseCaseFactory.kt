/*
 * Builds DeleteFirebaseTokenUseCase for Koin from two resolved dependencies, a FirebaseRepository
 * and the GetDeviceToken interactor, so both must be visible from the calling scope.
 */
package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.firebase.repository.FirebaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteFirebaseTokenUseCaseFactory : Function2<Scope, ParametersHolder, DeleteFirebaseTokenUseCase> {
    /**
     * Arguments are resolved left to right, FirebaseRepository first, so a missing GetDeviceToken
     * definition fails only after the repository has already been obtained.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DeleteFirebaseTokenUseCase =
            DeleteFirebaseTokenUseCase(
                    scope.get<FirebaseRepository>(null, null),
                    scope.get<GetDeviceToken>(null, null)
            )
}
