/*
 * Builds NotificationPrefs from the context that ContextProvider.provide returns for the current
 * Koin scope.
 */
package app.di

import app.context.ContextProvider
import app.util.NotificationPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlainRepositoryFactory: Function2<Scope, ParametersHolder, NotificationPrefs> =
    { scope, _ -> NotificationPrefs(ContextProvider.provide(scope)) }
