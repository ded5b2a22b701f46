/*
 * Creates a fresh PlainService per call without resolving any scope dependencies.
 */
package app.di

import participants.PlainService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlainFactory: Function2<Scope, ParametersHolder, PlainService> =
    { _, _ -> PlainService() }
