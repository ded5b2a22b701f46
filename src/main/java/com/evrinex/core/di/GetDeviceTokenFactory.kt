/*
 * Gives Koin a GetDeviceToken instance, which needs no injected dependencies.
 */
package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.GetDeviceToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDeviceTokenFactory : (Scope, ParametersHolder) -> GetDeviceToken {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetDeviceToken {
        // Neither the scope nor the parameters are read here.
        return GetDeviceToken()
    }
}
