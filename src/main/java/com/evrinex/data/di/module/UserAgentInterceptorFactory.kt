/*
 * A Koin factory that returns a new UserAgentInterceptor with no dependencies. KoinDataModule
 * registers it under a name, and the unauthorized client factory uses that name.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAgentInterceptorFactory : (
        Scope,
        ParametersHolder,
) -> UserAgentInterceptor {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UserAgentInterceptor {
        return UserAgentInterceptor()
    }
}
