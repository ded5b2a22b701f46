/*
 * Koin definition that returns a new NavigationRouter built with no arguments, without consulting
 * the scope or the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation2.NavigationRouter

/**
 * Definition for [NavigationRouter].
 */
internal object InitialStateDefinition : (Scope, ParametersHolder) -> NavigationRouter {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NavigationRouter {
        return NavigationRouter()
    }
}
