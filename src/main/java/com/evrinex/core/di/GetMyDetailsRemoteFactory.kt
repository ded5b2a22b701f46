package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.repository.UserRepositoryNew
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Resolves by the exact type UserRepositoryNew. Koin throws here if that type is unbound.
 */
internal object GetMyDetailsRemoteFactory : (Scope, a_2) -> GetMyDetailsRemote {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetMyDetailsRemote {
        return GetMyDetailsRemote(
            (scope.get<UserRepositoryNew>()),
        )
    }
}
