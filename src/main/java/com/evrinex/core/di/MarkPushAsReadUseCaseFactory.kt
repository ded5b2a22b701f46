/*
 * Supplies Koin with MarkPushAsReadUseCase, backed by the same FirebaseRepository binding that
 * DeleteFirebaseTokenUseCaseFactory resolves.
 */
package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.MarkPushAsReadUseCase
import com.evrinex.core.firebase.repository.FirebaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkPushAsReadUseCaseFactory : Function2<Scope, ParametersHolder, MarkPushAsReadUseCase> {
    /**
     * Unlike the token-deletion factory, this one needs no GetDeviceToken, so only
     * FirebaseRepository must be registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MarkPushAsReadUseCase =
            MarkPushAsReadUseCase(
                    scope.get<FirebaseRepository>(null, null)
            )
}
