/*
 * Builds GetCustomAttributes for Koin on top of a UserRepositoryNew resolved from the scope,
 * ignoring the parameters holder.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.repository.UserRepositoryNew
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCustomAttributesDefinition : (Scope, ParametersHolder) -> GetCustomAttributes {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCustomAttributes {
        // Throws if UserRepositoryNew cannot be resolved.
        return GetCustomAttributes(scope.get<UserRepositoryNew>())
    }
}
