/*
 * Creates a new PlainStore per call, with no scope lookups or parameters.
 */
package app.di

import app.util.PlainStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlainStoreFactory: Function2<Scope, ParametersHolder, PlainStore> =
    { _, _ -> PlainStore() }
