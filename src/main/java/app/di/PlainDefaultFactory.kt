/*
 * Creates a new PlainDefaultModel on each call, needing nothing from the Koin scope.
 */
package app.di

import defaults.PlainDefaultModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlainDefaultFactory: Function2<Scope, ParametersHolder, PlainDefaultModel> =
    { _, _ -> PlainDefaultModel() }
