package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.GetDeviceToken
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Needs nothing from the scope. Each call returns a new GetDeviceToken.
 */
internal object GetDeviceTokenFactory : (Scope, a_2) -> GetDeviceToken {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): GetDeviceToken {
        return GetDeviceToken()
    }
}
