/*
 * Builds a TranslationsManager from the context ContextProvider returns for the scope, plus a
 * database, ConfigurationsManager and catalogue cache resolved by type; each must be resolvable in
 * that scope.
 */
package app.di

import app.context.ContextProvider
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TranslationsManagerFactory: Function2<Scope, ParametersHolder, TranslationsManager> =
    { scope, _ ->
        TranslationsManager(
            context = ContextProvider.provide(scope),
            db = scope.get(),
            configurationsManager = scope.get(),
            catalogueCache = scope.get()
        )
    }
