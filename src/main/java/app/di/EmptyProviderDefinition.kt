/*
 * Koin definition that returns a new EmptyProvider and takes nothing from the scope or from the
 * call parameters.
 */
package app.di

import app.util.EmptyProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for an empty provider.
 */
internal object EmptyProviderDefinition : (Scope, ParametersHolder) -> EmptyProvider {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EmptyProvider {
        return EmptyProvider()
    }
}
