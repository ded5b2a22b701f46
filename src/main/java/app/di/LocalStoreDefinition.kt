/*
 * Creates an ApiServiceFactory, which takes no constructor dependencies, so nothing is resolved
 * from Koin.
 */
package app.di

import app.util.ApiServiceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val apiServiceFactoryDefinition: Function2<Scope, ParametersHolder, ApiServiceFactory> =
    { scope, _ ->
        ApiServiceFactory()
    }
