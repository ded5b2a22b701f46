package com.evrinex.core.di

import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.repository.SecurityRepository
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Builds ChangePassword over the scope's SecurityRepository. Koin throws here when that binding is
 * missing.
 */
internal object ChangePasswordFactory : (Scope, a_2) -> ChangePassword {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): ChangePassword {
        return ChangePassword(
            (scope.get<SecurityRepository>()),
        )
    }
}
